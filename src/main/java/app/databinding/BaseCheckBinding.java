package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.closeaccount.CheckViewModel;
import app.base.TitleModel;

public abstract class BaseCheckBinding extends ViewDataBinding {

	// views
	public final android.widget.CheckBox checkBox;
	/**
	 * Included title bar binding; subclasses are expected to register it as a contained binding.
	 */
	public final TitleBarBinding titleBar;
	public final android.widget.TextView nameText;
	public final android.widget.TextView phoneText;
	// variables
	public CheckViewModel viewModel;
	public TitleModel handler;

	/**
	 * Setters are abstract so each subclass can mark its own dirty bits before a rebind.
	 */
	public abstract void setViewModel(CheckViewModel viewModel);

    public abstract void setHandler(TitleModel handler);

    public BaseCheckBinding(Object _bindingComponent, View _root,int _localFieldCount
        , android.widget.CheckBox checkBox
        , TitleBarBinding titleBar
        , android.widget.TextView nameText
        , android.widget.TextView phoneText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.phoneText = phoneText;
	}
}
