package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.shown;
import static testsupport.Backend.until;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ck.location.app.vip.PaySuccessActivity;
import com.ck.location.app.webpay.WebPayActivity;
import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.util.CountdownManager;
import csom.ckaa.location.R;
import testsupport.Backend;
import testsupport.BackendCase;
import testsupport.RealTabHost;

/**
 * The year-VIP offer a non-VIP user gets on the main screen (VipDialog, then on close
 * SpecialDiscountDialog): its button creates the order on the server and opens the pay page; back
 * from the pay app the dialog looks the order up. Billing never pays: only the test marks an order paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class VipDialogTest extends BackendCase {

    UserInfor me;

    @Before
    public void setUp() {
        // The offer is not on screen right after startMain, so the test waits for it rather than
        // reading it at once.
        Backend.laterRun();
        me = Backend.login(server, "13800000001");
        Backend.startupTasks(); // pay_btn_show 1 (WeChat), paySuccessViewOpen
        startMain();
        until(() -> shown(VipDialog.class) != null);
    }

    @After
    public void tearDown() {
        // Closes whatever the test left open, both offer dialogs included.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
    }

    /** Waits until the activity has started one of the given class, and returns that intent. */
    static Intent started(Activity from, Class<?> type) {
        // A one-slot array, because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        Backend.waitFor(() -> {
            // Drains every queued start and keeps the last match. Other intents are consumed and
            // lost to later checks.
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; )
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) found[0] = intent;
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the pay page of the order just made, goes to the pay app and comes back. */
    WebPayActivity payAndComeBack(boolean markPaid) {
        // Robolectric does not launch a started activity itself, so the pay page is built from the
        // intent the main screen sent.
        ActivityController<WebPayActivity> pay = Robolectric.buildActivity(WebPayActivity.class, started(main.get(), WebPayActivity.class)).setup();
        String orderNo = pay.get().payData.getOrder_no();
        assertEquals(server.url() + "pay/" + orderNo, shadowOf(pay.get().webView).getLastLoadedUrl());
        // Marked paid before the hand-off, so the lookup on return finds the order paid.
        if (markPaid) server.markPaid(orderNo);
        // Following the pay-app link stands for leaving to pay. The pause and resume then stand
        // for coming back.
        pay.get().handleUrl(pay.get().webView, "weixin://wap/pay?order_no=" + orderNo);
        pay.pause().resume();
        return pay.get();
    }

    JsonObject lastOrder() {
        // Takes the first entry of the first page (size 10) as the order just made.
        JsonArray list = ((JsonObject) server.store().getOrderList(me.getId(), 1, 10)).getAsJsonArray("list");
        return list.get(0).getAsJsonObject();
    }

    /** Back from the pay app unpaid: the app says so; the WeChat order stays unpaid and the user non-VIP. */
    void assertStillUnpaid() {
        Backend.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // Status 0 and pay type 1 match the single pay method switched on at start-up.
        assertEquals(0, lastOrder().get("order_status").getAsInt());
        assertEquals(1, lastOrder().get("pay_type").getAsInt());
        assertEquals(0, IApplication.getInstance().getUserInfor().getVip_level());
    }

    @Test
    public void unpaidOrderKeepsUserNonVipUntilTheOrderIsPaid() {
        VipDialog vip = shown(VipDialog.class);
        vip.findViewById(R.id.id_tv_open).performClick();
        payAndComeBack(false);
        assertStillUnpaid();
        // The offer stays open after an unpaid return, so the user can try again.
        assertTrue(vip.isShowing());

        // A second click makes a new order, and only that one is marked paid.
        vip.findViewById(R.id.id_tv_open).performClick();
        payAndComeBack(true);
        Backend.waitFor(() -> !vip.isShowing());
        // The paid order lifts the level from 0 to 3.
        assertEquals(3, IApplication.getInstance().getUserInfor().getVip_level());
        assertEquals(1, lastOrder().get("order_status").getAsInt());
        started(main.get(), PaySuccessActivity.class);
    }

    /** Past its two hours the offer's countdown finishes once and stops ticking. */
    @Test
    public void countdownPastItsWindowFinishesOnce() throws Exception {
        int[] finished = {0};
        CountdownManager.start(new CountdownManager.TickListener() {
            @Override
            public void onFinish() {
                finished[0]++;
            }

            @Override
            public void onTick(String tick) {
            }
        });
        // Moves the start 3 h (10,800,000 ms) back, past the 2 h window, after the listener is
        // registered. The next tick must then finish.
        CountdownManager.startTime = System.currentTimeMillis() - 3 * 60 * 60 * 1000L;
        // Ten rounds of about 50 ms give the countdown several chances to tick. A second onFinish
        // would show up in the count.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, finished[0]);
    }

    @Test
    public void specialDiscountDialogBuysWithTheShownPayMethod() {
        shown(VipDialog.class).findViewById(R.id.id_rl_close).performClick();
        until(() -> shown(SpecialDiscountDialog.class) != null);
        SpecialDiscountDialog offer = shown(SpecialDiscountDialog.class);
        assertEquals("5折", offer.discountText.getText().toString());
        // Only one pay method is switched on at start-up, so the other method's row is hidden.
        assertEquals(View.GONE, offer.findViewById(R.id.id_ll_alipay).getVisibility());

        offer.findViewById(R.id.id_ll_open_vip).performClick();
        payAndComeBack(false);
        assertStillUnpaid();
        assertTrue(offer.isShowing());
    }
}
