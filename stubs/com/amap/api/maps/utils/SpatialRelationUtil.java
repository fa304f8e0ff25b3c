// Stand-in for the AMap (Gaode) 3D map SDK class of the same name (not served by any registry):
// the point of a line nearest to a given point (by vertex).
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) return null;
        int best = 0;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            double dLat = points.get(i).latitude - point.latitude;
            double dLng = points.get(i).longitude - point.longitude;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return new Pair<>(best, points.get(best));
    }
}
