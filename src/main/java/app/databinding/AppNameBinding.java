/*
 * Binds a layout with no variables and no observed fields: it maps the root LinearLayout and the
 * app-name text view found by id, hands the text view to TitleBinding, and keeps a one-bit dirty
 * flag that the first bind clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;

public class AppNameBinding extends TitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 1 is the slot the constructor reads for the text view; index 0 is the root.
        sViewsWithIds.put(R.id.tv_app_name, 1);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public AppNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, AppNameBinding.sIncludes, AppNameBinding.sViewsWithIds));
    }

    public AppNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, which is why onFieldChange can return false for every
        // id.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variable is set by id here.
        return false;
    }
}
