/*
 * Checks how a screen that needs a user reacts when it starts. With no signed-in user it opens a
 * login screen and finishes, and it picks the SMS login when no SIM is ready. With GPS off it
 * first shows a dialog and waits. The shared setup turns GPS on and makes the SIM ready, so each
 * test switches off only the condition it checks.
 */
package com.ck.location.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ck.location.app.main.login.Login2Activity;
import com.ck.location.app.main.login.LoginActivity;
import com.ck.location.app.newFriend.AddNewFriendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.Backend;
import testsupport.BackendCase;

/** The login check every screen runs (BaseActivity.checkLoginState), on a screen that needs a user. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends BackendCase {

    Application app;
    LocationManager locationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
    }

    /**
     * Pops the next started intent from the activity's shadow, so a second call sees the one after
     * it. An explicit intent yields its class name, an implicit one such as the location settings
     * yields its action, and no intent yields null.
     */
    String nextStarted(BaseActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        AddNewFriendActivity screen = Robolectric.buildActivity(AddNewFriendActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), nextStarted(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutSimTheSmsLoginOpens() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_ABSENT);
        AddNewFriendActivity screen = Robolectric.buildActivity(AddNewFriendActivity.class).setup().get();

        assertEquals(Login2Activity.class.getName(), nextStarted(screen));
    }

    @Test
    public void gpsOffAsksForGpsFirstThenLogsIn() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<AddNewFriendActivity> controller = Robolectric.buildActivity(AddNewFriendActivity.class).setup();
        AddNewFriendActivity screen = controller.get();

        assertTrue(screen.locationDialog.isShowing());
        assertFalse(screen.isFinishing());
        assertNull(nextStarted(screen));
        // The dialog's right button opens the system location settings; a null view is enough to
        // call it here.
        screen.locationDialog.rightClick(null);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(screen));

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Turning GPS on alone starts nothing. Pausing and resuming makes the screen run its check
        // again, which now finds no user and goes to login.
        controller.pause().resume();
        assertEquals(LoginActivity.class.getName(), nextStarted(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loggedInUserStays() {
        Backend.login(server, "13800000063");
        AddNewFriendActivity screen = Robolectric.buildActivity(AddNewFriendActivity.class).setup().get();

        assertFalse(screen.isFinishing());
        assertEquals(1, screen.vipLevel);
    }
}
