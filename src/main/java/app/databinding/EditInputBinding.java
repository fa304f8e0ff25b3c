/*
 * Connects a dialog layout's cancel and confirm text views to a DialogCallback. The constructor
 * maps the inflated views into a slot array and keeps the root, cancel and confirm views. It then
 * creates two ClickHandler listeners with source ids 1 and 2 and calls invalidateAll, so the first
 * executeBindings attaches them. A click comes back through onClick with its source id, and
 * onClick looks up the view model at that moment, so replacing the view model needs no listener
 * rebinding. No observable fields are watched, so onFieldChange asks for no work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;
import app.callback.ClickHandler;
import app.popup.DialogCallback;
import app.bindings.BindingAdapters;

/**
 * Binds a dialog with an input field: cancelText cancels and confirmText confirms through the view
 * model callback.
 */
public class EditInputBinding extends InputBindingBase implements ClickHandler.ClickCallback {
  /**
   * Null because this layout includes no other layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the title and input view ids to slots 3 and 4 of the bindings array; slots 0 to 2 hold
   * the views this class keeps as fields.
   */
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  public final View.OnClickListener clickHandler1;

  public final View.OnClickListener clickHandler2;

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; executeBindings acts on 0x2
   * only.
   */
  public long mDirtyFlags = -1L;

  public EditInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the slot array, indices 0 to 4, matching the highest index used by the
    // constructor and sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void setViewModel(@Nullable DialogCallback viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 2 is the same variable id that setVariable accepts for the view model.
    this.notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    switch(sourceId) {
      case 1: {
        // viewModel
        final DialogCallback viewModel = mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // With no view model set, the click does nothing.
        if (viewModelJavaLangObjectNull) {
          viewModel.onCancel();
        }
        break;
      }
      case 2: {
        // viewModel
        final DialogCallback viewModel = mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
          viewModel.onConfirm();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so bits set while the views are being
      // updated are kept for the next pass.
      mDirtyFlags = 0;
    }
    // Only a full invalidation attaches the listeners; they are fixed objects that read the view
    // model per click, so setting a new view model does not need them attached again.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapters.setOnClick(this.cancelText, this.clickHandler1);
      BindingAdapters.setOnClick(this.confirmText, this.clickHandler2);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered (local field count 0), so no change can require a rebind.
    return false;
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.et_input, 4);
  }
  public EditInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cancelText = (TextView) bindings[1];
    this.cancelText.setTag(null);
    this.confirmText = (TextView) bindings[2];
    this.confirmText.setTag(null);
    setRootTag(root);
    this.clickHandler1 = new ClickHandler(this, 1);
    this.clickHandler2 = new ClickHandler(this, 2);
    // Sets bit 0x2 so the first bind pass attaches both click listeners.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than 2 is rejected with false.
    if (2 == variableId) {
      setViewModel((DialogCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
