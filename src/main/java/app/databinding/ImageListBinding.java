/*
 * Abstract binding for an image list screen that keeps the content layout and the empty-state text
 * view. Its constructor also receives a button, a delete layout, a recycler view and two text
 * views, and it stores none of these. The view model and presenter are bindable fields, and no
 * setter is declared for them here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imagelist.ImageListPresenter;
import app.imagelist.ImageListViewModel;

public abstract class ImageListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @Bindable
  public ImageListViewModel mViewModel;

  @Bindable
  public ImageListPresenter mPresenter;

  public ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView button, LinearLayout deleteLayout,
      LinearLayout contentLayout, RecyclerView recyclerView,
      TextView saveText, TextView titleText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
  }
}
