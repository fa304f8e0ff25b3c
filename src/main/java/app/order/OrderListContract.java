/*
 * Row click handlers called through data binding; OrderListAdapter toggles expansion itself and
 * forwards the rest to its listener.
 */
package app.order;

import com.ck.location.bean.UserOrder;

public interface OrderListContract {
    void onClose();

    void onItemExpand(UserOrder userOrder);

    void onItemToggle(UserOrder userOrder);

    void onOrderClick(UserOrder userOrder);

    void onPayClick(UserOrder userOrder);
}
