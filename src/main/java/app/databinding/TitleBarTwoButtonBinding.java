/*
 * Binds a screen with an included title bar and two text views that act as left and right buttons;
 * their clicks reach the account presenter's onLeftClick and onRightClick. The view model's
 * observable title fills the first text view and is watched through slot 1, while slot 0 follows
 * the title bar. Setters and change callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, updates the parts they cover, and then
 * flushes the title bar. The bits are 1 title bar, 2 title, 4 view model, 8 handler and 16 full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.account.AccountPresenter;
import app.account.AccountViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.bindings.BindingAdapters;
import app.callback.ClickHandler;
import csom.ckaa.location.R;

public class TitleBarTwoButtonBinding extends BaseSettingBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are four bound views: root at 0, the two text views at 1 and 2, and the included
        // title bar at 3, all found by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"common_white_title_bar_layout"}, new int[]{3}, new int[]{R.layout.common_white_title_bar_layout});
        sViewsWithIds = null;
    }

    public final View.OnClickListener leftClickListener;
    public final LinearLayout rootLayout;
    public final View.OnClickListener rightClickListener;
    public long dirtyFlags;

    public TitleBarTwoButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 matches every mask in executeBindings, and it is the only bit that attaches the
            // two click listeners.
            dirtyFlags = 16L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setHandler(AccountPresenter Handler) {
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        // Id 2 is the id setVariable maps to this setter; setViewModel uses 4.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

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

    /**
     * Called for slot 1 when the title field changes. Bit 2 makes the next pass re-read the title
     * without touching the listeners or the title bar variables.
     */
    public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // The handler is read at click time, and with a null handler the click does
                // nothing; source ids other than 1 and 2 are ignored.
                AccountPresenter handler = this.handler;
                boolean handlerJavaLangObjectNull = false;

                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onLeftClick();
                }
                break;
            }
            case 2: {
                AccountPresenter handler = this.handler;
                boolean handlerJavaLangObjectNull = false;

                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onRightClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        AccountViewModel viewModel = this.viewModel;
        AccountPresenter handler = this.handler;

        // 22 is 2|4|16, because the title text depends on both the view model and its title field.
        // Re-registering slot 1 here moves observation to the current view model's field, so its
        // later changes come back through onChangeViewModelTitle.
        if ((dirtyFlags & 22) != 0) {
            ObservableField<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            updateRegistration(1, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 24) != 0) {
            // 24 is 8|16: the presenter is passed through the title bar's setViewModel, and
            // the view model through its setHandler.
            this.titleBar.setViewModel(handler);
        }
        // 20 is 4|16: the view model goes to the title bar's setHandler.
        if ((dirtyFlags & 20) != 0) {
            this.titleBar.setHandler(viewModel);
        }
        if ((dirtyFlags & 16) != 0) {
            BindingAdapters.setOnClick(this.titleText, this.leftClickListener);
            BindingAdapters.setOnClick(this.subtitleText, this.rightClickListener);
        }
        // Example: a title change alone gives flags 2, so only this setText runs, plus the title
        // bar flush. viewModelTitleGet stays null when the view model or its field is null.
        if ((dirtyFlags & 22) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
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
        // The included title bar's own pending work also counts as pending here.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reports the title bar and slot 1 the title field; the super call reserves both
        // slots.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public TitleBarTwoButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TitleBarBinding) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // invalidateAll below assigns 16, which replaces this -1.
        this.dirtyFlags = -1;


        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Links the included title bar binding to this one as its parent.
        setContainedBinding(titleBar);


        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);


        // Listeners are created once and bound by invalidateAll() through the 16 bit; their ids select the
        // branch in onClick.
        this.leftClickListener = new ClickHandler(this, 1);
        this.rightClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false and change nothing.
        if (2 == variableId) {
            setHandler((AccountPresenter) variable);
        }
        else if (4 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
