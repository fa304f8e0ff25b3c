/*
 * Abstract binding with no views of its own, holding a DialogCallback presenter whose setter a
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.popup.DialogCallback;

public abstract class PresenterBinding extends ViewDataBinding {

  public PresenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(DialogCallback presenter);

  public DialogCallback presenter;
}
