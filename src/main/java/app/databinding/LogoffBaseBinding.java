/*
 * Abstract base for the logoff screen binding: it holds the logoff button, the included title bar
 * and the presenter and view model fields, and leaves to the subclass the setters that mark them
 * for rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.logoff.LogoffPresenter;
import app.base.TitleModel;

public abstract class LogoffBaseBinding extends ViewDataBinding {
    public final Button logoffButton;
    public final TitleBarBinding titleBar;
    public LogoffPresenter presenter;
    public TitleModel viewModel;

    public LogoffBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button logoffButton
            , TitleBarBinding titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.logoffButton = logoffButton;
        this.titleBar = titleBar;
    }

    public abstract void setPresenter(LogoffPresenter presenter);

    public abstract void setViewModel(TitleModel viewModel);

}
