package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.location.app.h5.StaticH5Activity;
import com.ck.location.app.h5.VipActivity;
import com.ck.location.app.main.MainActivity;
import com.ck.location.app.main.login.LoginActivity;
import com.ck.location.app.main.setting.SettingActivity;
import com.ck.location.app.order.list.UserOrderActivity;
import com.ck.location.app.service.ApplyRefundActivity;
import com.ck.location.app.service.ContactServiceActivity;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.request.BuyVipRequest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCalls;
import app.api.ApiClient;
import app.databinding.UserInfoBinding;
import app.dialog.ContactDialog;
import app.location.AppPermissions;
import app.util.AppContextHolder;
import app.util.FriendStatusUtils;
import csom.ckaa.location.R;
import server.StubServer;
import testsupport.Backend;
import testsupport.RealTabHost;

/** The 我的 tab of the main screen: the signed-in user and the rows to the account's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class MeFragmentTest {

    StubServer server;
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPermissions.PERMISSIONS);
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        server.stop();
    }

    /** The start-up settings (row switches) as LaunchActivity loads them, then the main screen on the 我的 tab. */
    MeFragment startMeTab() {
        new ApiCalls.StartupTasks().execute();
        Backend.waitFor(() -> AppContextHolder.getContext().getSharedPreferences("share_data", 0).contains("use_view_status"));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabHost) main.get().findViewById(R.id.tabhost)).setCurrentTab(3);
        Backend.waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("我的") != null);
        MeFragment me = (MeFragment) main.get().getSupportFragmentManager().findFragmentByTag("我的");
        layout(me.binding.gridView);
        layout(me.binding.listView);
        return me;
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Clicks the row with that name and returns the intent it started. */
    Intent click(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
                return shadowOf(main.get()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + name);
    }

    static void assertOpens(Class<? extends Activity> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void showsTheSignedInUserAndEachRowOpensItsScreen() {
        UserInfor user = Backend.login(server, "13800000101");
        MeFragment me = startMeTab();

        assertEquals("ID：" + user.getUser_no(), me.binding.countView.getText().toString());
        assertEquals("普通用户", me.binding.timeView.getText().toString());
        assertEquals(View.VISIBLE, me.binding.titleView.getVisibility());
        assertEquals(View.GONE, me.binding.contentLayout.getVisibility());

        assertEquals(List.of("我的订单", "申请退款", "联系客服"), rows(me.binding.gridView));
        assertEquals(List.of("常见问题", "使用教程", "意见反馈", "设置"), rows(me.binding.listView));
        assertOpens(UserOrderActivity.class, click(me.binding.gridView, "我的订单"));
        assertOpens(ApplyRefundActivity.class, click(me.binding.gridView, "申请退款"));
        assertOpens(ContactServiceActivity.class, click(me.binding.gridView, "联系客服"));
        Intent faq = click(me.binding.listView, "常见问题");
        assertOpens(StaticH5Activity.class, faq);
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
        String orderNo = ApiClient.getInstance().buyVip(new BuyVipRequest(3, 2)).blockingFirst().getData().getOrder_no();
        server.markPaid(orderNo);
        MeFragment me = startMeTab();
        Backend.waitFor(FriendStatusUtils::isVip);
        ((TabHost) main.get().findViewById(R.id.tabhost)).setCurrentTab(0);
        ((TabHost) main.get().findViewById(R.id.tabhost)).setCurrentTab(3);
        Backend.waitFor(() -> !me.binding.hasPendingBindings());

        assertEquals("年会员", me.binding.timeView.getText().toString());
        assertEquals(View.GONE, me.binding.titleView.getVisibility());
        assertEquals(View.VISIBLE, me.binding.contentLayout.getVisibility());
        assertTrue(me.binding.statusView.getText().toString().startsWith("会员有效期至："));
        assertEquals(View.GONE, ((UserInfoBinding) me.binding).mLlVip.getVisibility());
    }

    @Test
    public void signedOutTabAsksToLogInAndRowsSwitchedOffByTheServerAreLeftOut() {
        JsonObject flags = (JsonObject) server.store().appPermission();
        flags.addProperty("order_view_status", 0);
        flags.addProperty("use_view_status", 0);
        MeFragment me = startMeTab();

        assertEquals("点击登录", me.binding.countView.getText().toString());
        assertEquals(List.of("申请退款", "联系客服"), rows(me.binding.gridView));
        assertEquals(List.of("常见问题", "意见反馈", "设置"), rows(me.binding.listView));
        me.binding.headerLayout.performClick();
        assertOpens(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity());
        assertOpens(LoginActivity.class, click(me.binding.gridView, "申请退款"));
        me.binding.subtitleView.performClick();
        assertOpens(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity());
    }
}
