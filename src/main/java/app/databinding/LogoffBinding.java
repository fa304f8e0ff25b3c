/*
 * Binds the logoff screen: a button whose click goes to the presenter's onLogoffClick, and an
 * included title bar fed from the two variables. Setters store a value, OR a bit into dirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock, updates only
 * what they cover, and then flushes the title bar's own pending work. The bits are 1 for a title
 * bar change, 2 for view model set, 4 for presenter set and 8 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.bindings.BindingAdapters;
import app.callback.ClickHandler;
import app.logoff.LogoffPresenter;
import app.base.TitleModel;
import csom.ckaa.location.R;

public class LogoffBinding extends LogoffBaseBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are three bound views: root at 0, the button at 1 and the included title bar at 2,
        // all found by tag, so no id table is needed.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"common_white_title_bar_layout"}, new int[]{2}, new int[]{R.layout.common_white_title_bar_layout});
        sViewsWithIds = null;
    }

    public final View.OnClickListener logoffClickListener;
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public LogoffBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the only bit that installs the button listener, so the button responds only
            // after a full rebind has run.
            dirtyFlags = 8L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPresenter(LogoffPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TitleModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 1 from the title bar matches no mask in executeBindings, so only
     * executeBindingsOn(titleBar) acts on it.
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
    public final void onClick(int sourceId, View view) {
        // The presenter is read when the click happens, so setting it later takes effect without a
        // rebind; with a null presenter the click does nothing.
        LogoffPresenter presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;

        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onLogoffClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleModel viewModel = this.viewModel;
        LogoffPresenter presenter = this.presenter;
        if ((dirtyFlags & 8) != 0) {
            BindingAdapters.setOnClick(this.logoffButton, this.logoffClickListener);
        }
        // 12 is 4|8: the presenter goes to the title bar's setViewModel. Below, the view model
        // goes to its setHandler under mask 10, which is 2|8.
        if ((dirtyFlags & 12) != 0) {
            this.titleBar.setViewModel(presenter);
        }
        if ((dirtyFlags & 10) != 0) {
            this.titleBar.setHandler(viewModel);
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

    public LogoffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[1]
                , (TitleBarBinding) bindings[2]
        );
        // -1 marks everything dirty until invalidateAll assigns the 8 bit.
        this.dirtyFlags = -1;

        this.logoffButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(titleBar);

        setRootTag(root);


        // Id 1 is ignored by onClick; the listener is installed by invalidateAll() through the 8 bit.
        this.logoffClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2 and 4 match the ids this class's setters pass to notifyPropertyChanged; other ids
        // return false.
        if (2 == variableId) {
            setPresenter((LogoffPresenter) variable);
        }
        else if (4 == variableId) {
            setViewModel((TitleModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
