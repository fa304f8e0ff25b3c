// Stand-in for the AMap (Gaode) 3D map SDK class of the same name (not served by any registry):
// the map of a MapView. It keeps what the app sets (camera, markers, lines, my-location style and
// source) so that it can be read back, and has its MapView redraw them.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_MAP_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng target = new LatLng(39.908823, 116.39747);
    private float zoom = 10f;
    private LatLngBounds bounds;
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private Location myLocation;
    private OnMapClickListener onMapClickListener;

    private final LocationSource.OnLocationChangedListener dotListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
            if (location != null && myLocationType != LOCATION_TYPE_SHOW && myLocationType != 5) {
                target = new LatLng(location.getLatitude(), location.getLongitude());
            }
            invalidate();
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        if (style != null) {
            myLocationType = style.getMyLocationType();
        }
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (source != null && myLocationEnabled) {
            source.activate(dotListener);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(dotListener);
            } else {
                locationSource.deactivate();
            }
        }
        invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    /** The last fix the location source gave the map, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
        bounds = update.bounds;
        invalidate();
    }

    /**
     * The camera jumps in this stub; the real map animates the change.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    /** Bounds of the last bounds camera change, or null when the last change was a target/zoom. */
    public LatLngBounds getCameraBounds() {
        return bounds;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** The lines on the map (read-back for the stand-in). */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** A tap on the map at this point (what a touch on the real map reports). */
    public void performMapClick(LatLng latLng) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(latLng);
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        invalidate();
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
        invalidate();
    }

    public void invalidate() {
        view.postInvalidate();
    }
}
