// Stand-in for the AMap (Gaode) 3D map SDK class of the same name (not served by any registry):
// a marker moved along the given points over the total duration, on the main thread.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private int totalDuration = 10;
    private Marker marker;
    private int index;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        index = 0;
        if (!this.points.isEmpty()) {
            ensureMarker().setPosition(this.points.get(0));
        }
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) marker.setIcon(descriptor);
    }

    public void setTotalDuration(int seconds) {
        this.totalDuration = seconds;
    }

    private Marker ensureMarker() {
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().icon(descriptor).anchor(0.5f, 0.5f));
        }
        return marker;
    }

    /**
     * The marker jumps from vertex to vertex with one equal delay, total seconds × 1000 / point
     * count (10 s over 5 points gives 2000 ms per step). The AMap class instead glides the marker
     * continuously along each segment.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (marker == null || index >= points.size()) return;
            marker.setPosition(points.get(index++));
            if (index < points.size()) {
                handler.postDelayed(this, totalDuration * 1000L / points.size());
            }
        }
    };

    public void startSmoothMove() {
        if (points.isEmpty()) return;
        ensureMarker();
        handler.removeCallbacks(step);
        index = 0;
        handler.post(step);
    }

    public void stopMove() {
        handler.removeCallbacks(step);
    }

    public Marker getMarker() {
        return marker;
    }

    public void removeMarker() {
        handler.removeCallbacks(step);
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    public void destroy() {
        removeMarker();
        points.clear();
    }
}
