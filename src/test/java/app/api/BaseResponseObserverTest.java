/*
 * Checks how an ApiCallback reports a fetchSosContacts call in two failure cases: the server's
 * code 10001 for a token it does not know, and a stopped server. The anonymous callback only
 * records which of onSuccess, onError and onUnauthorized ran, in fields that the tests poll with
 * Backend.waitFor.
 */
package app.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import com.ck.location.app.main.login.Login2Activity;
import com.ck.location.application.IApplication;
import com.ck.location.bean.SOSContacts;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.KvStore;
import testsupport.Backend;
import testsupport.BackendCase;

/** How a screen's ApiCallback hears the envelope codes and a dead connection. */
@RunWith(RobolectricTestRunner.class)
public class BaseResponseObserverTest extends BackendCase {

    Login2Activity activity;
    boolean unauthorized;
    boolean succeeded;
    String error;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Login2Activity.class).setup().get();
    }

    void loadContacts() {
        ApiCalls.fetchSosContacts(activity, new ApiCallback<List<SOSContacts>>(activity) {
            @Override
            public void onSuccess(List<SOSContacts> data) {
                succeeded = true;
            }

            @Override
            public void onError(Throwable t, String msg) {
                error = msg;
            }

            @Override
            public void onUnauthorized() {
                // Runs the base behaviour first; the first test shows that it clears the user, the
                // cached token and the cached user.
                super.onUnauthorized();
                unauthorized = true;
            }
        });
    }

    @Test
    public void code10001ClearsTheUser() {
        Backend.login(server, "13800000001");
        // Replaces the stored token with one the server does not know, so the next request is
        // answered with 10001.
        KvStore.cacheString("token", "expired");
        loadContacts();
        Backend.waitFor(() -> unauthorized);

        assertFalse(succeeded);
        // An unauthorized reply reaches only onUnauthorized, never onError.
        assertNull(error);
        assertNull(IApplication.getInstance().getUserInfor());
        assertNull(KvStore.getCachedString("token"));
        assertNull(KvStore.getCachedString("userInfor"));
    }

    @Test
    public void noServerReachesOnErrorWithAMessage() {
        Backend.login(server, "13800000001");
        // With the server stopped the request fails at the connection, onError gets a message, and
        // the user stays signed in.
        server.stop();
        loadContacts();
        Backend.waitFor(() -> error != null);

        assertFalse(succeeded || unauthorized);
        assertNotNull(IApplication.getInstance().getUserInfor());
    }
}
