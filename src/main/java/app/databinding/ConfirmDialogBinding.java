/*
 * Abstract data-binding holder for a dialog layout that exposes a presenter and a contact model as
 * bindable variables; a concrete subclass has to implement both setters to store the values and
 * refresh the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.presenter.ContactModel;
import app.presenter.ContactPresenter;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  @Bindable
  public ContactPresenter presenter;

  @Bindable
  public ContactModel viewModel;

  public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable ContactPresenter presenter);

  public abstract void setViewModel(@Nullable ContactModel viewModel);
}
