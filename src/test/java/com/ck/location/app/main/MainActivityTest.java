/*
 * Drives the main screen against the test backend, with the tab host shadows replaced by
 * RealTabHost so tab switches take effect. Tests log users in, optionally add a friend and run the
 * start-up tasks before the screen starts, then poll with until and read dialogs back with shown
 * to follow the chain of dialogs a non-VIP user meets. Static flags on IApplication carry state
 * across screens and tests, so setUp clears isShowCoupon. Events are posted on the default
 * EventBus directly, as other screens would post them.
 */
package com.ck.location.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.shown;
import static testsupport.Backend.until;
import static testsupport.Backend.assertOpens;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ck.location.app.h5.StaticH5Activity;
import com.ck.location.app.h5.VipActivity;
import com.ck.location.app.service.HeartbeatService;
import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.dialog.CareDialog;
import app.dialog.ContactDialog;
import app.dialog.CountDownDialog;
import app.dialog.SpecialDiscountDialog;
import app.dialog.VipDialog;
import app.event.CouponVisibilityEvent;
import app.event.FriendMessageEvent;
import app.popup.CouponPopup;
import app.util.PrefsUtils;
import csom.ckaa.location.R;
import testsupport.Backend;
import testsupport.BackendCase;
import testsupport.RealTabHost;

/** The main screen: the upsell a non-VIP user gets, its events, launch(...) and onNewIntent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class MainActivityTest extends BackendCase {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.laterRun();
        // isShowCoupon is static and would otherwise carry over from the previous test.
        IApplication.isShowCoupon = false;
    }

    /** A non-VIP user with a friend: the care dialog (server text, friend), then VipDialog, then on close SpecialDiscountDialog. */
    @Test
    public void nonVipUserWithFriendGetsCareThenVipDialogs() {
        UserInfor friend = Backend.login(server, "13800000002");
        UserInfor user = Backend.login(server, "13800000001");
        // The friend is added by its name, which the care dialog later shows in its name field.
        server.store().addByPhone(user.getId(), friend.getName());
        Backend.startupTasks();

        startMain();
        // Waiting for VipDialog, which follows the care dialog, means the care dialog is already
        // up when it is read.
        until(() -> shown(VipDialog.class) != null);
        CareDialog care = shown(CareDialog.class);
        assertNotNull(care);
        assertEquals("13800000002", ((TextView) care.findViewById(R.id.tv_care_name)).getText().toString());
        assertEquals("开通会员后可以查看好友的实时位置和轨迹", ((TextView) care.findViewById(R.id.tv_care_content)).getText().toString());
        // The true default means a missing key fails the check; false shows the care dialog was
        // marked as shown.
        assertEquals(false, PrefsUtils.get(app, "importance_view_status", true));
        assertEquals(3, IApplication.vipInfo.getLevel());

        VipDialog vip = shown(VipDialog.class);
        vip.findViewById(R.id.id_rl_close).performClick();
        // Closing VipDialog is what brings SpecialDiscountDialog up.
        until(() -> shown(SpecialDiscountDialog.class) != null);

        // The care dialog stays open beneath the others, so its open-VIP button can still be
        // clicked last.
        care.findViewById(R.id.tv_care_open_vip).performClick();
        assertFalse(care.isShowing());
        assertOpens(VipActivity.class, shadowOf(main.get()).getNextStartedActivity());
    }

    /**
     * The server turns the coupon on: the countdown dialog; "use coupon" opens VipActivity, and on
     * leaving it the care tab shows the coupon popup. The care dialog put off for the countdown
     * shows when the screen comes back, and is marked shown.
     */
    @Test
    public void couponCountDownThenCouponPopup() {
        ((JsonObject) server.store().appPermission()).addProperty("coupon_view_status", 1);
        UserInfor friend = Backend.login(server, "13800000002");
        UserInfor user = Backend.login(server, "13800000001");
        server.store().addByPhone(user.getId(), friend.getName());
        Backend.startupTasks();

        startMain();
        // With coupon_view_status on, the countdown dialog comes ahead of the care dialog.
        until(() -> shown(CountDownDialog.class) != null);
        CountDownDialog countDown = shown(CountDownDialog.class);
        // The price text is built from the same vipInfo price the app loaded from the server.
        assertEquals("券后价 ¥" + IApplication.vipInfo.getPrice(), ((TextView) countDown.findViewById(R.id.tv_count_down_price)).getText().toString());
        assertTrue(IApplication.isShowCountDown);

        countDown.findViewById(R.id.tv_use_coupon).performClick();
        assertFalse(countDown.isShowing());
        assertOpens(VipActivity.class, shadowOf(main.get()).getNextStartedActivity());
        assertTrue(IApplication.isShowCoupon);
        EventBus.getDefault().post(new CouponVisibilityEvent(true)); // as VipActivity's exitActivity posts on leaving
        until(() -> CouponPopup.isShowing("CareFragment"));

        // pendingCareDialog turns true while the care dialog is held back; pausing and resuming
        // the screen is what shows it.
        until(() -> main.get().pendingCareDialog);
        main.pause().resume();
        assertNotNull(shown(CareDialog.class));
        assertEquals(false, PrefsUtils.get(app, "importance_view_status", true));
    }

    /** FriendMessageEvent 5 (login screen) and 6 (logged in); launch(...) into the running screen; the contact dialog's call and feedback. */
    @Test
    public void eventsLaunchAndContactDialog() {
        MainActivity activity = startMain();
        com.ck.location.ui.FragmentTabHost tabs = ((app.databinding.TabHostBinding) activity.binding).tabHost;

        // The intent launch starts carries the index 2 and from MainActivity; fed back through
        // newIntent it selects the third tab, tagged 安全.
        MainActivity.launch(activity, 1, 2, null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("index", -1));
        assertEquals("MainActivity", intent.getStringExtra("from"));
        main.newIntent(intent);
        assertEquals("安全", tabs.getCurrentTabTag());

        // 2 from PaySuccessActivity opens the online service chat, which needs a user
        main.newIntent(new Intent(activity, MainActivity.class).putExtra("type", 2).putExtra("from", "PaySuccessActivity"));
        // No user is logged in yet at this point, so asking for the service chat ends with this
        // toast.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        IApplication.isShowCoupon = true;
        EventBus.getDefault().post(new FriendMessageEvent(5));
        // Event 5 clears the coupon flag set just above.
        assertFalse(IApplication.isShowCoupon);

        Backend.login(server, "13800000001");
        // Clearing earlier recorded starts makes the next recorded service the one event 6 starts.
        shadowOf(app).clearStartedServices();
        EventBus.getDefault().post(new FriendMessageEvent(6));
        assertEquals(HeartbeatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Event 6 also returns to the first tab and, for the non-VIP user just logged in, brings
        // up VipDialog.
        assertEquals("首页", tabs.getCurrentTabTag());
        until(() -> shown(VipDialog.class) != null);

        // The contact number is stored before the dialog opens, so the call button dials it.
        PrefsUtils.put(app, "contact_service", "400-000-0000");
        activity.showContactDialog();
        ContactDialog contact = shown(ContactDialog.class);
        contact.findViewById(R.id.tv_phone_service).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        // A fresh dialog is opened for the feedback button after the call.
        activity.showContactDialog();
        shown(ContactDialog.class).findViewById(R.id.tv_feedback).performClick();
        Intent feedback = assertOpens(StaticH5Activity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals(StaticH5Activity.TYPE_FEEDBACK, feedback.getIntExtra("staticH5Type", -1));
    }
}
