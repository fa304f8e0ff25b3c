package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.presenter.ContactModel;
import app.presenter.ContactPresenter;

/**
 * Base with two bindable variables and no views exposed; subclasses set them through the abstract
 * setters.
 */
public abstract class ListBinding2 extends ViewDataBinding {
  @Bindable
  public ContactPresenter listState;

  @Bindable
  public ContactModel listPresenter;

  public ListBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListState(@Nullable ContactPresenter listState);

  public abstract void setListPresenter(@Nullable ContactModel listPresenter);
}
