/*
 * Binds a screen made of a root constraint layout and a view pager. It declares no variables and
 * registers no observables, so executeBindings has nothing to apply and only clears the dirty
 * flags. setVariable rejects every id, and onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;

public class ViewPagerActivityBinding extends ViewPagerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1 and is set to 0x1 by invalidateAll in the constructor; only whether it is zero
   * matters here.
   */
  public long mDirtyFlags = -1L;

  public ViewPagerActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 is the root layout and index 1 the view pager, found by its id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all that a pass does, and it makes hasPendingBindings report false
      // afterwards.
      mDirtyFlags = 0;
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
      mDirtyFlags = 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 1);
  }
  public ViewPagerActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 so the binding reports pending work until its first pass.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variable is set by id here.
    return false;
  }
}
