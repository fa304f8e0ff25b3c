/*
 * End-to-end tests of location reminders set for a friend, run against the test backend from
 * BackendCase. The first test walks the screens in order: the messages list, then settings, then
 * edit, then the map picker, whose result is handed back to the edit screen by hand. It then moves
 * the friend's stored location into and out of the radius while the heartbeat service runs,
 * expecting an arrival message and then a leave notification. The second test creates a reminder
 * directly through ApiClient and switches it off from the settings list. tearDown destroys the
 * heartbeat and clears the app's user.
 */
package com.ck.location.app.remind.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.model.LatLng;
import com.ck.location.app.remind.message.LocationReminderMessageActivity;
import com.ck.location.app.service.HeartbeatService;
import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import androidx.databinding.DataBindingUtil;

import app.api.ApiClient;
import app.databinding.BaseReminderBinding;
import app.databinding.EditNameBinding;
import com.ck.location.bean.LocationReminder;
import app.databinding.TitleBarListBinding;
import testsupport.Backend;
import testsupport.BackendCase;

@RunWith(RobolectricTestRunner.class)
public class LocationReminderSettingActivityTest extends BackendCase {

    ServiceController<HeartbeatService> heartbeat;

    @Before
    public void setUp() {
        // Notifications are allowed up front so the leave alert at the end can be posted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        if (heartbeat != null) heartbeat.destroy();
        // Clearing the signed-in user keeps one test's login from carrying into the next test.
        IApplication.getInstance().setUserInfor(null);
    }

    /**
     * A reminder set for a friend through the screens (messages -> settings -> add -> place on the
     * map) fires when the friend's point enters its radius: the messages screen lists it; leaving
     * again shows a system notification.
     */
    @Test
    public void reminderForFriendFiresWhenFriendEntersRadius() {
        UserInfor friend = Backend.login(server, "13800000041");
        // The friend logs in first and me logs in last; the screens below act for me.
        UserInfor me = Backend.login(server, "13800000042");
        Backend.befriend(server, me, friend);
        // The friend's row from my care list, as JSON, is the userFriend extra each reminder
        // screen is started with here.
        String friendJson = careRow(me).toString();
        heartbeat = Backend.startHeartbeat();
        // Waits until the heartbeat's socket is connected, before any reminder exists or any
        // location changes.
        Backend.waitForSocket(heartbeat);

        LocationReminderMessageActivity messages = Robolectric.buildActivity(LocationReminderMessageActivity.class,
                new Intent().putExtra("userFriend", friendJson)).setup().get();
        // Each click only records a started intent; Robolectric does not launch it. The test
        // therefore builds each next activity from the intent the previous one started.
        messages.listBinding.includedItem.mLayoutRight.performClick();
        LocationReminderSettingActivity settings = Robolectric.buildActivity(LocationReminderSettingActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        ((TitleBarListBinding) settings.pageBinding).valueText.performClick();
        EditLocationRemindActivity edit = Robolectric.buildActivity(EditLocationRemindActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        edit.editBinding.titleBar.mLayoutRight.performClick();
        // The map picker is started for a result, so its intent is kept in order to hand the
        // result back later.
        Intent toPlace = shadowOf(edit).getNextStartedActivityForResult().intent;
        RewindLocationActivity place = Robolectric.buildActivity(RewindLocationActivity.class, toPlace).setup().get();
        // Picks the reminder's centre on the map. The seek bar then sets the radius before the
        // title bar confirms the choice.
        place.aMap.performMapClick(new LatLng(30.30, 120.30));
        place.mapBinding.seekBar.setProgress(200);
        place.mapBinding.titleBar.mLayoutRight.performClick();
        // Robolectric does not route results between activities, so the picker's result code and
        // intent are delivered to the edit screen manually.
        shadowOf(edit).receiveResult(toPlace, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        edit.editBinding.etInput.setText("家");
        ((EditNameBinding) edit.editBinding).mLayoutContent.performClick();
        // Saving the name finishes the edit screen; waiting for that keeps the store check below
        // from running ahead of the save.
        Backend.waitFor(edit::isFinishing);

        // Exactly one reminder stored for me shows that the walk through the screens saved it
        // once.
        List<?> reminders = (List<?>) server.store().getReminders(me.getId(), 0);
        assertEquals(1, reminders.size());

        // This point lies 0.001 degrees off the chosen centre in both directions, which the test
        // expects to be inside the radius. The reopened messages screen should then list an
        // arrival message.
        server.store().addLocation(friend.getId(), 30.301, 120.301, "near", System.currentTimeMillis());
        LocationReminderMessageActivity again = Robolectric.buildActivity(LocationReminderMessageActivity.class,
                new Intent().putExtra("userFriend", friendJson)).setup().get();
        Backend.waitFor(() -> again.adapter.getItems().size() == 1);
        assertTrue(again.adapter.getItems().get(0).getMessage().contains("已到达"));

        // A point roughly a degree away takes the friend out of the radius. This change is
        // expected to surface as a system notification rather than on a screen.
        server.store().addLocation(friend.getId(), 31.0, 121.0, "far", System.currentTimeMillis());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls the shadow notification manager until exactly one notification has been posted.
        Backend.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT).contains("已离开"));
    }

    JsonObject careRow(UserInfor me) {
        // Takes the first entry of care_user_info. Each test befriends exactly one user, so that
        // entry is the friend.
        return ((JsonObject) server.store().getCareList(me.getId())).getAsJsonArray("care_user_info").get(0).getAsJsonObject();
    }

    /** The row switch of the settings list turns the friend's reminder off on the server. */
    @Test
    public void rowSwitchTurnsReminderOff() {
        UserInfor friend = Backend.login(server, "13800000043");
        UserInfor me = Backend.login(server, "13800000044");
        // befriend returns the care id, which the reminder request is keyed to once cast to int.
        long careId = Backend.befriend(server, me, friend);
        LocationReminder reminder = new LocationReminder();
        reminder.setLatitude(30.3);
        reminder.setLongitude(120.3);
        reminder.setRadius(300);
        reminder.setLocation_address("公司");
        // blockingFirst waits until the server has stored the reminder, before the settings screen
        // loads its list.
        ApiClient.getInstance().setLocationReminder(
                EditLocationRemindActivity.request(reminder, (int) careId, "公司", 1)).blockingFirst();

        LocationReminderSettingActivity settings = Robolectric.buildActivity(LocationReminderSettingActivity.class,
                new Intent().putExtra("userFriend", careRow(me).toString())).setup().get();
        // The list fills asynchronously. One child means the reminder row is laid out and has a
        // binding to fetch.
        Backend.waitFor(() -> settings.pageBinding.recyclerView.getChildCount() == 1);
        BaseReminderBinding row = DataBindingUtil.getBinding(settings.pageBinding.recyclerView.getChildAt(0));
        row.enabledSwitch.performClick();

        // The adapter item's status turning 0 shows the toggle went through. The store is then
        // read to confirm the change on the server side.
        Backend.waitFor(() -> settings.adapter.getItems().get(0).getStatus() == 0);
        // Gson turns the stored reminders into a JSON tree, so the status field can be read by
        // name.
        JsonObject stored = new com.google.gson.Gson().toJsonTree(server.store().getReminders(me.getId(), 0))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(0, stored.get("status").getAsInt());
    }
}
