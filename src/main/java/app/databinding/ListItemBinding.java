/*
 * Binds a layout holding a list view and a title text to one ListActions variable. The title text
 * gets a single click callback once, and a click calls onCancelClicked on whatever ListActions is
 * set at that moment. Bit 0x2 marks a first or forced rebind and 0x1 marks a ListActions change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.sos.dialog.ListActions;
import app.callback.ClickHandler;
import app.bindings.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;

public class ListItemBinding extends ListViewBindingBase implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the list view is found by id. Slot 0 is the root and slot 1 the title text, so
        // mapBindings fills three slots.
        sViewsWithIds.put(R.id.list_view, 2);
    }

// views
    public final LinearLayout mboundView0;
    public final TextView mTitleText;
// listeners
    public final android.view.View.OnClickListener mCallback1;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[2]
            );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mTitleText = (android.widget.TextView) bindings[1];
        mTitleText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        // Replaces the all-ones initial flags with 0x2 so that the first pass attaches the click
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setListActions(ListActions ListActions) {
        this.mListActions = ListActions;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new ListActions reattaches nothing;
            // onClick reads it at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is ignored because mCallback1 is the only callback. A null ListActions
        // makes the click do nothing.
        ListActions listActions = mListActions;
        boolean listActionsJavaLangObjectNull = (listActions) != (null);
        if (listActionsJavaLangObjectNull) {
            listActions.onCancelClicked();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on the 0x2 bit that invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.mTitleText, mCallback1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 matches the property id that setListActions notifies. Other ids return false.
        if (2 == variableId) {
            setListActions((ListActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
