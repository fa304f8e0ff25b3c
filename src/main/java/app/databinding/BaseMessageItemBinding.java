/*
 * Describes one message row: an avatar image; title, time, content, name, subtitle and action
 * labels; and a divider view. The row is driven by a MessageItem and a MessagePresenter. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding and
 * stores every view as a public final field, so callers reach the views directly. The abstract
 * setters leave to a subclass how a new item or presenter is written into those views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ck.location.bean.MessageItem;

import app.message.MessagePresenter;

public abstract class BaseMessageItemBinding extends ViewDataBinding {

	// views
	public final android.widget.ImageView avatarView;
	public final android.widget.TextView titleText;
	public final android.widget.TextView timeText;
	public final android.widget.TextView contentText;
	public final android.widget.TextView nameText;
	public final android.widget.TextView subTitleText;
	public final android.widget.TextView actionText;
	public final android.view.View divider;
	// variables
	public MessageItem item;
	public MessagePresenter presenter;

    public abstract void setPresenter(MessagePresenter presenter);

    public abstract void setItem(MessageItem item);

    public BaseMessageItemBinding(Object _bindingComponent, View _root,int _localFieldCount
        , android.widget.ImageView avatarView
        , android.widget.TextView titleText
        , android.widget.TextView timeText
        , android.widget.TextView contentText
        , android.widget.TextView nameText
        , android.widget.TextView subTitleText
        , android.widget.TextView actionText
        , android.view.View divider
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.nameText = nameText;
        this.subTitleText = subTitleText;
        this.actionText = actionText;
        this.divider = divider;
	}
}
