package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.ck.location.app.main.MainActivity;
import com.ck.location.application.IApplication;
import com.ck.location.ui.FragmentTabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.care.CareFragment;
import app.location.AppPermissions;
import app.util.KvStore;
import csom.ckaa.location.R;
import server.StubServer;
import testsupport.Backend;

/** A token the server no longer knows (code 10001) logs the user out of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {

    StubServer server;
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPermissions.PERMISSIONS);
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void expiredTokenLogsOutOnTheMainScreen() {
        Backend.login(server, "13800000066");
        KvStore.cacheString("token", "expired");

        main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitFor(() -> IApplication.getInstance().getUserInfor() == null);

        assertNull(KvStore.getCachedString("token"));
        CareFragment care = (CareFragment) main.get().getSupportFragmentManager().findFragmentByTag("首页");
        assertEquals(0, care.adapter.getItems().get(0).getCare_uid());
        ((FragmentTabHost) main.get().findViewById(R.id.tabhost)).setCurrentTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("点击登录", ((TextView) main.get().findViewById(R.id.tv_user_id)).getText().toString());
    }
}
