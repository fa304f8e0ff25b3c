package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.friend.AddFriendCallback;

/**
 * Dialog binding keeping seven of its twelve passed views, with an AddFriendCallback view model.
 */
public abstract class DialogBinding extends ViewDataBinding {

  public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, ImageView firstImage, ImageView thirdImage, ImageView clearImage,
      LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, TextView titleText,
      TextView hintText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.backView = clearImage;
    this.firstLayout = firstLayout;
    this.wxFriendView = secondLayout;
    this.thirdLayout = thirdLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(AddFriendCallback viewModel);

  public final ImageView backView;

  public final EditText inputEdit;

  public final LinearLayout firstLayout;

  public final LinearLayout wxFriendView;

  public final LinearLayout thirdLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  public AddFriendCallback mViewModel;
}
