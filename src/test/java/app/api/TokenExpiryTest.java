/*
 * Starts the main screen for a signed-in user whose cached token the server rejects, then checks
 * that the app logs out. The user and token are cleared, the care tab's list falls back to the own
 * row with care_uid 0, and the user tab shows its login prompt.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.ck.location.application.IApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.care.CareFragment;
import app.util.KvStore;
import csom.ckaa.location.R;
import testsupport.Backend;
import testsupport.BackendCase;

/** A token the server no longer knows (code 10001) logs the user out of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest extends BackendCase {

    @Before
    public void setUp() {
        // Permissions are granted up front, so the main screen can start.
        Backend.grantPermissions();
    }

    @Test
    public void expiredTokenLogsOutOnTheMainScreen() {
        Backend.login(server, "13800000066");
        // Overwrites the token that login cached, so the main screen's first requests get code
        // 10001.
        KvStore.cacheString("token", "expired");

        startMain();
        Backend.waitFor(() -> IApplication.getInstance().getUserInfor() == null);

        assertNull(KvStore.getCachedString("token"));
        CareFragment care = (CareFragment) main.get().getSupportFragmentManager().findFragmentByTag("首页");
        assertEquals(0, care.adapter.getItems().get(0).getCare_uid());
        tab(3);
        assertEquals("点击登录", ((TextView) main.get().findViewById(R.id.tv_user_id)).getText().toString());
    }
}
