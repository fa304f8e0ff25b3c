/*
 * Abstract registration-screen binding whose constructor keeps all ten view arguments as public
 * final fields, plus handler and view model variables whose setters a subclass implements.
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

public abstract class RegisterActivityBinding extends ViewDataBinding {

  public RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sendCodeButton, CheckBox agreementCheckBox, EditText phoneEdit, EditText codeEdit,
      LinearLayout akeyLoginLayout, LinearLayout normalLoginLayout, RelativeLayout outActLayout,
      TextView akeyLoginText, TextView phoneNumberText, TextView switchLoginText) {
    // Each argument is stored under its own name. Callers must pass views in this parameter order,
    // because types alone can't catch a swap of the two EditTexts or of the TextViews.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
    this.agreementCheckBox = agreementCheckBox;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.akeyLoginLayout = akeyLoginLayout;
    this.normalLoginLayout = normalLoginLayout;
    this.outActLayout = outActLayout;
    this.akeyLoginText = akeyLoginText;
    this.phoneNumberText = phoneNumberText;
    this.switchLoginText = switchLoginText;
  }

  public abstract void setHandler(LoginPresenter handler);

  public abstract void setViewModel(LoginObservables viewModel);

  public final Button sendCodeButton;

  public final CheckBox agreementCheckBox;

  public final EditText codeEdit;

  /**
   * Fills the last constructor slot, where LoginActivityBinding has toKeyLoginText.
   */
  public final TextView switchLoginText;

  public final RelativeLayout outActLayout;

  public final EditText phoneEdit;

  public final LinearLayout normalLoginLayout;

  public final LinearLayout akeyLoginLayout;

  public final TextView phoneNumberText;

  public final TextView akeyLoginText;

  /**
   * Uses m-prefixed names, unlike LoginActivityBinding's viewModel and handler, though both take
   * the same LoginObservables and LoginPresenter types.
   */
  public LoginObservables mViewModel;

  public LoginPresenter mHandler;
}
