/*
 * Robolectric tests of the refund form, run against the test backend. Each test creates orders on
 * the server and opens the form with open(), which waits for the order list to arrive. The form is
 * then filled through two helpers. choose() taps a row and picks a line from the popup list it
 * opens. attachVoucher() answers the image picker with a file from the cache directory. The first
 * test checks the refund record the server stores and the success screen's answer that closes the
 * form. The second checks that submitting is refused twice without anything reaching the store.
 */
package com.ck.location.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.ck.location.app.order.result.RefundApplySuccessActivity;
import com.ck.location.bean.UserInfor;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.databinding.OrderDetailBinding;
import csom.ckaa.location.R;
import testsupport.Backend;
import testsupport.BackendCase;

/**
 * The refund form: pick one of the paid orders and a reason, attach a voucher image, submit
 * (multipart applyRefund) -> RefundApplySuccessActivity. Its checks refuse a form without a
 * reason or without a voucher before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyRefundActivityTest extends BackendCase {

    /**
     * The user logged in before each test; serverOrder reads this user's orders.
     */
    UserInfor me;
    ActivityController<ApplyRefundActivity> controller;
    ApplyRefundActivity form;

    @Before
    public void setUp() {
        me = Backend.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    JsonObject serverOrder(String orderNo) {
        // Searches the list the store returns for arguments 1 and 10 by order_no. It fails the
        // test with the order number when no entry matches.
        for (Object o : ((JsonObject) server.store().getOrderList(me.getId(), 1, 10)).getAsJsonArray("list")) {
            JsonObject order = (JsonObject) o;
            if (order.get("order_no").getAsString().equals(orderNo)) return order;
        }
        throw new AssertionError(orderNo);
    }

    void open() {
        controller = Robolectric.buildActivity(ApplyRefundActivity.class).setup();
        form = controller.get();
        // Waiting for orderListResponse keeps choose() from opening the drop-down before the
        // orders have arrived.
        Backend.waitFor(() -> form.orderListResponse != null);
    }

    /** Taps a row and then the given line of the drop-down it opens. */
    String choose(View row, int line) {
        row.performClick();
        // The drop-down is a popup window, so its ListView is reached through the application
        // shadow's latest popup rather than through the activity's views.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Reads the line's text before clicking, so the caller can compare it with what the form
        // then shows.
        String text = (String) list.getAdapter().getItem(line);
        list.performItemClick(null, line, line);
        return text;
    }

    /** The voucher picker (image/*) answers with one picture. */
    void attachVoucher() throws Exception {
        // The storage permission is granted before the click that starts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.refundBinding.closeIcon.performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(form.getCacheDir(), "voucher.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        // The picker's answer is delivered by hand as a file Uri. The second image row turning
        // visible shows that the form took the picture.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(View.VISIBLE, form.refundBinding.imageRow2.getVisibility());
    }

    @Test
    public void refundOfTheChosenPaidOrderReachesTheServer() throws Exception {
        // Three orders are created: a paid month order, an unpaid one, and a paid year order
        // created last.
        String monthPaid = Backend.order(server, 1, 1, true);
        Backend.order(server, 2, 2, false);
        Backend.order(server, 3, 2, true);
        open();

        // newest first, unpaid left out: [prompt, year order, month order]
        String label = choose(form.refundBinding.imageContainer, 2);
        assertTrue(label, label.startsWith("月度会员 19.9元"));
        assertEquals(label, form.refundBinding.orderNo.getText().toString());
        String reason = choose(form.refundBinding.imageRow1, 1);
        attachVoucher();
        ((OrderDetailBinding) form.refundBinding).submitButton.performClick();

        // Submitting is asynchronous: the success screen is started for a result only after the
        // upload has answered.
        Backend.waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent success = shadowOf(form).getNextStartedActivityForResult().intent;
        assertOpens(RefundApplySuccessActivity.class, success);
        // The success screen receives the chosen order as a JSON extra that contains its number.
        assertTrue(success.getStringExtra("userOrder").contains(monthPaid));
        JsonArray refunds = server.store().refunds();
        assertEquals(1, refunds.size());
        JsonObject refund = refunds.get(0).getAsJsonObject();
        // The refund is tied to the order's server id, found here by order number.
        assertEquals(serverOrder(monthPaid).get("id").getAsLong(), refund.get("order_id").getAsLong());
        assertEquals(reason, refund.get("refund_reason").getAsString());
        assertEquals(1, refund.getAsJsonArray("images").size());
        // The store records each uploaded part as its field name and file name followed by more
        // data, separated by colons. The prefix shows the voucher was sent as the first images
        // part.
        assertTrue(refund.getAsJsonArray("images").get(0).getAsString().startsWith("images[0]:voucher.png:"));
        // After the refund request, the order's status on the server reads 4.
        assertEquals(4, serverOrder(monthPaid).get("order_status").getAsInt());

        // the success screen's button answers 2201, which closes the form too
        ActivityController<RefundApplySuccessActivity> done = Robolectric.buildActivity(RefundApplySuccessActivity.class, success).setup();
        // onLogoffClick is the success screen's button handler. Its result is passed to the form
        // by hand, since Robolectric does not route it.
        done.get().onLogoffClick();
        shadowOf(form).receiveResult(success, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
        assertTrue(form.isFinishing());
        done.destroy();
    }

    @Test
    public void formWithoutReasonOrVoucherIsRefused() throws Exception {
        Backend.order(server, 3, 1, true);
        open();
        choose(form.refundBinding.imageContainer, 1);
        attachVoucher();
        OrderDetailBinding binding = (OrderDetailBinding) form.refundBinding;

        // No reason has been chosen yet, so submitting only shows a toast.
        binding.submitButton.performClick();
        assertEquals(form.getString(R.string.select_refund_reason), ShadowToast.getTextOfLatestToast());
        choose(form.refundBinding.imageRow1, 0); // the prompt line is no reason
        binding.submitButton.performClick();
        assertEquals(form.getString(R.string.select_refund_reason), ShadowToast.getTextOfLatestToast());

        // A real reason is chosen. Clicking image1View then drops the voucher attached earlier, as
        // the next toast shows, so the voucher check is reached.
        choose(form.refundBinding.imageRow1, 2);
        binding.image1View.performClick();
        binding.submitButton.performClick();
        assertEquals(form.getString(R.string.please_upload_payment_voucher), ShadowToast.getTextOfLatestToast());
        // None of the three refused submits left a refund in the store.
        assertEquals(0, server.store().refunds().size());
    }
}
