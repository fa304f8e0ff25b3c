/*
 * Makes a single text view clickable and, on each click, passes the current value to the current
 * handler's onItemClick. The listener is attached on the full-rebind bit, and value and handler
 * are read at click time, so their setters only store the new value and flag a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.callback.ClickHandler;
import app.callback.ClickHandler.ClickCallback;
import app.remind.CounterHandler;
import app.bindings.BindingAdapters;

public class CounterBinding extends CounterBaseBinding implements ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener clickListener;
    /**
     * Bits: 1 value set, 2 handler set, 4 full rebind.
     */
    public long mDirtyFlags = -1;

    public CounterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public CounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.textView.setTag(null);
        this.setRootTag(root);
        // A single click id, 1. onClick ignores it because there is only one target.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit executeBindings tests, so it is what makes the first bind
            // attach the listener.
            this.mDirtyFlags = 4L;
        }

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setValue(Integer value) {
        this.value = value;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Ids 3 for the value and 2 for the handler match setVariable.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setHandler(CounterHandler handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int clickId, View view) {
        Integer viewModelValue = this.value;
        CounterHandler viewModelHandler = this.handler;
        // With no handler the click is dropped; otherwise safeUnbox turns a null value into 0, so
        // a null value gives onItemClick(0) and a value of 7 gives onItemClick(7).
        boolean hasHandler = (viewModelHandler != null);

        if (hasHandler) {
            viewModelHandler.onItemClick(safeUnbox(viewModelValue));
        }
    }

    @Override
    public void executeBindings() {
        long dirty;

        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Setting only value or handler gives dirty 1 or 2, which fails this test, so the listener
        // from the first bind stays in place.
        if ((dirty & (4)) != 0) {
            BindingAdapters.setOnClick(this.textView, this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 2 or 3 returns false to tell the caller this layout has no such
        // variable.
        if (2 == variableId) {
            setHandler((CounterHandler) variable);
        }
        else if (3 == variableId) {
            setValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
