/*
 * Abstract binding with no view fields, holding a NewContactTypeCallback presenter;
 * PresenterItemBindingImpl implements its setter and routes three clicks to it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.sos.dialog.NewContactTypeCallback;

public abstract class PresenterItemBinding extends ViewDataBinding {

  public PresenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(NewContactTypeCallback presenter);

  public NewContactTypeCallback presenter;
}
