/*
 * Binds a layout built around a FragmentTabHost that has no variables or expressions. The
 * constructor maps five slots, passes the tab host, two frame layouts and the tab widget to the
 * superclass, and schedules a pass. That pass only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import csom.ckaa.location.R;

public class TabHostBindingImpl extends TabHostBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are found by id. Two of them are framework ids, android.R.id.tabcontent and
     * android.R.id.tabs, which TabHost looks up to find its content frame and tab strip.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabhost, 1);
        sViewsWithIds.put(android.R.id.tabcontent, 2);
        sViewsWithIds.put(R.id.tabost_content, 3);
        sViewsWithIds.put(android.R.id.tabs, 4);
    }
    // views
    public final LinearLayout rootLayout;

    public TabHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    public TabHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (tabcontent) and slot 3 go in as the two FrameLayouts, slot 1 as the
        // FragmentTabHost and slot 4 as the TabWidget.
        super(bindingComponent, view, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.ck.location.ui.FragmentTabHost) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TabWidget) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bit value is never tested; being nonzero, it only keeps hasPendingBindings()
            // true until the next pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setTabState(com.ck.location.app.main.MainView tabState) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variable is set by id here.
        return false;
    }
}
