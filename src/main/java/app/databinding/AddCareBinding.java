/*
 * Base binding whose constructor stores chosen view arguments into public final fields for callers
 * to use directly, while setViewModel is left abstract for a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.friend.AddFriendCallback;

/**
 * Add-friend screen binding keeping seven of its twelve passed views, with an AddFriendCallback view model.
 */
public abstract class AddCareBinding extends ViewDataBinding {

  public AddCareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, ImageView firstImage, ImageView thirdImage, ImageView clearImage,
      LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, TextView titleText,
      TextView hintText, TextView subtitleText) {
    // Arguments are stored under other names: clearImage becomes backView, firstLayout
    // friendLayout, secondLayout wxFriendView, thirdLayout reminderLayout, titleText reminderText
    // and subtitleText newPhoneText.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.backView = clearImage;
    this.friendLayout = firstLayout;
    this.wxFriendView = secondLayout;
    this.reminderLayout = thirdLayout;
    this.reminderText = titleText;
    this.newPhoneText = subtitleText;
  }

  public abstract void setViewModel(AddFriendCallback viewModel);

  /**
   * Holds the clearImage argument, not firstImage or thirdImage.
   */
  public final ImageView backView;

  public final EditText inputEdit;

  public final LinearLayout friendLayout;

  public final LinearLayout wxFriendView;

  public final LinearLayout reminderLayout;

  public final TextView newPhoneText;

  public final TextView reminderText;

  public AddFriendCallback mViewModel;
}
