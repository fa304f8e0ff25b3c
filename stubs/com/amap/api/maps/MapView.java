// Stand-in for the AMap (Gaode) 3D map SDK class of the same name (not served by any registry):
// a plain view that draws its map's lines, markers and my-location dot on a blank background
// around the camera target (no tiles).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean resumed;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The saved state is ignored and nothing is set up, so the map draws even if onCreate is never
     * called, whereas the AMap SDK needs this call before the map works.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean isResumed() {
        return resumed;
    }

    /**
     * Points go onto a flat grid of 256·2^zoom/360 pixels per degree around the camera target,
     * with latitude treated the same as longitude, unlike the Web Mercator map of the AMap SDK. At
     * zoom 10 that is about 728 pixels per degree.
     */
    private float[] toScreen(LatLng point, CameraPosition camera) {
        double scale = 256 * Math.pow(2, camera.zoom) / 360.0;
        float x = (float) (getWidth() / 2.0 + (point.longitude - camera.target.longitude) * scale);
        float y = (float) (getHeight() / 2.0 - (point.latitude - camera.target.latitude) * scale);
        return new float[]{x, y};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        CameraPosition camera = map.getCameraPosition();
        for (Polyline line : map.getPolylines()) {
            List<LatLng> points = line.getPoints();
            paint.setColor(line.getOptions().getColor());
            paint.setStrokeWidth(line.getOptions().getWidth());
            for (int i = 1; i < points.size(); i++) {
                float[] a = toScreen(points.get(i - 1), camera);
                float[] b = toScreen(points.get(i), camera);
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getPosition() == null) continue;
            float[] p = toScreen(marker.getPosition(), camera);
            Bitmap icon = bitmapOf(marker.getOptions().getIcon());
            if (icon != null) {
                canvas.drawBitmap(icon, p[0] - icon.getWidth() * marker.getOptions().getAnchorU(),
                        p[1] - icon.getHeight() * marker.getOptions().getAnchorV(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1], 12, paint);
            }
        }
        Location location = map.getMyLocation();
        if (location != null && map.isMyLocationEnabled()) {
            float[] p = toScreen(new LatLng(location.getLatitude(), location.getLongitude()), camera);
            paint.setColor(Color.rgb(0x2C, 0x87, 0xFF));
            canvas.drawCircle(p[0], p[1], 14, paint);
        }
    }

    private Bitmap bitmapOf(BitmapDescriptor descriptor) {
        if (descriptor == null) return null;
        if (descriptor.getBitmap() != null) return descriptor.getBitmap();
        if (descriptor.getResourceId() != 0) {
            try {
                return BitmapFactory.decodeResource(getResources(), descriptor.getResourceId());
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
