/*
 * Binds a layout whose root holds one included title bar and forwards two variables to that child:
 * the ActivityView page model and the TitleModel list model. Each setter stores its variable,
 * raises its bit and requests a rebind. executeBindings() reads and clears the bits under the
 * lock, passes the changed variables to the title bar and then runs the title bar's own bindings.
 * hasPendingBindings() and invalidateAll() both reach into the title bar, so parent and child are
 * treated as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import csom.ckaa.location.R;

import androidx.databinding.DataBindingComponent;
import app.base.ActivityView;
import app.base.TitleModel;

public class ToolbarBinding extends ToolbarBindingBase {

    /**
     * Two slots: the root at 0 and, per setIncludes, the title bar layout included in it at slot
     * 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
    public static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"common_white_title_bar_layout"}, new int[]{1}, new int[]{R.layout.common_white_title_bar_layout});
        viewsWithIds = null;
    }
    /**
     * Bits: 0x1 title bar change, 0x2 list model, 0x4 page model and 0x8 full rebind, guarded by
     * synchronized(this).
     */
    public long mDirtyFlags;
    // views
    public final RelativeLayout rootLayout;

    public ToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }
    public ToolbarBinding(DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // The 1 is the single observable slot, the title bar, which onFieldChange() handles as localFieldId 0.
        super(bindingComponent, root_view, 1
            , (TitleBarBinding) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the title bar as a child so it is bound along with this binding.
        setContainedBinding(titleBar);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // The child keeps its own flags, so its pending work is reported too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full rebind bit, and the masks 0xc and 0xa in executeBindings() both include it, so the
            // first bind pushes both models.
            mDirtyFlags = 0x8L;
        }
        // Marks the child for a full rebind as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title bar, the only slot this binding has.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 sets 0x1; other property ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPageModel(ActivityView PageModel) {
        this.pageModel = PageModel;
        synchronized(this) {
            // 0x4 is in mask 0xc, so the next pass hands the new page model to the title bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListModel(TitleModel ListModel) {
        this.listModel = ListModel;
        synchronized(this) {
            // 0x2 is in mask 0xa, so the next pass hands the new list model to the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty_flag = 0;
        // Snapshot and clear under the lock; bits raised during the pass wait for the next one.
        synchronized(this) {
            dirty_flag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleModel listModel = this.listModel;
        ActivityView pageModel = this.pageModel;


        // Example: flags 0x2 from setListModel alone give 0x2 & 0xc = 0, so only setHandler runs
        // below and the page model is not pushed again.
        if ((dirty_flag & 0xcL) != 0) {
            // The page model goes to the title bar's setViewModel and the list model to its
            // setHandler.
            this.titleBar.setViewModel(pageModel);
        }
        if ((dirty_flag & 0xaL) != 0) {
            this.titleBar.setHandler(listModel);
        }
        // Runs on every pass, after the variables are handed over, so the child binds the values
        // just set.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 and 4 match the ids the setters pass to notifyPropertyChanged; unknown ids return
        // false.
        if (2 == variableId) {
            setPageModel((ActivityView) variable);
        }
        else if (4 == variableId) {
            setListModel((TitleModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
