package com.ck.location.app.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.location.app.service.HeartbeatService;
import com.ck.location.application.IApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import app.databinding.ListBindingBase;
import app.util.KvStore;
import csom.ckaa.location.R;
import server.StubServer;
import testsupport.Backend;

// Rewritten by issue 10 from the test names after an accidental overwrite (see DECISIONS.md): issue 6 to check.
/** Logout from the settings screen (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    StubServer server;
    ServiceController<HeartbeatService> heartbeat;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        if (heartbeat != null) heartbeat.destroy();
        server.stop();
    }

    static boolean hasRow(SettingActivity settings, String label) {
        RecyclerView list = ((ListBindingBase) settings.binding).mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void loggedOutSettingsOfferNoLogoutAndNoAccountClose() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, ((ListBindingBase) settings.binding).mEmptyView.getVisibility());
        assertFalse(hasRow(settings, "注销账号"));
    }

    @Test
    public void logoutLeavesNoUserNoTokenAndStopsTheHeartbeat() {
        Backend.login(server, "13800000064");
        heartbeat = Robolectric.buildService(HeartbeatService.class).create().startCommand(0, 1);
        Backend.waitFor(() -> heartbeat.get().webSocketClient != null && heartbeat.get().webSocketClient.isOpen());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(hasRow(settings, "注销账号"));
        View logout = ((ListBindingBase) settings.binding).mEmptyView;
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        Backend.waitFor(() -> heartbeat.get().webSocketClient == null);
        assertNull(IApplication.getInstance().getUserInfor());
        assertNull(KvStore.getCachedString("token"));
        assertTrue(settings.isFinishing());
    }
}
