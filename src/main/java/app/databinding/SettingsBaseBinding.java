/*
 * Abstract base for a settings screen binding: it holds five text views, the included title bar
 * binding and the presenter and view model variables, and subclasses implement the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.page.ContactPageView;
import app.page.ContactTitleModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final TextView actionView;
    public final TextView contentView;
    public final TextView hintView;
    public final TitleBarBinding titleBar;
    public final TextView titleView;
    public final TextView valueView;
    public ContactTitleModel presenter;
    public ContactPageView viewModel;

    /**
     * Views are passed as title, content, hint, value and action, then the title bar, which
     * differs from the field declaration order.
     */
    public SettingsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , TextView contentView
            , TextView hintView
            , TextView valueView
            , TextView actionView
            , TitleBarBinding titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentView = contentView;
        this.hintView = hintView;
        this.valueView = valueView;
        this.actionView = actionView;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(ContactPageView viewModel);

    public abstract void setPresenter(ContactTitleModel presenter);
}
