package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.OrderListContract;
import com.ck.location.bean.UserOrder;

/**
 * Base for the order item layout; holds the text views the layout exposes, and subclasses own the
 * bind logic and dirty flags.
 */
public abstract class OrderItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView spTypeText;

  @NonNull
  public final TextView spTypeNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView orderPriceText;

  @NonNull
  public final TextView payNoLabel;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView confirmText;

  @Bindable
  public OrderListContract mPresenter;

  @Bindable
  public UserOrder mOrder;

  // spTypeLabelText is accepted but not kept in a field
  public OrderItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView spTypeText, TextView spTypeNameText, TextView priceText, TextView orderStatusText,
      TextView orderPriceText, TextView payNoLabel, TextView createTimeText,
      TextView payTimeText, TextView cancelText, TextView spTypeLabelText, TextView deleteText,
      TextView payText, TextView confirmText) {
    // The spTypeLabelText argument is passed through the constructor but never stored, so no field
    // exposes it.
    super(_bindingComponent, _root, _localFieldCount);
    this.spTypeText = spTypeText;
    this.spTypeNameText = spTypeNameText;
    this.priceText = priceText;
    this.orderStatusText = orderStatusText;
    this.orderPriceText = orderPriceText;
    this.payNoLabel = payNoLabel;
    this.createTimeText = createTimeText;
    this.payTimeText = payTimeText;
    this.cancelText = cancelText;
    this.deleteText = deleteText;
    this.payText = payText;
    this.confirmText = confirmText;
  }

  /**
   * Implementations store the presenter and schedule a rebind; null is allowed and leaves click
   * handlers doing nothing.
   */
  public abstract void setPresenter(@Nullable OrderListContract presenter);

  /**
   * Null is allowed; bindings then fall back to default values such as zero status and null text.
   */
  public abstract void setOrder(@Nullable UserOrder order);
}
