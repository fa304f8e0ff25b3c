package app.location2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TabHost;

import com.amap.api.maps.model.CameraPosition;
import com.ck.location.app.main.MainActivity;
import com.ck.location.app.map.friendTrack.FriendTrackActivity;
import com.ck.location.app.newFriend.AddNewFriendActivity;
import com.ck.location.application.IApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.AppPermissions;
import csom.ckaa.location.R;
import server.StubServer;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class LocationFragmentTest {

    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppPermissions.PERMISSIONS);
    }

    @After
    public void tearDown() {
        IApplication.getInstance().setUserInfor(null);
        server.stop();
    }

    /** The location tab centres its map on the device's fix; its panels open the own track and add-friend. */
    @Test
    public void tabCentresOnFixAndOpensTrackAndAddFriend() {
        Backend.login(server, "13800000051");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(1);
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("位置") != null);
        LocationFragment tab = (LocationFragment) main.getSupportFragmentManager().findFragmentByTag("位置");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);

        Backend.waitFor(() -> tab.positionMarker != null);
        CameraPosition camera = tab.aMap.getCameraPosition();
        assertEquals(30.25, camera.target.latitude, 1e-9);
        assertEquals(120.16, camera.target.longitude, 1e-9);
        assertEquals(fix.getTime(), tab.viewModel.getViewModel().getTime().get());

        tab.viewModel.leftLayout.performClick();
        assertEquals(FriendTrackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.viewModel.addressText.performClick();
        assertEquals(AddNewFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
