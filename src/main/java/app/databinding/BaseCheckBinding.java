/*
 * Holds the view references and bound variables for a layout with a check box, an included title
 * bar and two text labels. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding and stores each view. Both setters are abstract, so a
 * subclass decides how a new viewModel or handler reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.closeaccount.CheckViewModel;
import app.base.TitleModel;

public abstract class BaseCheckBinding extends ViewDataBinding {

	// views
	public final android.widget.CheckBox checkBox;
	public final TitleBarBinding titleBar;
	public final android.widget.TextView logoffText;
	public final android.widget.TextView agreementText;
	// variables
	public CheckViewModel viewModel;
	public TitleModel handler;

	public abstract void setViewModel(CheckViewModel viewModel);

    public abstract void setHandler(TitleModel handler);

    public BaseCheckBinding(Object _bindingComponent, View _root,int _localFieldCount
        , android.widget.CheckBox checkBox
        , TitleBarBinding titleBar
        , android.widget.TextView logoffText
        , android.widget.TextView agreementText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleBar = titleBar;
        this.logoffText = logoffText;
        this.agreementText = agreementText;
	}
}
