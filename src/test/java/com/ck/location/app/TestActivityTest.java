/*
 * Builds the developer test screen with the location permissions already granted, then clicks the
 * first three children of its binding root in order. Each click is checked against the next
 * activity start, service start or service stop that Robolectric recorded, so the child indices
 * depend on the button order in the root layout.
 */
package com.ck.location.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.app.Application;
import android.view.ViewGroup;

import com.ck.location.app.map.GaodeMapActivity;
import com.ck.location.app.service.AppLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.AppPermissions;

/** The developer test screen: its three buttons (android:onClick) open the map and start/stop the location service. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void buttonsOpenTheMapAndStartAndStopTheLocationService() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are in place before the screen is built, so every click runs with them
        // already granted.
        shadowOf(app).grantPermissions(AppPermissions.LOCATION_PERMISSIONS);
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        ViewGroup buttons = (ViewGroup) test.binding.getRoot();

        buttons.getChildAt(0).performClick();
        assertOpens(GaodeMapActivity.class, shadowOf(test).getNextStartedActivity());
        buttons.getChildAt(1).performClick();
        // The service component's class name is compared, since the recorded intent is all
        // Robolectric keeps of the start.
        assertEquals(AppLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        buttons.getChildAt(2).performClick();
        assertEquals(AppLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
