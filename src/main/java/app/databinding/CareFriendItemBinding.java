/*
 * Abstract binding for one cared-friend list item. It holds references to the item's ten views
 * plus the UserCareFriend and CareFriendPresenter that a subclass binds through the two abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ck.location.db.entity.UserCareFriend;

public abstract class CareFriendItemBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final ImageView ivLocation;
    public final View line;
    public final ConstraintLayout rootLayout;
    public final TextView tvTime;
    public final TextView tvAdd;
    public final TextView tvTrack;
    public final TextView tvLocation;
    public final TextView tvSetting;
    public final TextView tvName;
    /**
     * Both are set by the subclass setters and may be null; the implementing binding reads them at
     * bind time and at click time.
     */
    public UserCareFriend mFriend;
    public app.presenter.CareFriendPresenter mPresenter;

    /**
     * The parameters do not follow the field order. The ConstraintLayout becomes rootLayout, and
     * the six TextViews become, in turn, tvLocation, tvName, tvTrack, tvSetting, tvTime and tvAdd,
     * so a subclass must pass views in exactly that sequence.
     */
    public CareFriendItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, View view2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.ivAvatar = imageView;
        this.ivLocation = imageView2;
        this.line = view2;
        this.tvLocation = textView;
        this.tvName = textView2;
        this.tvTrack = textView3;
        this.tvSetting = textView4;
        this.tvTime = textView5;
        this.tvAdd = textView6;
    }

    public abstract void setFriend(UserCareFriend friend);

    public abstract void setPresenter(app.presenter.CareFriendPresenter presenter);
}
