/*
 * Binds the close-account screen: an included title bar and a logoff text view whose click calls
 * the view model's logoff. Setters store a variable, set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock and passes only the affected
 * values to the title bar and the click listener. The bits are 1 for a title bar change, 2 for
 * handler set, 4 for view model set and 8 for a full rebind. The included title bar is run with
 * executeBindingsOn at the end of each pass, so its own pending work is flushed in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.bindings.BindingAdapters;
import app.closeaccount.CheckViewModel;
import app.base.TitleModel;
import csom.ckaa.location.R;

public class CloseAccountBinding extends BaseCheckBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are five bound views. The root, the logoff text at index 1 and the included title
        // bar at index 2 are found by tag, and the check box at 3 and the agreement text at 4 come
        // from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"common_white_title_bar_layout"}, new int[]{2}, new int[]{R.layout.common_white_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 3);
        sViewsWithIds.put(R.id.tv_close_account_agreement, 4);
    }

    /**
     * One instance is created on the first pass that has a non-null view model, and it is rebound
     * to each new view model instead of being replaced.
     */
    public CloseAccountBinding.CloseAccountClick logoffClickListener;
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public CloseAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are assigned rather than OR-ed, so a full rebind replaces any pending bits;
            // 8 matches both masks in executeBindings.
            dirtyFlags = 8L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(CheckViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        // Id 2 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setHandler(TitleModel Handler) {
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called for slot 0, the title bar. Field id 0 sets bit 1, which matches neither mask in
     * executeBindings, so only the closing executeBindingsOn on the title bar acts on it; other
     * field ids return false.
     */
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter called while this pass runs
        // marks a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleModel handler = this.handler;
        CloseAccountBinding.CloseAccountClick viewModelLogoffClick = null;
        CheckViewModel viewModel = this.viewModel;
        // 12 is 4|8. A null view model leaves the listener null, which clears the click on
        // logoffText.
        if ((dirtyFlags & 12) != 0 && viewModel != null) {
            if (this.logoffClickListener == null) {
                this.logoffClickListener = new CloseAccountBinding.CloseAccountClick();
            }
            viewModelLogoffClick = this.logoffClickListener.bind(viewModel);
        }
        if ((dirtyFlags & 12) != 0) {
            // The view model is passed to the title bar's setViewModel and the handler to
            // its setHandler.
            this.titleBar.setViewModel(viewModel);
            BindingAdapters.setOnClick(this.logoffText, viewModelLogoffClick);
        }
        // 10 is 2|8, so a handler change or a full rebind updates the title bar's handler.
        if ((dirtyFlags & 10) != 0) {
            this.titleBar.setHandler(handler);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    public CloseAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call reserves one local field slot, used by the title bar, and the casts
        // follow the index layout from mapBindings.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[3]
                , (TitleBarBinding) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        // invalidateAll at the end replaces this -1 with the full-rebind bit.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag used to find the view at inflation time; setContainedBinding below links
        // the title bar binding to this one.
        rootLayout.setTag(null);
        setContainedBinding(titleBar);
        logoffText.setTag(null);
        setRootTag(root);

        // This call comes after every field is set, because it reaches titleBar.invalidateAll and
        // requests the first rebind.
        invalidateAll();
    }

    /**
     * Forwards a click to the bound view model's logoff. bind returns the same instance for a
     * non-null value, so one listener object serves every rebind.
     */
    public static class CloseAccountClick implements View.OnClickListener {
        public CheckViewModel value;

        @Override
        public void onClick(View arg0) {
            this.value.logoff(arg0);
        }

        public CloseAccountClick bind(CheckViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2 and 4 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false without changing state.
        if (2 == variableId) {
            setViewModel((CheckViewModel) variable);
        }
        else if (4 == variableId) {
            setHandler((TitleModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
