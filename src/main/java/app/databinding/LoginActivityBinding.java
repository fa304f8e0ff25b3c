/*
 * Abstract login-screen binding that keeps the send-code button, agreement checkbox, phone and
 * code inputs, outActLayout and toKeyLoginText as fields. It also holds handler and view model
 * variables whose setters a subclass implements.
 */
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

public abstract class LoginActivityBinding extends ViewDataBinding {

  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sendCodeButton, CheckBox agreementCheckBox, EditText phoneEdit, EditText codeEdit,
      LinearLayout akeyLoginLayout, LinearLayout normalLoginLayout,
      RelativeLayout outActLayout, TextView akeyLoginText, TextView phoneNumberText,
      TextView toKeyLoginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
    this.agreementCheckBox = agreementCheckBox;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.outActLayout = outActLayout;
    this.toKeyLoginText = toKeyLoginText;
  }

  public abstract void setHandler(LoginPresenter handler);

  public abstract void setViewModel(LoginObservables viewModel);

  public final Button sendCodeButton;

  public final CheckBox agreementCheckBox;

  public final EditText codeEdit;

  public final EditText phoneEdit;

  public final RelativeLayout outActLayout;

  public final TextView toKeyLoginText;

  /**
   * Assigned by LoginActivityBindingImpl.setViewModel and read when its bindings run.
   */
  public LoginObservables viewModel;

  /**
   * Assigned by setHandler in LoginActivityBindingImpl; the click listeners forward to it.
   */
  public LoginPresenter handler;
}
