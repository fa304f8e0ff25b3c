/*
 * Runs the main screen's location tab under Robolectric with a logged-in user and a device fix the
 * test supplies. It checks where the map is centred, the time the view model holds and the screens
 * two panels start. Permissions are granted before each test, and the application's user is
 * cleared after it.
 */
package app.location2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.ck.location.app.main.MainActivity;
import com.ck.location.app.map.friendTrack.FriendTrackActivity;
import com.ck.location.app.newFriend.AddNewFriendActivity;
import com.ck.location.application.IApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.BackendCase;

@RunWith(RobolectricTestRunner.class)
public class LocationFragmentTest extends BackendCase {

    @Before
    public void setUp() {
        Backend.grantPermissions();
    }

    @After
    public void tearDown() {
        // Clears the user held by the application singleton, so the login made in a test does not
        // carry into later tests in the same process.
        IApplication.getInstance().setUserInfor(null);
    }

    /** The location tab centres its map on the device's fix; its panels open the own track and add-friend. */
    @Test
    public void tabCentresOnFixAndOpensTrackAndAddFriend() {
        Backend.login(server, "13800000051");
        MainActivity main = startMain();
        LocationFragment tab = tab(1);
        Location fix = Backend.fix(30.25, 120.16);

        Backend.waitFor(() -> tab.positionMarker != null);
        CameraPosition camera = tab.aMap.getCameraPosition();
        // The 1e-9 delta lets the camera target match the fix's 30.25, 120.16 up to double
        // rounding only, so any offset the tab applied would fail here.
        assertEquals(30.25, camera.target.latitude, 1e-9);
        assertEquals(120.16, camera.target.longitude, 1e-9);
        assertEquals(fix.getTime(), tab.binding.getViewModel().getTime().get());

        tab.binding.leftLayout.performClick();
        assertOpens(FriendTrackActivity.class, shadowOf(main).getNextStartedActivity());
        tab.binding.addressLabelText.performClick();
        assertOpens(AddNewFriendActivity.class, shadowOf(main).getNextStartedActivity());
    }
}
