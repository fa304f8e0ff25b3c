/*
 * Starts the main screen on its 我的 tab under Robolectric after running the start-up tasks. It
 * checks the user header, the two row lists and the screens their clicks start, for a plain user,
 * a VIP user and a signed-out user. Row names are read from the lists in display order. Each
 * click's intent is taken from the activity's started-activity queue right after the click. Server
 * flags changed before start-up decide which rows appear.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;
import static testsupport.Backend.names;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.location.app.h5.StaticH5Activity;
import com.ck.location.app.h5.VipActivity;
import com.ck.location.app.main.login.LoginActivity;
import com.ck.location.app.main.setting.SettingActivity;
import com.ck.location.app.order.list.UserOrderActivity;
import com.ck.location.app.service.ApplyRefundActivity;
import com.ck.location.app.service.ContactServiceActivity;
import com.ck.location.bean.UserInfor;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.databinding.UserInfoBinding;
import app.dialog.ContactDialog;
import app.util.FriendStatusUtils;
import testsupport.Backend;
import testsupport.BackendCase;
import testsupport.RealTabHost;

/** The 我的 tab of the main screen: the signed-in user and the rows to the account's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class MeFragmentTest extends BackendCase {

    @Before
    public void setUp() {
        Backend.grantPermissions();
    }

    /** The start-up settings (row switches) as LaunchActivity loads them, then the main screen on the 我的 tab. */
    MeFragment startMeTab() {
        Backend.startupTasks();
        startMain();
        // Index 3 selects the 我的 tab; tab(0) is used below to switch away from it and back.
        return tab(3);
    }

    /** Clicks the row with that name and returns the intent it started. */
    Intent click(RecyclerView list, String name) {
        Backend.clickRow(list, name);
        // getNextStartedActivity takes the next intent off the shadow's queue, so each click has
        // to be read before the next one, or intents would pair with the wrong rows.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void showsTheSignedInUserAndEachRowOpensItsScreen() {
        UserInfor user = Backend.login(server, "13800000101");
        MeFragment me = startMeTab();

        // A logged-in user's ID line is the full-width-colon prefix plus the user_no from the
        // login.
        assertEquals("ID：" + user.getUser_no(), me.binding.userIdView.getText().toString());
        // A fresh login is not VIP: the level reads 普通用户, the title view shows and the content
        // layout is hidden, the reverse of what the VIP test expects.
        assertEquals("普通用户", me.binding.userLevelView.getText().toString());
        assertEquals(View.VISIBLE, me.binding.titleView.getVisibility());
        assertEquals(View.GONE, me.binding.contentLayout.getVisibility());

        assertEquals(List.of("我的订单", "申请退款", "联系客服"), names(me.binding.userListView));
        assertEquals(List.of("常见问题", "使用教程", "意见反馈", "设置"), names(me.binding.listView));
        assertOpens(UserOrderActivity.class, click(me.binding.userListView, "我的订单"));
        assertOpens(ApplyRefundActivity.class, click(me.binding.userListView, "申请退款"));
        assertOpens(ContactServiceActivity.class, click(me.binding.userListView, "联系客服"));
        Intent faq = click(me.binding.listView, "常见问题");
        assertOpens(StaticH5Activity.class, faq);
        // All three help rows open StaticH5Activity and differ only by staticH5Type: 1 for 常见问题, 2
        // for 使用教程, 3 for 意见反馈. The default 0 makes a missing extra fail the check.
        assertEquals(1, faq.getIntExtra("staticH5Type", 0));
        assertEquals(2, click(me.binding.listView, "使用教程").getIntExtra("staticH5Type", 0));
        assertEquals(3, click(me.binding.listView, "意见反馈").getIntExtra("staticH5Type", 0));
        assertOpens(SettingActivity.class, click(me.binding.listView, "设置"));

        me.binding.subtitleView.performClick();
        assertOpens(VipActivity.class, shadowOf(main.get()).getNextStartedActivity());
        ((UserInfoBinding) me.binding).mIvAvatar.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContactDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vipUserSeesTheValidityAndNoOpenVipButton() {
        Backend.login(server, "13800000102");
        // The payment is made on the server before the screen starts, so start-up loads a user who
        // is already VIP.
        Backend.payVip(server);
        MeFragment me = startMeTab();
        Backend.waitFor(FriendStatusUtils::isVip);
        // Switching to tab 0 and back to tab 3 happens after the VIP wait, so the 我的 tab is shown
        // again once the app counts the user as VIP. The wait on pending bindings then lets the
        // views take the new values before the asserts.
        tab(0);
        tab(3);
        Backend.waitFor(() -> !me.binding.hasPendingBindings());

        assertEquals("年会员", me.binding.userLevelView.getText().toString());
        assertEquals(View.GONE, me.binding.titleView.getVisibility());
        assertEquals(View.VISIBLE, me.binding.contentLayout.getVisibility());
        assertTrue(me.binding.statusView.getText().toString().startsWith("会员有效期至："));
        // mLlVip hidden means the open-VIP button is gone for a user who already has the year
        // membership.
        assertEquals(View.GONE, ((UserInfoBinding) me.binding).mLlVip.getVisibility());
    }

    @Test
    public void signedOutTabAsksToLogInAndRowsSwitchedOffByTheServerAreLeftOut() {
        // The flags are changed on the server's app-permission object before startMeTab, so the
        // start-up tasks load them. Setting order_view_status and use_view_status to 0 drops 我的订单
        // and 使用教程, leaving two and three rows.
        JsonObject flags = (JsonObject) server.store().appPermission();
        flags.addProperty("order_view_status", 0);
        flags.addProperty("use_view_status", 0);
        MeFragment me = startMeTab();

        // No login happens in this test, so the header shows 点击登录 instead of an ID.
        assertEquals("点击登录", me.binding.userIdView.getText().toString());
        assertEquals(List.of("申请退款", "联系客服"), names(me.binding.userListView));
        assertEquals(List.of("常见问题", "意见反馈", "设置"), names(me.binding.listView));
        me.binding.headerLayout.performClick();
        assertOpens(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity());
        // While signed out, the header, the 申请退款 row and the subtitle each start LoginActivity
        // instead of their own screens.
        assertOpens(LoginActivity.class, click(me.binding.userListView, "申请退款"));
        me.binding.subtitleView.performClick();
        assertOpens(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity());
    }
}
