/*
 * Host callbacks for the order list: close, order tap and pay tap.
 */
package app.order;

import com.ck.location.bean.UserOrder;

public interface OrderActionListener {
    void onClose();

    void onOrderClick(UserOrder userOrder);

    void onPayClick(UserOrder userOrder);
}
