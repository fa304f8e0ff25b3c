/*
 * Binds a frame layout that wraps a map view. The layout has no variables, so binding work comes
 * down to clearing the single dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;

public class MapContainerBinding extends MapBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The map view is slot 1 by id and the frame root is slot 0, so mapBindings fills two
        // slots.
        sViewsWithIds.put(R.id.map_view, 1);
    }
// views
    public final FrameLayout mboundView0;

    public MapContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MapContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.amap.api.maps.MapView) bindings[1]
            );
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root frame's tag, and setRootTag then links the root view to this binding.
        mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 until the first pass clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is all it takes to make
        // hasPendingBindings false afterwards.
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
