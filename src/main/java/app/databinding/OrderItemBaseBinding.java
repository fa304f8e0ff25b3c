/*
 * Abstract binding for one order row in a list. It stores the row's text views that a subclass
 * constructor passes in, and it declares the presenter and the order as bindable variables.
 * OrderItemBinding supplies the views from its slot array and implements the two setters, each of
 * which stores the value, marks a dirty bit and requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.OrderListContract;
import com.ck.location.bean.UserOrder;

public abstract class OrderItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView viewOrderText;

  @NonNull
  public final TextView orderPayStatusText;

  @NonNull
  public final TextView orderPriceText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView payStatusText;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView spTypeNameText;

  @NonNull
  public final TextView spTypeName2Text;

  @NonNull
  public final TextView refundText;

  /**
   * In OrderItemBinding this receives the row's click callbacks and is read when a click arrives,
   * not during a bind pass.
   */
  @Bindable
  public OrderListContract mPresenter;

  /**
   * The order whose status and show flag decide the row's texts and visibilities in
   * OrderItemBinding.
   */
  @Bindable
  public UserOrder mOrder;

  // spTypeText is accepted but not kept in a field
  public OrderItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeText, TextView viewOrderText, TextView orderPayStatusText, TextView orderPriceText,
      TextView orderStatusText, TextView payStatusText, TextView payTimeText,
      TextView payTypeText, TextView priceText, TextView spTypeText, TextView spTypeNameText,
      TextView spTypeName2Text, TextView refundText) {
    // The spTypeText argument is passed through the constructor but never stored, so no field
    // exposes it.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeText = closeText;
    this.viewOrderText = viewOrderText;
    this.orderPayStatusText = orderPayStatusText;
    this.orderPriceText = orderPriceText;
    this.orderStatusText = orderStatusText;
    this.payStatusText = payStatusText;
    this.payTimeText = payTimeText;
    this.payTypeText = payTypeText;
    this.priceText = priceText;
    this.spTypeNameText = spTypeNameText;
    this.spTypeName2Text = spTypeName2Text;
    this.refundText = refundText;
  }

  /**
   * Implementations are expected to store the presenter and schedule a rebind; OrderItemBinding
   * does both.
   */
  public abstract void setPresenter(@Nullable OrderListContract presenter);

  /**
   * Implementations are expected to store the order and schedule a rebind; in OrderItemBinding a
   * null order leaves default texts and visibilities.
   */
  public abstract void setOrder(@Nullable UserOrder order);
}
