/*
 * Binds a web page screen whose root includes a title bar layout, passing the ActivityView view
 * model and the TitleModel presenter into the title bar binding. Each setter marks its own dirty
 * bit and requests a rebind. executeBindings forwards only the values whose bits are set and then
 * runs the title bar's pending work. The title bar is a contained binding in local slot 0, so its
 * changes reach onFieldChange and set bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ck.location.ui.LollipopFixedWebView;

import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;
import app.base.ActivityView;
import app.base.TitleModel;

public class WebViewActivityBinding extends WebViewActivityBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bits: 0x1 title bar, 0x2 presenter, 0x4 view model, 0x8 full invalidation.
   */
  public long mDirtyFlags = -1L;

  public WebViewActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: 0 root, 1 included title bar, 2 progress bar, 3 web view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setViewModel(@Nullable ActivityView viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Variable id 2 is the view model in this class, matching setVariable.
    this.notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable TitleModel presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(4);
    super.requestRebind();
  }

  public final boolean onTitleBarChanged(TitleBarBinding title_bar, int fieldId) {
    // Only fieldId 0 sets bit 0x1; executeBindings does not test it, so it shows up only in
    // hasPendingBindings.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps bits set by a setter during this pass for the next one.
      mDirtyFlags = 0;
    }

    // presenter
    final TitleModel presenter = mPresenter;
    // viewModel
    final ActivityView viewModel = mViewModel;
    // 0xc means a new view model or a full invalidation; for example, after setViewModel alone
    // only bit 0x4 is set, so the title bar gets the view model and setHandler is skipped.
    if ((dirtyFlags & 0xcL) != 0) {
      this.titleBar.setViewModel(viewModel);
    }
    // 0xa means a new presenter or a full invalidation.
    if ((dirtyFlags & 0xaL) != 0) {
      this.titleBar.setHandler(presenter);
    }
    // Runs regardless of the flags, so the title bar's own pending work is done in the same pass.
    ViewDataBinding.executeBindingsOn(titleBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The screen also reports pending work when the included title bar has some.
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
    // The title bar is invalidated too, so both bindings are refreshed on the next pass.
    titleBar.invalidateAll();
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleBarChanged((TitleBarBinding) object, fieldId);
    }
    return false;
  }

  static {
    // Of 4 slots, the root at index 0 includes the title bar layout, which is placed at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"common_white_title_bar_layout"},
        new int[] {1},
        new int[] {R.layout.common_white_title_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.web_view, 3);
  }
  public WebViewActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // One local field, the contained title bar in slot 0.
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[2]
        , (TitleBarBinding) bindings[1]
        , (LollipopFixedWebView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the included binding so that its changes arrive in onFieldChange as local field 0.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // Sets 0x8, so the first pass pushes both variables, null or not, into the title bar.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 2 and 4 match the notifyPropertyChanged calls in the two setters; any other id returns
    // false.
    if (2 == variableId) {
      setViewModel((ActivityView) variable);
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
