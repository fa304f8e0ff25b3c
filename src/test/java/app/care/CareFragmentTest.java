/*
 * Drives MainActivity's care tab through whole user flows against the test server. These are:
 * adding a friend and the friend accepting, switching between the gif view and the list, editing a
 * remark and deleting, the add refusals, a friend's reminder messages, and live EventBus events.
 * Each test signs up B and then A, so A is signed in when the tab starts. Later Backend.login
 * calls switch users mid-test, and resume reloads the list as the new user. The checks look at the
 * adapter and row views, the server's store through careList, and the local table through
 * GreenDaoHelper.
 */
package app.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.location.app.newFriend.AddNewFriendActivity;
import com.ck.location.app.notice.NoticeActivity;
import com.ck.location.app.remind.message.LocationReminderMessageActivity;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;
import com.ck.location.db.dao.GreenDaoHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.event.FriendMessageEvent;
import app.databinding.ActionSheetBinding;
import app.databinding.AddCareBindingImpl;
import app.databinding.DialogBindingImpl;
import app.databinding.EditInputBinding;
import app.databinding.CareFriendItemBinding;
import app.util.FriendStatusUtils;
import app.util.PrefsUtils;
import csom.ckaa.location.R;
import server.StubParams;
import testsupport.Backend;
import testsupport.BackendCase;

/** The care tab (CareFragment in MainActivity) and the screens it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CareFragmentTest extends BackendCase {

    static final String PHONE_A = "13800000001";
    static final String PHONE_B = "13800000002";

    /** A (signed in) and B, both signed up before each test. */
    UserInfor a;
    UserInfor b;

    @Before
    public void setUp() {
        // Requests run in turn (each resume asks for the list twice), replies still come through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Backend.grantPermissions();
        // B signs up first, so A's later login leaves A signed in.
        b = Backend.login(server, PHONE_B);
        a = Backend.login(server, PHONE_A);
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers so the trampoline from setUp does not leak into
        // other tests.
        RxJavaPlugins.reset();
    }

    CareFragment startCareTab() {
        startMain();
        CareFragment care = (CareFragment) main.get().getSupportFragmentManager().findFragmentByTag("首页");
        // Waits until the first row's care_uid is no longer 0, the value the own row shows when
        // logged out.
        Backend.waitFor(() -> care.adapter.getItems().get(0).getCare_uid() != 0);
        return care;
    }

    /** Resumes the care tab and waits for the list as the server has it for the signed-in user. */
    void resume(CareFragment care, int rows) {
        // Clears the static flag before pausing and resuming, so the wait only passes on a load
        // from this resume and not on an earlier one.
        CareFragment.careListLoaded = false;
        main.pause().resume();
        // rows includes the own row: a user with one friend gives 2.
        Backend.waitFor(() -> CareFragment.careListLoaded && care.adapter.getItems().size() == rows);
    }

    CareFriendItemBinding row(CareFragment care, int position) {
        // Backend.layout lays out the RecyclerView first, so a view holder exists for the
        // position.
        RecyclerView.ViewHolder holder = Backend.layout(care.binding.recyclerView).findViewHolderForAdapterPosition(position);
        return DataBindingUtil.getBinding(holder.itemView);
    }

    JsonArray careList(int uid) {
        // Reads the care list for uid straight from the server's store, bypassing the app.
        return ((JsonObject) server.store().getCareList(uid)).getAsJsonArray("care_user_info");
    }

    static void click(View view) {
        view.performClick();
        // Runs the main looper after the click, so posted work such as a dialog appears before the
        // next assertion.
        ShadowLooper.idleMainLooper();
    }

    /** The data binding of a shown dialog's content (its views carry no ids). */
    <B extends ViewDataBinding> B shown(Dialog dialog) {
        // Idles first so the dialog opened by the last click is on screen, then takes the binding
        // of the content view's first child.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        return DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void addByPhoneThenTheFriendAcceptsFromNotices() {
        // A pays before the tab starts, so the tab's status load sees a VIP.
        Backend.payVip(server);
        CareFragment care = startCareTab();
        Backend.waitFor(FriendStatusUtils::isVip);

        click(care.getView().findViewById(R.id.tv_add_new_are));
        AddNewFriendActivity add = Backend.follow(main.get(), AddNewFriendActivity.class);
        add.addBinding.inputEdit.setText(PHONE_B);
        click(((AddCareBindingImpl) add.addBinding).tvAdd);
        Backend.waitFor(() -> "添加请求发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The new relation is on the server with status 0 until B answers.
        assertEquals(0, careList(a.getId()).get(0).getAsJsonObject().get("status").getAsInt());

        // B, signed in, sees the unread request on the care tab and accepts it in the notices.
        Backend.login(server, PHONE_B);
        // As B the tab shows only B's own row, and the unread count of 1 is A's request.
        resume(care, 1);
        assertEquals(1, care.binding.getListViewModel().getCount().get());
        click(care.binding.noticeLayout);
        NoticeActivity notices = Backend.follow(main.get(), NoticeActivity.class);
        Backend.waitFor(() -> notices.adapter.getItems().size() == 1);
        // Tapping the request row in the notices accepts it: the row then has status 1, and so
        // does the relation on the server.
        click(Backend.layout(notices.listBinding.recyclerView).findViewHolderForAdapterPosition(0).itemView);
        Backend.waitFor(() -> notices.adapter.getItems().size() == 1 && notices.adapter.getItems().get(0).getStatus() == 1);
        assertEquals(1, careList(a.getId()).get(0).getAsJsonObject().get("status").getAsInt());

        // A's list shows B, with B's place open to a VIP.
        Backend.login(server, PHONE_A);
        // Gives B a location, so A's row for B has an address to show.
        server.store().addLocation(b.getId(), 30.5, 114.3, "武汉市洪山区", System.currentTimeMillis());
        resume(care, 2);
        assertEquals(PHONE_B, row(care, 1).tvName.getText().toString());
        assertEquals("武汉市洪山区", row(care, 1).tvLocation.getText().toString());
        // The local table holds the one friend but not the own row.
        assertEquals(1, GreenDaoHelper.userCareFriendList(a.getId()).size());
        // Lets a second of main-looper time pass for delayed work before checking that the
        // empty-list layout is hidden.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, care.binding.noCareLayout.getVisibility());
        // The service config the tab loaded at start (ContactPicker.loadServiceConfig).
        assertEquals("400-000-0000", PrefsUtils.get(care.getContext(), "contact_service", ""));
        assertEquals("开启位置提醒，好友到达或离开时通知你", PrefsUtils.get(care.getContext(), "remind", ""));
    }

    @Test
    public void gifViewButtonShowsTheListAndTheListButtonBringsTheGifBack() {
        // A and B are friends already, so the list holds the own row and B.
        Backend.befriend(server, a, b);
        CareFragment care = startCareTab();
        Backend.waitFor(() -> care.adapter.getItems().size() == 2);
        // The first pass after a resume shows the gif view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, care.binding.showGifLayout.getVisibility());
        assertEquals(View.GONE, care.binding.recycleContentLayout.getVisibility());

        // iv_show_list swaps the gif view for the list, and iv_show_gif further down swaps back.
        click(care.binding.showGifLayout.findViewById(R.id.iv_show_list));
        assertEquals(View.GONE, care.binding.showGifLayout.getVisibility());
        assertEquals(View.VISIBLE, care.binding.recycleContentLayout.getVisibility());
        assertEquals(PHONE_B, row(care, 1).tvName.getText().toString());

        click(care.binding.recycleContentLayout.findViewById(R.id.iv_show_gif));
        assertEquals(View.VISIBLE, care.binding.showGifLayout.getVisibility());
        assertEquals(View.GONE, care.binding.recycleContentLayout.getVisibility());
    }

    @Test
    public void remarkEditAndDeleteReachListStoreAndServer() {
        Backend.befriend(server, a, b);
        CareFragment care = startCareTab();
        resume(care, 2);

        // tvSetting opens the friend action sheet. Its first item edits the remark, its second
        // opens reminder messages and its third deletes.
        click(row(care, 1).tvSetting);
        ActionSheetBinding sheet = shown(care.friendActionDialog);
        click(sheet.firstText);
        EditInputBinding remark = shown(care.remarkDialog);
        remark.mInputEdit.setText("老爸");
        click(remark.confirmText);
        Backend.waitFor(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        // The remark replaces the phone number in the row and is also saved on the server and in
        // the local row.
        assertEquals("老爸", row(care, 1).tvName.getText().toString());
        assertEquals("老爸", careList(a.getId()).get(0).getAsJsonObject().get("remark_name").getAsString());
        assertEquals("老爸", GreenDaoHelper.userCareFriendList(a.getId()).get(0).getRemark_name());

        click(row(care, 1).tvSetting);
        click(((ActionSheetBinding) shown(care.friendActionDialog)).thirdText);
        click(((DialogBindingImpl) shown(care.deleteFriendDialog)).tvConfirm);
        Backend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete only the own row remains, and both the server list and the local table
        // are empty.
        assertEquals(1, care.adapter.getItems().size());
        assertEquals(0, careList(a.getId()).size());
        assertTrue(GreenDaoHelper.userCareFriendList(a.getId()).isEmpty());
    }

    @Test
    public void refusals_nonVipGate_unknownPhone_friendNotYetAgreed() {
        CareFragment care = startCareTab();
        // The add screen is built on its own rather than opened from the tab, while the tab stays
        // running for the later checks.
        AddNewFriendActivity add = Robolectric.buildActivity(AddNewFriendActivity.class).setup().get();

        // Not VIP: the app's gate answers and nothing reaches the server.
        add.addBinding.inputEdit.setText(PHONE_B);
        click(((AddCareBindingImpl) add.addBinding).tvAdd);
        assertEquals("非VIP添加临时定位的人", ShadowToast.getTextOfLatestToast());
        // The gate refused before any request, so the server holds no relation.
        assertEquals(0, careList(a.getId()).size());

        // VIP, but the phone is nobody's: the server's refusal is shown.
        Backend.payVip(server);
        // Status is reloaded after payment, so the app's gate sees the VIP.
        FriendStatusUtils.updateStatus(add);
        Backend.waitFor(FriendStatusUtils::isVip);
        add.addBinding.inputEdit.setText("13900000009");
        click(((AddCareBindingImpl) add.addBinding).tvAdd);
        Backend.waitFor(() -> "该手机号还未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, careList(a.getId()).size());

        // A friend who has not agreed yet: tapping the row warns instead of opening the track.
        add.addBinding.inputEdit.setText(PHONE_B);
        click(((AddCareBindingImpl) add.addBinding).tvAdd);
        // The request goes through: the server gains the pending relation, and the tab shows it
        // after a resume.
        Backend.waitFor(() -> careList(a.getId()).size() == 1);
        resume(care, 2);
        click(row(care, 1).rootLayout);
        Backend.waitFor(() -> care.warningDialog != null && care.warningDialog.isShowing());
        // message belongs to the dialog's reused view, so the later check reads it again after the
        // dialog is shown once more.
        TextView message = DialogCustomViewExtKt.getCustomView(care.warningDialog).findViewById(R.id.tv_content);
        assertEquals("对方还未同意你的请求", message.getText().toString());
        // No activity was started, so the friend's track stays closed.
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // The friend refuses: the same dialog now gives the server's new message.
        care.warningDialog.dismiss();
        // B answers with 2 as the last argument, and the dialog then gives the refusal message;
        // the live-events test answers with 1.
        server.store().sendActionMessage(b.getId(), careList(a.getId()).get(0).getAsJsonObject().get("id").getAsLong(), 1, 0, 2);
        click(row(care, 1).rootLayout);
        Backend.waitFor(() -> care.warningDialog.isShowing());
        assertEquals("对方拒绝了你的请求", message.getText().toString());
    }

    @Test
    public void reminderMessagesOfAFriendFromTheActionSheet() {
        // befriend returns the care relation id, which the reminder below uses as care_id.
        long careId = Backend.befriend(server, a, b);
        JsonObject reminder = new JsonObject();
        reminder.addProperty("care_id", careId);
        reminder.addProperty("latitude", 30.5);
        reminder.addProperty("longitude", 114.3);
        reminder.addProperty("radius", 500);
        reminder.addProperty("location_address", "学校");
        reminder.addProperty("status", 1);
        // Sets an active reminder (status 1) at the point where B's location is added next; the
        // test then expects one arrival message for A.
        server.store().setLocationReminder(a.getId(), new StubParams(reminder));
        server.store().addLocation(b.getId(), 30.5, 114.3, "学校", System.currentTimeMillis());
        CareFragment care = startCareTab();
        resume(care, 2);

        click(row(care, 1).tvSetting);
        // The second item opens LocationReminderMessageActivity; loading its messages leaves them
        // with is_read 1 on the server.
        click(((ActionSheetBinding) shown(care.friendActionDialog)).secondText);
        Backend.waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        LocationReminderMessageActivity messages = Backend.follow(main.get(), LocationReminderMessageActivity.class);
        Backend.waitFor(() -> messages.adapter.getItems().size() == 1);
        assertEquals("到达提醒", messages.adapter.getItems().get(0).getTitle());
        assertEquals(1, ((JsonArray) server.store().getRemindMessages(a.getId(), 1)).get(0).getAsJsonObject().get("is_read").getAsInt());
    }

    @Test
    public void liveEventsCountRefetchMarkAndLogout() {
        // A adds B by phone, leaving a pending relation with no acceptance yet.
        server.store().addByPhone(a.getId(), PHONE_B);
        CareFragment care = startCareTab();
        resume(care, 2);
        // The unread count before any event, the baseline for the +1 below.
        int unread = care.binding.getListViewModel().getCount().get();

        // The websocket's "user_action_message" (B answered): one more unread and the list again.
        server.store().sendActionMessage(b.getId(), careList(a.getId()).get(0).getAsJsonObject().get("id").getAsLong(), 1, 0, 1);
        server.store().addLocation(b.getId(), 30.5, 114.3, "武汉市洪山区", System.currentTimeMillis());
        // Event type 3 with this action raises the count by one at once and refetches the list,
        // which then carries B's new address.
        EventBus.getDefault().post(new FriendMessageEvent(3, "user_action_message"));
        assertEquals(unread + 1, care.binding.getListViewModel().getCount().get());
        Backend.waitFor(() -> "武汉市洪山区".equals(care.adapter.getItems().get(1).getLocation_address()));
        // The adapter holds the address, but the row shows the upgrade text because A is not a
        // VIP.
        assertEquals("开通VIP可定位目标轨迹", row(care, 1).tvLocation.getText().toString()); // A is not VIP

        // A reminder touch of B marks B's row; logging out leaves only the own row.
        EventBus.getDefault().post(new FriendMessageEvent(4, b.getId()));
        assertTrue(care.adapter.getItems().get(1).isHasNewMessage());
        IApplication.getInstance().setUserInfor(null);
        // Type 1 with no user set cuts the list down to the own row, whose care_uid is 0.
        EventBus.getDefault().post(new FriendMessageEvent(1));
        // The list change is checked only after the main looper has run.
        ShadowLooper.idleMainLooper();
        assertEquals(1, care.adapter.getItems().size());
        assertEquals(0, care.adapter.getItems().get(0).getCare_uid());
    }
}
