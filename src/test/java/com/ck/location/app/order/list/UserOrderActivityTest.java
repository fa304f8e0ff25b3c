/*
 * Robolectric tests of the order list screen, run against the test backend that BackendCase
 * provides. One test creates two server orders and builds the activity. It waits for the adapter
 * to hold both orders, lays out the RecyclerView, and reads each row's binding to check labels,
 * status and the refund link. The other test binds a single view holder twice by hand, to check
 * that rebinding resets the status style. The controller field lets tearDown wind down whichever
 * activity a test built.
 */
package com.ck.location.app.order.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.location.app.service.ApplyRefundActivity;
import com.ck.location.bean.UserOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.base.AbstractListAdapter;
import app.databinding.OrderItemBaseBinding;
import app.order.OrderListAdapter;
import testsupport.Backend;
import testsupport.BackendCase;

/** 我的订单: the signed-in user's orders from the server, newest first; a paid order's link opens the refund form. */
@RunWith(RobolectricTestRunner.class)
public class UserOrderActivityTest extends BackendCase {

    ActivityController<UserOrderActivity> controller;

    @Before
    public void setUp() {
        Backend.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        // The controller is null when a test fails before building the activity. Otherwise the
        // lifecycle is wound down so the activity does not outlive the test.
        if (controller != null) controller.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    static OrderItemBaseBinding row(RecyclerView list, int position) {
        return ((AbstractListAdapter.BindingViewHolder<OrderItemBaseBinding>) list.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void listsTheOrdersAndOpensTheRefundOfAPaidOne() {
        // Creates the paid month order first and the unpaid year order second, keeping each
        // returned order number to match against the rows.
        String monthPaid = Backend.order(server, 1, 1, true);
        String yearUnpaid = Backend.order(server, 3, 2, false);
        controller = Robolectric.buildActivity(UserOrderActivity.class).setup();
        UserOrderActivity activity = controller.get();
        // The orders load asynchronously, so the test polls until both are in the adapter before
        // touching the list.
        Backend.waitFor(() -> activity.adapter.getItems().size() == 2);
        RecyclerView list = Backend.layout(activity.listBinding.recyclerView);

        // Position 0 holds the year order, which was created last; this shows the list is newest
        // first.
        OrderItemBaseBinding year = row(list, 0);
        assertEquals(yearUnpaid, activity.adapter.getItems().get(0).getOrder_no());
        assertEquals("年会员", year.spTypeName2Text.getText().toString());
        assertEquals("支付宝", year.payTypeText.getText().toString());
        assertEquals("\uffe599.9", year.orderPriceText.getText().toString());
        // The unpaid order hides its refund link; only the paid row below offers it.
        assertEquals(View.GONE, year.refundText.getVisibility());

        OrderItemBaseBinding month = row(list, 1);
        assertEquals(monthPaid, activity.adapter.getItems().get(1).getOrder_no());
        assertEquals("月会员", month.spTypeName2Text.getText().toString());
        assertEquals("微信", month.payTypeText.getText().toString());
        assertEquals("已支付", month.orderPayStatusText.getText().toString());
        // Clicking the paid row's refund link must start ApplyRefundActivity.
        month.refundText.performClick();
        assertOpens(ApplyRefundActivity.class, shadowOf(activity).getNextStartedActivity());
    }

    /** A row that showed a refunded order and is reused for an unpaid one loses the refund label and colour. */
    @Test
    public void recycledRowDropsTheRefundStyle() {
        controller = Robolectric.buildActivity(UserOrderActivity.class).setup();
        OrderListAdapter adapter = controller.get().adapter;
        // Creates a holder outside any RecyclerView, with a bare FrameLayout as parent, so that
        // binding can be driven directly.
        AbstractListAdapter.BindingViewHolder<OrderItemBaseBinding> holder = adapter.onCreateViewHolder(new FrameLayout(controller.get()), 0);
        OrderItemBaseBinding binding = holder.binding;
        UserOrder refunded = new UserOrder();
        // The adapter shows status 3 as 已退款, as the first assertion checks. The second order keeps
        // its default status.
        refunded.setOrder_status(3);
        UserOrder unpaid = new UserOrder();
        adapter.getItems().add(refunded);
        adapter.getItems().add(unpaid);
        // The text and colour straight from the layout, read before any bind, are the baseline the
        // unpaid bind must restore.
        String layoutText = binding.orderStatusText.getText().toString();
        int layoutColor = binding.orderStatusText.getCurrentTextColor();

        adapter.onBindViewHolder(holder, 0);
        assertEquals("已退款", binding.orderStatusText.getText().toString());
        // Binding the same holder again with the unpaid order mimics recycling. If the adapter set
        // the style only for refunded orders, the refund text and colour would remain.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(layoutText, binding.orderStatusText.getText().toString());
        assertEquals(layoutColor, binding.orderStatusText.getCurrentTextColor());
    }
}
