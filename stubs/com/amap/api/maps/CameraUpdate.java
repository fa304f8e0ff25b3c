// Stand-in for the AMap (Gaode) 3D map SDK class of the same name (not served by any registry):
// a camera change: a new target and/or zoom, or bounds to show.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
