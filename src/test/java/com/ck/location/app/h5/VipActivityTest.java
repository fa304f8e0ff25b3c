package com.ck.location.app.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;


import com.ck.location.app.vip.PaySuccessActivity;
import com.ck.location.app.webpay.WebPayActivity;
import com.ck.location.application.IApplication;
import com.ck.location.bean.BuyVipWebData;
import com.ck.location.bean.UserInfor;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsUtils;
import csom.ckaa.location.R;
import testsupport.Backend;
import testsupport.BackendCase;

/**
 * The VIP page: its H5 calls createPayOrder, the app creates the order on the server and opens the
 * pay page (WebPayActivity); back from the pay app it looks the order up (findOrder). The billing
 * stand-in never pays, so the user stays non-VIP until the test itself marks the order paid.
 */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest extends BackendCase {

    /**
     * vipType 3 and payType 1 come back from the server as the order's vip_level and pay_type,
     * asserted below.
     */
    static final String YEAR_VIP_BY_WECHAT = "{\"vipType\":3,\"payType\":1,\"disType\":0,\"reduction\":0,\"issue\":false,\"vip_id\":3}";

    ActivityController<VipActivity> vip;
    ActivityController<WebPayActivity> pay;

    @After
    public void tearDown() {
        // The pay page goes first, as it was opened from the VIP page.
        if (pay != null) pay.pause().stop().destroy();
        if (vip != null) vip.pause().stop().destroy();
    }

    /** createPayOrder -> buyVip -> WebPayActivity with the order's pay URL; returns the order. */
    BuyVipWebData order() {
        vip = Robolectric.buildActivity(VipActivity.class).setup();
        vip.get().new VipJsInterface().createPayOrder(YEAR_VIP_BY_WECHAT);
        // The order is made on the server off the main thread; peek leaves the intent for the get
        // that follows.
        Backend.waitFor(() -> shadowOf(vip.get()).peekNextStartedActivity() != null);
        pay = Robolectric.buildActivity(WebPayActivity.class, Backend.assertOpens(WebPayActivity.class, shadowOf(vip.get()).getNextStartedActivity())).setup();
        BuyVipWebData data = pay.get().payData;
        // The pay URL is the server's base URL, then "pay/", then the order number.
        assertEquals(server.url() + "pay/" + data.getOrder_no(), shadowOf(pay.get().webView).getLastLoadedUrl());
        return data;
    }

    /** The user goes from the pay page to the pay app and comes back: CouponDismissEvent(1). */
    void backFromPayApp(BuyVipWebData data) {
        // The pay-app URL as the page would hand it over; the pause and resume are the leaving to
        // that app and the coming back.
        pay.get().handleUrl(pay.get().webView, "weixin://wap/pay?order_no=" + data.getOrder_no());
        pay.pause().resume();
    }

    @Test
    public void purchaseMakesUnpaidOrderAndUserStaysNonVip() {
        UserInfor me = Backend.login(server, "13800000001");
        BuyVipWebData data = order();
        // First page of ten; get(0) is the order just made.
        JsonObject order = ((JsonObject) server.store().getOrderList(me.getId(), 1, 10)).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(data.getOrder_no(), order.get("order_no").getAsString());
        // Status 0 is unpaid.
        assertEquals(0, order.get("order_status").getAsInt());
        assertEquals(3, order.get("vip_level").getAsInt());
        assertEquals(1, order.get("pay_type").getAsInt());

        backFromPayApp(data);
        // findOrder answers off the main thread, so the toast is awaited.
        Backend.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, IApplication.getInstance().getUserInfor().getVip_level());
        assertFalse(vip.get().isFinishing());

        // The page gets the token; the screen's log does not show it.
        String token = vip.get().new VipJsInterface().getToken();
        assertEquals(me.getToken(), token);
        // No log line under the VipActivity tag may contain the token.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VipActivity")) assertFalse(item.msg.contains(token));
    }

    @Test
    public void leavingThePayPageIsACancel() {
        Backend.login(server, "13800000001");
        order();
        pay.get().findViewById(R.id.iv_web_pay_back).performClick();
        assertTrue(pay.get().isFinishing());
        Backend.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, IApplication.getInstance().getUserInfor().getVip_level());
    }

    @Test
    public void orderMarkedPaidRaisesTheLevel() {
        Backend.login(server, "13800000001");
        // With this flag on, the paid order is expected to open PaySuccessActivity, asserted at
        // the end.
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "paySuccessViewOpen", true);
        BuyVipWebData data = order();
        // Marked paid before the return, so the lookup on resume finds it paid.
        server.markPaid(data.getOrder_no());

        backFromPayApp(data);
        // The VIP page finishes once the order is found paid.
        Backend.waitFor(() -> vip.get().isFinishing());
        assertEquals(3, IApplication.getInstance().getUserInfor().getVip_level());
        assertOpens(PaySuccessActivity.class, shadowOf(vip.get()).getNextStartedActivity());
    }
}
