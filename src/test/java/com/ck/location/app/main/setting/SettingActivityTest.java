/*
 * Checks how the settings screen depends on login and what its logout does. Logged out, the logout
 * text is hidden and the close-account row is absent. Logged in, with a running heartbeat service
 * whose socket has connected, clicking logout clears the user and cached token, drops the
 * service's socket and finishes the screen. The service controller is kept in a field so tearDown
 * can destroy it after every test; it stays null in the logged-out test.
 */
package com.ck.location.app.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ck.location.app.service.HeartbeatService;
import com.ck.location.application.IApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import app.databinding.ListBindingBase;
import app.util.KvStore;
import testsupport.Backend;
import testsupport.BackendCase;

// Rewritten by issue 10 from the test names after an accidental overwrite (see DECISIONS.md): issue 6 to check.
/** Logout from the settings screen (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends BackendCase {

    ServiceController<HeartbeatService> heartbeat;

    @After
    public void tearDown() {
        if (heartbeat != null) heartbeat.destroy();
    }

    /**
     * Looks for the label among the list's row names, as read by Backend.names from the binding's
     * RecyclerView.
     */
    static boolean hasRow(SettingActivity settings, String label) {
        return Backend.names(((ListBindingBase) settings.binding).mRecyclerView).contains(label);
    }

    @Test
    public void loggedOutSettingsOfferNoLogoutAndNoAccountClose() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, ((ListBindingBase) settings.binding).mLogoutText.getVisibility());
        assertFalse(hasRow(settings, "注销账号"));
    }

    @Test
    public void logoutLeavesNoUserNoTokenAndStopsTheHeartbeat() {
        // Order matters: login first, then start the service and wait for its socket, so the later
        // null check proves logout closed a live socket.
        Backend.login(server, "13800000064");
        heartbeat = Backend.startHeartbeat();
        Backend.waitForSocket(heartbeat);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(hasRow(settings, "注销账号"));
        View logout = ((ListBindingBase) settings.binding).mLogoutText;
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        // Logout completes asynchronously, so the test polls until the service's socket field is
        // cleared.
        Backend.waitFor(() -> heartbeat.get().webSocketClient == null);
        assertNull(IApplication.getInstance().getUserInfor());
        assertNull(KvStore.getCachedString("token"));
        // After logout the settings screen is finishing.
        assertTrue(settings.isFinishing());
    }
}
