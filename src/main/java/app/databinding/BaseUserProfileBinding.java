/*
 * Abstract data-binding base for a user-profile layout. It keeps the header layout, the name text
 * and the divider as fields, and holds presenter and view-model slots typed for the image list.
 * Unlike the other bases it declares no setters for those slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imagelist.ImageListPresenter;
import app.imagelist.ImageListViewModel;

/**
 * 用户信息布局数据绑定
 *
 */
public abstract class BaseUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutHeader;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final View viewDivider;

  public ImageListPresenter mCallback;
  public ImageListViewModel mViewModel;

  /**
   * A concrete subclass supplies the views in this parameter order from its binding array. The
   * superclass receives only the component, the root and the observable-field count.
   */
  public BaseUserProfileBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView ivAvatar
    , LinearLayout llVipTypeBg
    , LinearLayout layoutHeader
    , RecyclerView recyclerView
    , RecyclerView recyclerViewUser
    , TextView tvUserId
    , TextView tvUserLevel
    , TextView tvName
    , View viewDivider
  ) {
    super(bindingComponent, root, localFieldCount);
    this.layoutHeader = layoutHeader;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }
}
