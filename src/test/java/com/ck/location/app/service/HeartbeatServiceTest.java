/*
 * Tests of HeartbeatService, started as the launcher starts it, together with the
 * AppLocationService it starts in turn. setUp grants location permissions and enables the GPS
 * provider. startServices builds both services, and the tests then feed fixes with Backend.fix and
 * poll the server's location log or the local store for signed-out fixes. The cases cover the
 * socket path, the offline upload path, signing in after a fix, low memory, a pushed friend
 * request reaching EventBus subscribers, and signing out. tearDown destroys both services and
 * clears the user.
 */
package com.ck.location.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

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

import com.ck.location.db.dao.GreenDaoHelper;
import app.location.AppPermissions;
import testsupport.Backend;
import testsupport.BackendCase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.event.FriendMessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatServiceTest extends BackendCase {

    Application app;
    ServiceController<HeartbeatService> heartbeat;
    ServiceController<AppLocationService> locating;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppPermissions.LOCATION_PERMISSIONS);
        // Marks the GPS provider enabled in the shadow LocationManager before any service starts.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        if (heartbeat != null) heartbeat.destroy();
        if (locating != null) locating.destroy();
        // Clears the app's user so a login does not leak into the next test.
        IApplication.getInstance().setUserInfor(null);
    }

    /** HeartbeatService as the launcher starts it, with the location service it starts. */
    void startServices() {
        heartbeat = Backend.startHeartbeat();
        // HeartbeatService starts the location service through an intent, which Robolectric only
        // records. The test checks that intent's class and builds the service from that same
        // intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppLocationService.class.getName(), started.getComponent().getClassName());
        // create followed by startCommand with flags 0 and start id 1 runs the service as a start
        // request would.
        locating = Robolectric.buildService(AppLocationService.class, started).create().startCommand(0, 1);
    }

    int storedPoints(int uid) {
        // Asks for the user's own log over the span from 0 to Long.MAX_VALUE and reads its total
        // field.
        JsonObject log = (JsonObject) server.store().getLocationLog(uid, uid, 0, Long.MAX_VALUE, 1, 100);
        return log.get("total").getAsInt();
    }

    @Test
    public void fixReachesServerThroughSocket() {
        UserInfor me = Backend.login(server, "13800000021");
        startServices();
        // The socket is connected before the fix, since this case expects the point to go out over
        // it.
        Backend.waitForSocket(heartbeat);

        Backend.fix(30.25, 120.16);

        Backend.waitFor(() -> storedPoints(me.getId()) == 1);
        JsonObject point = ((JsonObject) server.store().getLocationLog(me.getId(), me.getId(), 0, Long.MAX_VALUE, 1, 10))
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // Only the latitude is compared, within 1e-9.
        assertEquals(30.25, point.get("latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void fixWithSocketDownGoesThroughOfflineUpload() throws Exception {
        UserInfor me = Backend.login(server, "13800000022");
        startServices();
        Backend.waitForSocket(heartbeat);
        // closeBlocking returns once the socket is closed. The fix below therefore cannot use it,
        // and the point must still reach the server.
        heartbeat.get().webSocketClient.closeBlocking();

        Backend.fix(30.25, 120.16);

        Backend.waitFor(() -> storedPoints(me.getId()) == 1);
    }

    /** Fixes taken while nobody is signed in wait in the local store and go up after sign-in, when the heartbeat opens the socket. */
    @Test
    public void fixWhileSignedOutIsUploadedAfterSignIn() {
        startServices();
        Backend.fix(30.25, 120.16);
        // findUnLoginLocation(-1, -1) reads fixes stored while signed out; one entry means the fix
        // was kept locally.
        Backend.waitFor(() -> GreenDaoHelper.findUnLoginLocation(-1, -1).size() == 1);

        // The test only signs in here; both the upload and the socket connection must follow from
        // this login.
        UserInfor me = Backend.login(server, "13800000023");

        Backend.waitFor(() -> storedPoints(me.getId()) == 1);
        Backend.waitForSocket(heartbeat);
    }

    /** Low memory stops the service itself rather than leaving it running with nothing working. */
    @Test
    public void lowMemoryStopsTheService() {
        Backend.login(server, "13800000027");
        startServices();
        // onLowMemory is called directly, and the shadow records whether the service stopped
        // itself.
        heartbeat.get().onLowMemory();
        assertTrue(shadowOf(heartbeat.get()).isStoppedBySelf());
    }

    /** Posted app events, as the screens receive them. */
    public static class Events {
        /**
         * A CopyOnWriteArrayList lets events be added from a delivering thread while the test
         * thread reads the list.
         */
        final List<FriendMessageEvent> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(FriendMessageEvent event) {
            got.add(event);
        }
    }

    /** A friend request pushed over the socket reaches the screens as a message event. */
    @Test
    public void friendRequestPushIsPostedToScreens() {
        UserInfor asker = Backend.login(server, "13800000024");
        UserInfor me = Backend.login(server, "13800000025");
        startServices();
        Backend.waitForSocket(heartbeat);
        Events events = new Events();
        // Registering happens before the push. The finally block unregisters, so the default bus
        // keeps no subscriber from this test.
        EventBus.getDefault().register(events);
        try {
            // asker adds me by phone, which produces the request that the server pushes.
            server.store().addByPhone(asker.getId(), "13800000025");
            // Waits for any event of type 3; the payload is then read from the first recorded
            // event.
            Backend.waitFor(() -> events.got.stream().anyMatch(e -> e.getType() == 3));
            assertEquals("user_add_message", events.got.get(0).getPayload());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** Signing out closes the socket; later fixes wait in the local store instead of reaching the old user. */
    @Test
    public void signOutClosesSocketAndKeepsFixesLocal() {
        UserInfor me = Backend.login(server, "13800000026");
        startServices();
        Backend.waitForSocket(heartbeat);

        // Clearing the user and then posting a type 1 FriendMessageEvent together make up the
        // sign-out this test drives.
        IApplication.getInstance().setUserInfor(null);
        EventBus.getDefault().post(new FriendMessageEvent(1));
        Backend.fix(30.25, 120.16);

        Backend.waitFor(() -> GreenDaoHelper.findUnLoginLocation(-1, -1).size() == 1);
        // A null webSocketClient shows the socket was dropped, and the old user's server log stays
        // empty.
        assertEquals(null, heartbeat.get().webSocketClient);
        assertEquals(0, storedPoints(me.getId()));
    }
}
