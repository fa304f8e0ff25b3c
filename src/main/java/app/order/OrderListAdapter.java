/*
 * Binds user orders into list rows, setting each row's membership label, status styling, payment
 * method and price. Each row's binding gets the adapter as its presenter, so row clicks arrive
 * through the contract methods. Expand and toggle flip the order's show flag and redraw that row.
 * Order, pay and close clicks go to the optional listener. Status labels keep their layout
 * defaults in the view tag from the first bind, so a recycled row can be reset.
 */
package app.order;

import app.databinding.OrderItemBaseBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ck.location.bean.UserOrder;

import csom.ckaa.location.R;

import app.util.AppContextHolder;

import app.base.AbstractListAdapter;

public class OrderListAdapter extends AbstractListAdapter<UserOrder, OrderItemBaseBinding> implements OrderListContract {
    /**
     * May be null; each forwarding method checks it before calling.
     */
    public OrderActionListener listener;

    public OrderListAdapter(Context context, OrderActionListener orderActionListener) {
        super(context);
        this.listener = orderActionListener;
    }

    public void toggleExpand(UserOrder userOrder) {
        userOrder.setShow(!userOrder.isShow());
        // The flag lives on the order object, so it survives row recycling; only the row at the
        // order's first equal position in the list is redrawn.
        notifyItemChanged(getItems().indexOf(userOrder));
    }

    @Override // app.base.AbstractListAdapter
    public void convert(OrderItemBaseBinding orderDetailBinding, UserOrder userOrder) {
        orderDetailBinding.setOrder(userOrder);
        orderDetailBinding.setPresenter(this);
        // Flushes the binding now, so bound expressions run before the direct view updates below
        // rather than after them.
        orderDetailBinding.executePendingBindings();
        // Levels other than 1, 2 or 3 leave both type labels blank; for example, level 0 shows
        // empty text.
        String vipName = "";
        if (userOrder.getVip_level() == 1) {
            vipName = "月会员";
        } else if (userOrder.getVip_level() == 2) {
            vipName = "半年会员";
        } else if (userOrder.getVip_level() == 3) {
            vipName = "年会员";
        }
        orderDetailBinding.spTypeNameText.setText(vipName);
        orderDetailBinding.spTypeName2Text.setText(vipName);
        // Must run before any restyling below, so the first capture records the layout's own text,
        // background and colours.
        keepDefaults(orderDetailBinding.orderStatusText);
        keepDefaults(orderDetailBinding.payStatusText);
        // Statuses 3 and 4 restyle both labels in the same way; every other status restores the
        // captured defaults.
        if (userOrder.getOrder_status() == 3) {
            orderDetailBinding.orderStatusText.setText("已退款");
            orderDetailBinding.payStatusText.setText("已退款");
            orderDetailBinding.orderStatusText.setBackgroundDrawable(AppContextHolder.getDrawable(R.drawable.user_order_backed));
            orderDetailBinding.payStatusText.setBackgroundDrawable(AppContextHolder.getDrawable(R.drawable.user_order_backed));
            orderDetailBinding.orderStatusText.setTextColor(AppContextHolder.getColor(R.color.color_ffff7a52));
            orderDetailBinding.payStatusText.setTextColor(AppContextHolder.getColor(R.color.color_ffff7a52));
        } else if (userOrder.getOrder_status() == 4) {
            orderDetailBinding.orderStatusText.setText("退款中...");
            orderDetailBinding.payStatusText.setText("退款中...");
            orderDetailBinding.orderStatusText.setBackgroundDrawable(AppContextHolder.getDrawable(R.drawable.user_order_backing));
            orderDetailBinding.payStatusText.setBackgroundDrawable(AppContextHolder.getDrawable(R.drawable.user_order_backing));
            orderDetailBinding.orderStatusText.setTextColor(AppContextHolder.getColor(R.color.color_ff7d7d7d));
            orderDetailBinding.payStatusText.setTextColor(AppContextHolder.getColor(R.color.color_ff7d7d7d));
        } else {
            // A recycled row may still carry a refund text and style: put back the layout's own.
            restoreDefaults(orderDetailBinding.orderStatusText);
            restoreDefaults(orderDetailBinding.payStatusText);
        }
        // Only status 3 selects order_status_back; status 4 and every other status show
        // order_status_pay.
        orderDetailBinding.orderPayStatusText.setText(userOrder.getOrder_status() == 3 ? R.string.order_status_back : R.string.order_status_pay);
        // Only pay_type 1 gets the first label; any other value, including unknown codes, gets the
        // second.
        orderDetailBinding.payTypeText.setText(userOrder.getPay_type() == 1 ? "微信" : "支付宝");
        // setFlags replaces all paint flags with underline alone, which is why anti-aliasing is
        // switched back on right after.
        orderDetailBinding.refundText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        orderDetailBinding.refundText.getPaint().setAntiAlias(true);
        orderDetailBinding.closeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        orderDetailBinding.closeText.getPaint().setAntiAlias(true);
        // The price is appended in its default string form after a fullwidth currency sign, with
        // no rounding or formatting.
        orderDetailBinding.priceText.setText("\uffe5" + userOrder.getOrder_price());
        orderDetailBinding.orderPriceText.setText("\uffe5" + userOrder.getOrder_price());
    }

    /** Remembers the layout's text, background and colour of a status label the first time it is bound. */
    private static void keepDefaults(TextView view) {
        // A non-null tag means the defaults are already stored, so this adapter owns the tag on
        // these two views.
        if (view.getTag() == null) {
            view.setTag(new Object[]{view.getText(), view.getBackground(), view.getTextColors()});
        }
    }

    /**
     * Relies on keepDefaults having run on the same view, which convert always does before it
     * reaches this call.
     */
    private static void restoreDefaults(TextView view) {
        Object[] defaults = (Object[]) view.getTag();
        view.setText((CharSequence) defaults[0]);
        view.setBackground((Drawable) defaults[1]);
        view.setTextColor((ColorStateList) defaults[2]);
    }

    @Override // app.order.OrderListContract
    public void onOrderClick(UserOrder userOrder) {
        if (listener != null) {
            listener.onOrderClick(userOrder);
        }
    }

    @Override // app.order.OrderListContract
    public void onItemExpand(UserOrder userOrder) {
        // Expand and toggle act the same; both flip the show flag.
        toggleExpand(userOrder);
    }

    @Override // app.order.OrderListContract
    public void onItemToggle(UserOrder userOrder) {
        toggleExpand(userOrder);
    }

    @Override // app.order.OrderListContract
    public void onPayClick(UserOrder userOrder) {
        if (listener != null) {
            listener.onPayClick(userOrder);
        }
    }

    @Override // app.order.OrderListContract
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override // app.base.AbstractListAdapter
    public int getItemLayoutId(int viewType) {
        // Every order uses the same row layout, whatever the view type.
        return R.layout.item_user_order;
    }
}
