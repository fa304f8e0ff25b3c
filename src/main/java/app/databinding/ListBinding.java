/*
 * Abstract list-screen binding holding a RecyclerView, an included title bar, and the presenter
 * and view model variables whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ObservableViewModel;
import app.binding.Refreshable;

public abstract class ListBinding extends ViewDataBinding {

  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setPresenter(Refreshable presenter);

  public abstract void setViewModel(ObservableViewModel viewModel);

  public final RecyclerView recyclerView;

  public final TitleBarBinding titleBar;

  public Refreshable presenter;

  /**
   * Returns the field as last assigned; it is null until something sets it.
   */
  public ObservableViewModel getViewModel() {
    return viewModel;
  }

  public ObservableViewModel viewModel;
}
