// Stand-in for the AMap (Gaode) 3D map SDK class of the same name (not served by any registry):
// the map asks its location source for fixes of the "my location" dot.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
