package app.location;

import android.Manifest;

/**
 * Runtime permission sets the app requests.
 */
public class AppPermissions {
    /**
     * Location only: tab switches, start-up and the test screen.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * First-run set: location, contacts (picking a friend's number), phone calls (hotline) and
     * storage.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The first-run set without storage, for scoped storage (device and target above Android P).
     */
    public static final String[] PERMISSIONS_SCOPED = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CALL_PHONE
    };
}
