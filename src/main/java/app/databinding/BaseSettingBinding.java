/*
 * Holds an included title bar binding and two text labels, with an AccountViewModel and an
 * AccountPresenter as bound variables. The constructor forwards the component, root and field
 * count to ViewDataBinding and stores the three views. getViewModel returns the public field
 * directly, while both setters are left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.account.AccountPresenter;
import app.account.AccountViewModel;

public abstract class BaseSettingBinding extends ViewDataBinding {

	// views
	public final TitleBarBinding titleBar;
	public final android.widget.TextView titleText;
	public final android.widget.TextView subtitleText;
	// variables
	public AccountViewModel viewModel;
	public AccountPresenter handler;

    public abstract void setHandler(AccountPresenter handler);

    public AccountViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(AccountViewModel viewModel);

	public BaseSettingBinding(Object _bindingComponent, View _root,int _localFieldCount
        , TitleBarBinding titleBar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
	}
}
