package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.login.LoginObservables;
import app.login.LoginPresenter;

/**
 * Register screen binding that keeps all ten views passed in, plus a handler and a view model.
 */
public abstract class RegisterActivityBinding extends ViewDataBinding {

  public RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CheckBox agreementCheckBox, EditText phoneEdit, EditText codeEdit,
      LinearLayout phoneLayout, LinearLayout keyLayout, RelativeLayout agreementLayout,
      TextView titleText, TextView subtitleText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.agreementCheckBox = agreementCheckBox;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.phoneLayout = phoneLayout;
    this.keyLayout = keyLayout;
    this.agreementLayout = agreementLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }

  public abstract void setHandler(LoginPresenter handler);

  public abstract void setViewModel(LoginObservables viewModel);

  public final Button submitButton;

  public final CheckBox agreementCheckBox;

  public final EditText codeEdit;

  public final TextView hintText;

  public final RelativeLayout agreementLayout;

  public final EditText phoneEdit;

  public final LinearLayout keyLayout;

  public final LinearLayout phoneLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  public LoginObservables mViewModel;

  public LoginPresenter mHandler;
}
