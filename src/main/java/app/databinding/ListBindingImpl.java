/*
 * Binds a list screen that switches between the list and an empty-state layout by an observed item
 * count, wires a button to the presenter's refresh, and feeds the title bar. Setters and change
 * notices OR bits into dirtyFlags under the lock. executeBindings swaps those bits out,
 * re-subscribes to the count when the view model changes, and applies only the affected views
 * before running the title bar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.bindings.BindingAdapters;
import app.binding.ObservableViewModel;
import app.binding.Refreshable;
import app.callback.ClickHandler;
import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;

public class ListBindingImpl extends ListBinding implements ClickHandler.ClickCallback {

  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Root slot 0 includes the title bar into slot 4. With no id map, slots 0 to 3 are the two
    // layouts, the button and the RecyclerView, as the constructor casts them.
    includedLayouts = new IncludedLayouts(5);
    includedLayouts.setIncludes(0, new String[] {"common_white_title_bar_layout"}, new int[] {4}, new int[] {R.layout.common_white_title_bar_layout});
    sViewsWithIds = null;
  }

  public final Button actionButton;

  public final LinearLayout bottomLayout;

  public final View.OnClickListener clickListener;

  /**
   * Bits are 0x1 count, 0x2 title bar, 0x4 view model, 0x8 presenter and 0x10 full rebind.
   */
  public long dirtyFlags = -1;
  public final LinearLayout topLayout;

  public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }

  public ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (app.databinding.TitleBarBinding) bindings[4]
    );
    this.topLayout = (LinearLayout) bindings[0];
    this.topLayout.setTag(null);
    this.bottomLayout = (LinearLayout) bindings[1];
    this.bottomLayout.setTag(null);
    this.actionButton = (Button) bindings[2];
    this.actionButton.setTag(null);
    this.recyclerView.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void setPresenter(Refreshable presenter) {
    this.presenter = presenter;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setViewModel(ObservableViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x10L;
    }
    titleBar.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
      case 1:
        return onChangeTitleBar((app.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeTitleBar(app.databinding.TitleBarBinding TitleBar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    // Clicks do nothing while presenter is null. The presenter is read at click time, so a later
    // setPresenter needs no new listener.
    boolean presenterIsNull =
        (presenter) != (null);
    if (presenterIsNull) {
      {
        presenter.refresh();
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
    androidx.databinding.ObservableInt count = null;
    int viewModelCountGetValue = 0;
    ObservableViewModel viewModel = this.viewModel;
    Refreshable presenter = this.presenter;
    int viewVISIBLEVISGONE = 0;
    int viewGONEVISIBLE = 0;

    if ((dirtyFlags & 0x15L) != 0) {

      if (viewModel != null) {
        count = viewModel.getValue();
      }
      // Moves observation slot 0 to the current count, so later changes to it call onChangeCount
      // and set 0x1.
      updateRegistration(0, count);

      // A null view model or a null count reads as 0, which shows the empty layout.
      viewModelCountGetValue = (count != null) ? count.get() : 0;


      boolean viewModelCountGetValueEq0 = (viewModelCountGetValue) == (0);
      if ((dirtyFlags & 0x15L) != 0) {
        if (viewModelCountGetValueEq0) {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        }
      }

      // the bottom layout shows only for an empty list, the list only when it has items
      viewVISIBLEVISGONE = viewModelCountGetValueEq0 ? android.view.View.VISIBLE : android.view.View.GONE;
      // For a count of 3, bottomLayout gets GONE and recyclerView gets VISIBLE; for 0 it is the
      // reverse.
      viewGONEVISIBLE = viewModelCountGetValueEq0 ? android.view.View.GONE : android.view.View.VISIBLE;
    }

    if ((dirtyFlags & 0x10L) != 0) {
      BindingAdapters.setOnClick(this.actionButton, clickListener);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      this.bottomLayout.setVisibility(viewVISIBLEVISGONE);
      this.recyclerView.setVisibility(viewGONEVISIBLE);
    }
    // 0x18 is presenter or full rebind, and the presenter is passed to the title bar's
    // setViewModel.
    if ((dirtyFlags & 0x18L) != 0) {
      titleBar.setViewModel(presenter);
    }
    // 0x14 is view model or full rebind, and the view model is passed to the title bar's
    // setHandler.
    if ((dirtyFlags & 0x14L) != 0) {
      titleBar.setHandler(viewModel);
    }
    // Runs the title bar's pending bindings on every pass, even when none of this binding's bits
    // were set.
    ViewDataBinding.executeBindingsOn(titleBar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setPresenter((Refreshable) variable);
    }
    else if (4 == variableId) {
      setViewModel((ObservableViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
