/*
 * Binds a three-option item whose texts call onFromCare, onFromPhone and onCancelClicked on the
 * presenter. No data is observed, so the only bits are 0x1 for a new presenter and 0x2 for a full
 * rebind. The three click listeners are handed to setOnClick on a full rebind and read the
 * presenter at click time, so changing the presenter needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bindings.BindingAdapters;
import app.callback.ClickHandler;
import app.sos.dialog.NewContactTypeCallback;
import androidx.databinding.DataBindingComponent;

public class PresenterItemBindingImpl extends PresenterItemBinding implements ClickHandler.ClickCallback {

  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes and no id map: slot 0 is the root and slots 1 to 3 are the three
    // texts, all four found by mapBindings.
    includedLayouts = null;
    sViewsWithIds = null;
  }

  public final LinearLayout rootLayout;

  public final View.OnClickListener secondClickListener;

  public final View.OnClickListener thirdClickListener;

  public final View.OnClickListener firstClickListener;
  public final TextView thirdText;
  public final TextView firstText;
  public final TextView secondText;
  public long dirtyFlags = -1;

  public PresenterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }

  public PresenterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstText = (TextView) bindings[1];
    this.firstText.setTag(null);
    this.secondText = (TextView) bindings[2];
    this.secondText.setTag(null);
    this.thirdText = (TextView) bindings[3];
    this.thirdText.setTag(null);
    setRootTag(root);
    // listeners
    this.secondClickListener = new ClickHandler(this, 2);
    this.thirdClickListener = new ClickHandler(this, 3);
    this.firstClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void setPresenter(NewContactTypeCallback presenter) {
    this.presenter = presenter;
    synchronized (this) {
      // 0x1 is recorded, but executeBindings tests only 0x2, so a new presenter takes effect at
      // the next click without touching any view.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes zero local fields, so there are no observables to react to.
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    switch (sourceId) {
      // For example, tapping secondText arrives as source 2 and calls onFromPhone; with no
      // presenter set, any tap is ignored.
      case 1: {
        boolean presenterIsNull =
            (presenter) != (null);
        if (presenterIsNull) {
          {
            presenter.onFromCare();
          }
        }
        break;
      }
      case 2: {
        boolean presenterIsNull =
            (presenter) != (null);
        if (presenterIsNull) {
          {
            presenter.onFromPhone();
          }
        }
        break;
      }
      case 3: {
        boolean presenterIsNull =
            (presenter) != (null);
        if (presenterIsNull) {
          {
            presenter.onCancelClicked();
          }
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only a full rebind, set by invalidateAll in the constructor, hands out the listeners.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapters.setOnClick(this.firstText, firstClickListener);
      BindingAdapters.setOnClick(this.secondText, secondClickListener);
      BindingAdapters.setOnClick(this.thirdText, thirdClickListener);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 2 matches setPresenter's notice; any other id returns false.
    if (2 == variableId) {
      setPresenter((NewContactTypeCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
