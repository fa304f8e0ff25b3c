// Stand-in for the AMap (Gaode) 3D map SDK class of the same name (not served by any registry):
// a line kept in its map's list until removed.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

public class Polyline {
    private final AMap map;
    private final PolylineOptions options;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        map.removePolyline(this);
    }
}
