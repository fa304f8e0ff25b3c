/*
 * Binds the about screen: a root layout with an included title bar and two text views, whose only
 * bound data are the info and presenter objects passed straight into the title bar binding.
 * Setters and title-bar change notices OR bits into dirtyFlags under the object lock.
 * executeBindings takes and clears those bits in one locked step, pushes only what changed into
 * the title bar, then runs the title bar's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.base.ActivityView;
import app.base.TitleModel;
import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;

public class AboutActivityBindingImpl extends AboutBaseBinding {

  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, includes the title bar layout into slot 1. The two text views are found by
    // id into slots 2 and 3, for four slots in all.
    includedLayouts = new IncludedLayouts(4);
    includedLayouts.setIncludes(0, new String[] {"common_white_title_bar_layout"}, new int[] {1}, new int[] {R.layout.common_white_title_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_app_name, 2);
    sViewsWithIds.put(R.id.tv_version_name, 3);
  }

  public final LinearLayout rootLayout;
  /**
   * Bits are 0x1 title bar changed, 0x2 presenter, 0x4 info and 0x8 full rebind. The value is -1
   * until the constructor's invalidateAll replaces it.
   */
  public long dirtyFlags = -1;

  public AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }

  public AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (app.databinding.TitleBarBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setInfo(ActivityView info) {
    this.info = info;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setPresenter(TitleModel presenter) {
    this.presenter = presenter;
    synchronized (this) {
      dirtyFlags |= 0x2L;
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
      // Assigns rather than ORs, so earlier bits are dropped; 0x8 alone passes both masks in
      // executeBindings.
      dirtyFlags = 0x8L;
    }
    titleBar.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTitleBar((app.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeTitleBar(app.databinding.TitleBarBinding TitleBar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TitleModel presenter = this.presenter;
    ActivityView info = this.info;

    // 0xc is info or full rebind, and info is handed to the title bar as its view model.
    if ((dirtyFlags & 0xcL) != 0) {
      titleBar.setViewModel(info);
    }
    // 0xa is presenter or full rebind; for example, setPresenter alone gives 0x2, which updates
    // only the handler and skips the info step.
    if ((dirtyFlags & 0xaL) != 0) {
      titleBar.setHandler(presenter);
    }
    ViewDataBinding.executeBindingsOn(titleBar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 2 and 4 match the ids that setInfo and setPresenter notify; any other id is reported as
    // not set.
    if (2 == variableId) {
      setInfo((ActivityView) variable);
    }
    else if (4 == variableId) {
      setPresenter((TitleModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
