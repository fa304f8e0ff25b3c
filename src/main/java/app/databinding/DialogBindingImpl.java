/*
 * Binds a two-button dialog layout to a DialogCallback presenter held in the PresenterBinding
 * superclass. The constructor takes the root and the two text views from the tagged slots, builds
 * two ClickHandler listeners that call back into onClick() with a source id, and schedules a full
 * pass. That pass attaches the listeners once. onClick() then reads the current presenter on each
 * click and calls onCancel() or onConfirm(), and does nothing while no presenter is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class DialogBindingImpl extends PresenterBinding implements app.callback.ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    public DialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: root, tvCancel and tvConfirm. sViewsWithIds is null because every view is
        // tagged.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    public DialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No views go to the superclass and no observable fields are tracked; all three views are
        // kept in this class's own fields.
        super(bindingComponent, view, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[1];
        this.tvCancel.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[2];
        this.tvConfirm.setTag(null);
        setRootTag(view);
        // The ints are the sourceId values that onClick switches on: 1 calls onCancel and 2
        // calls onConfirm.
        mCallback2 = new app.callback.ClickHandler(this, 2);
        mCallback1 = new app.callback.ClickHandler(this, 1);
        // Runs after both listeners are assigned, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void setPresenter(app.popup.DialogCallback presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // A new presenter sets only 0x1 and does not rebind the listeners. onClick reads
            // presenter on each click, so the change takes effect anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit executeBindings() tests, so only construction or an explicit
            // invalidateAll() attaches the listeners.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field names follow the source ids rather than the views: mCallback1 (id 1) goes to
        // tvCancel and mCallback2 (id 2) goes to tvConfirm.
        if ((dirtyFlags & 0x2L) != 0) {
            app.bindings.BindingAdapters.setOnClick(this.tvCancel, mCallback1);
            app.bindings.BindingAdapters.setOnClick(this.tvConfirm, mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Read at click time rather than captured at bind time, so a presenter set after the
        // listeners were attached is still used.
        app.popup.DialogCallback presenter = this.presenter;


        boolean presenterJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCancel();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 matches the property id that setPresenter() notifies. Any other id returns false
        // and leaves the presenter unchanged.
        if (2 == variableId) {
            setPresenter((app.popup.DialogCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
