/*
 * Checks that a device fix reaches the test map. Location permissions are granted and the GPS
 * provider is enabled first. TestActivity's second button then requests the location service,
 * which the test builds from that request, and its first button opens GaodeMapActivity. A fix
 * pushed through Backend.fix must then move both the map's location dot and its camera. The
 * service controller is kept so tearDown can destroy it.
 */
package com.ck.location.app.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.ViewGroup;

import com.ck.location.app.TestActivity;
import com.ck.location.app.service.AppLocationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.databinding.MapBindingBase;
import app.location.AppPermissions;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class GaodeMapActivityTest {

    ServiceController<AppLocationService> locating;

    @After
    public void tearDown() {
        if (locating != null) locating.destroy();
    }

    /** TestActivity's buttons start the location service and open the test map, whose dot follows the device's fix. */
    @Test
    public void testMapShowsDeviceFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppPermissions.LOCATION_PERMISSIONS);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The buttons sit in the first child of the content view; child 1 requests the service and
        // child 0 opens the map, and the service is started first.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) test.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(1).performClick();
        // Under Robolectric a click only records the start request; the service is then built and
        // run here from that recorded intent.
        Intent service = shadowOf(app).getNextStartedService();
        // create() followed by onStartCommand with flags 0 and start id 1.
        locating = Robolectric.buildService(AppLocationService.class, service).create().startCommand(0, 1);
        buttons.getChildAt(0).performClick();
        GaodeMapActivity map = Robolectric.buildActivity(GaodeMapActivity.class,
                shadowOf(test).getNextStartedActivity()).setup().get();

        // Latitude 30.25, longitude 120.16.
        Backend.fix(30.25, 120.16);

        MapBindingBase binding = (MapBindingBase) map.binding;
        Backend.waitFor(() -> binding.mMapView.getMap().getMyLocation() != null);
        assertEquals(30.25, binding.mMapView.getMap().getMyLocation().getLatitude(), 1e-9);
        // The camera target follows the fix as well, so both checks expect latitude 30.25.
        assertEquals(30.25, binding.mMapView.getMap().getCameraPosition().target.latitude, 1e-9);
    }
}
