/*
 * Binds a contact page with an included title bar. The constructor creates five ClickHandlers with
 * ids 1 to 5, one per text row. Every tap comes back to onClick, which switches on the id and
 * calls the matching view-model action. setViewModel and setPresenter raise dirty bits, so
 * executeBindings hands both to the nested title bar and then runs its bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import csom.ckaa.location.R;
import androidx.databinding.DataBindingComponent;
import app.callback.ClickHandler;
import app.page.ContactPageView;
import app.page.ContactTitleModel;
import app.bindings.BindingAdapters;

public class TitleBarPageBinding extends SettingsBaseBinding implements ClickHandler.ClickCallback {
  @Nullable
  public static final IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    INCLUDES = new IncludedLayouts(7);
    // Seven slots: the root layout includes the white title bar, whose binding sits at slot 6. No
    // views are located by id alone, so sViewsWithIds is null.
    INCLUDES.setIncludes(0, new String[]{"common_white_title_bar_layout"}, new int[]{6}, new int[]{R.layout.common_white_title_bar_layout});
    sViewsWithIds = null;
  }

  @NonNull
  public final LinearLayout mRootLayout;
  @NonNull
  public final android.view.View.OnClickListener mActionCallback5;
  @NonNull
  public final android.view.View.OnClickListener mActionCallback3;
  @NonNull
  public final android.view.View.OnClickListener mActionCallback4;
  @NonNull
  public final android.view.View.OnClickListener mActionCallback1;
  @NonNull
  public final android.view.View.OnClickListener mActionCallback2;

  // dirty flag bits: 0x1 title bar, 0x2 presenter, 0x4 view model, 0x8 all
  public long mDirtyFlags = -1L;

  public TitleBarPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
  }

  public TitleBarPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // One local field, id 0, belongs to the title bar. Slots 1 to 5 are the five text rows passed
    // to the superclass.
    super(bindingComponent, root, 1, (TextView) bindings[4],
        (TextView) bindings[3],
        (TextView) bindings[5],
        (TextView) bindings[1],
        (TextView) bindings[2], (TitleBarBinding) bindings[6]);

    this.titleView.setTag(null);
    this.contentView.setTag(null);
    this.hintView.setTag(null);
    this.valueView.setTag(null);
    this.actionView.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // These callback ids must match the cases in onClick, or taps reach the wrong action.
    mActionCallback5 = new ClickHandler(this, 5);
    mActionCallback3 = new ClickHandler(this, 3);
    mActionCallback4 = new ClickHandler(this, 4);
    mActionCallback1 = new ClickHandler(this, 1);
    mActionCallback2 = new ClickHandler(this, 2);

    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable ContactPageView viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable ContactTitleModel presenter) {
    this.presenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending title bar work counts too, because executeBindings here is what runs it.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // A full rebind also invalidates the included title bar.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    switch (mLocalFieldId) {
      case 0 :
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Bit 0x1 feeds no mask in executeBindings. It only makes hasPendingBindings report true until
   * the next pass, and every pass runs the title bar's bindings anyway.
   */
  public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    final ContactTitleModel presenter = this.presenter;
    final ContactPageView viewModel = this.viewModel;
    // 0xA is the presenter (0x2) or a full rebind (0x8). 0xC is the view model (0x4) or a full
    // rebind.
    final long handlerDirtyFlags = dirtyFlags & 0xAL;
    final long viewModelDirtyFlags = dirtyFlags & 0xCL;

    // The listeners are final and read viewModel at tap time, so they are passed to
    // BindingAdapters.setClickListener only on a full rebind, and a new view model needs no
    // rewiring. titleView maps to copyQq (4), contentView to copyWechat (3) and hintView to
    // openRefundPage (5).
    if ((dirtyFlags & 0x8L) != 0) {
      BindingAdapters.setClickListener(this.titleView, (android.view.View.OnClickListener) mActionCallback4);
      BindingAdapters.setClickListener(this.contentView, (android.view.View.OnClickListener) mActionCallback3);
      BindingAdapters.setClickListener(this.hintView, (android.view.View.OnClickListener) mActionCallback5);
      // valueView dials (1) and actionView opens online service (2); the mapping is by
      // callback id, not view name.
      BindingAdapters.setClickListener(this.valueView, (android.view.View.OnClickListener) mActionCallback1);
      BindingAdapters.setClickListener(this.actionView, (android.view.View.OnClickListener) mActionCallback2);
    }
    if (viewModelDirtyFlags != 0) {
      // The page view model becomes the title bar's view model, and the presenter becomes its
      // handler.
      this.titleBar.setViewModel(viewModel);
    }
    if (handlerDirtyFlags != 0) {
      this.titleBar.setHandler(presenter);
    }
    // Runs the title bar's own bindings on every pass, after its variables are set.
    ViewDataBinding.executeBindingsOn(titleBar);
  }

  /**
   * Each case reads viewModel afresh, so a tap while it is null does nothing. An id outside 1 to 5
   * falls through the switch and is ignored.
   */
  @Override
  public final void onClick(int callbackId, android.view.View arg1) {
    int viewModelJavaLangObjectNull = 0;
    switch(callbackId) {
      case 1: {
        final ContactPageView viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel != null) ? 1 : 0;
        if (viewModelJavaLangObjectNull != 0) {
          viewModel.onDialClick();
        }
        break;
      }
      case 2: {
        final ContactPageView viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel != null) ? 1 : 0;
        if (viewModelJavaLangObjectNull != 0) {
          viewModel.onOnlineServiceClick();
        }
        break;
      }
      case 3: {
        final ContactPageView viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel != null) ? 1 : 0;
        if (viewModelJavaLangObjectNull != 0) {
          viewModel.copyWechat();
        }
        break;
      }
      case 4: {
        final ContactPageView viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel != null) ? 1 : 0;
        if (viewModelJavaLangObjectNull != 0) {
          viewModel.copyQq();
        }
        break;
      }
      case 5: {
        final ContactPageView viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel != null) ? 1 : 0;
        if (viewModelJavaLangObjectNull != 0) {
          viewModel.openRefundPage();
        }
        break;
      }
    }
  }

  /**
   * Id 2 maps to setViewModel and 4 to setPresenter, matching the ids those setters notify. Other
   * ids return false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setViewModel((ContactPageView) variable);
    }
    else if (4 == variableId) {
      setPresenter((ContactTitleModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
