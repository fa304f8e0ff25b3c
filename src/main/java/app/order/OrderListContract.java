package app.order;

import com.ck.location.bean.UserOrder;

import u5.ItemCallback;

public interface OrderListContract extends ItemCallback<UserOrder> {
    void onClose();

    void onItemExpand(UserOrder userOrder);

    void onItemToggle(UserOrder userOrder);

    void onOrderClick(UserOrder userOrder);

    void onPayClick(UserOrder userOrder);
}
