// Stand-in for the AMap (Gaode) 3D map SDK class of the same name (not served by any registry):
// a marker kept in its map's list until removed.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private static int count;
    private final String id;
    private final AMap map;
    private final MarkerOptions options;
    private boolean destroyed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        this.id = "Marker" + (++count);
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
        map.invalidate();
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
        map.invalidate();
    }

    public void remove() {
        map.removeMarker(this);
    }

    public void destroy() {
        remove();
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
