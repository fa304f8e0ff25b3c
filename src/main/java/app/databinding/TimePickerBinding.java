/*
 * Maps a date-and-time picker layout of five wheels plus an included top-bar layout, and tracks
 * only that top bar. It has no variables, so executeBindings just clears the flags and runs the
 * top bar's bindings. Top-bar changes come in through onFieldChange as local field 0 and mark bit
 * 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

import csom.ckaa.location.R;

public class TimePickerBinding extends BaseTimePickerBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    /**
     * Bit 1 is a top-bar change and bit 2 a full invalidation. The value -1 holds all bits until
     * the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public final boolean onChangeTopBar(DialogBindingBase view, int id) {
        // property id 0 stands for all properties
        if (id == 0) {
            synchronized (this) {
                // Only id 0, a whole-object change, counts; other ids return false.
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since no view here depends on them. The
            // top bar is executed on every pass.
            dirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending top-bar work also counts as pending here.
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidates the top bar too, so its bindings rerun on the next pass.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBar((DialogBindingBase) observable, fieldId);
        }
        return false;
    }

    public TimePickerBinding(@Nullable DataBindingComponent bindingComp, @NonNull View root, @NonNull Object[] flags) {
        // The indices follow the static table: 1 is the top bar, 2 the picker layout, 3 year, 4
        // month, 5 day, 6 hour and 7 minute. They are passed in the super constructor's own
        // argument order.
        super(bindingComp, root, 1, (WheelView) flags[5], (WheelView) flags[6], (WheelView) flags[7], (WheelView) flags[4], (DialogBindingBase) flags[1], (LinearLayout) flags[2], (WheelView) flags[3]);
        this.rootLayout = (LinearLayout) flags[0];
        this.rootLayout.setTag((Object) null);
        // Registers the top bar so its changes reach onFieldChange as field 0.
        this.setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    public TimePickerBinding(@Nullable DataBindingComponent bindingComp, @NonNull View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 8, sIncludes, sViewsWithIds));
    }

    static {
        // The include with this tag gets index 1. The eight slots cover the root, the top bar and
        // the six ids below.
        String[] tags = new String[]{"include_pickerview_topbar"};
        int[] ids = new int[]{1};
        int[] layouts = new int[]{R.layout.include_pickerview_topbar};
        sIncludes.setIncludes(0, tags, ids, layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timepicker, 2);
        sViewsWithIds.put(R.id.year, 3);
        sViewsWithIds.put(R.id.month, 4);
        sViewsWithIds.put(R.id.day, 5);
        sViewsWithIds.put(R.id.hour, 6);
        sViewsWithIds.put(R.id.min, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variable is set by id here.
        return false;
    }
}
