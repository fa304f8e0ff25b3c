// Stand-in for the AMap (Gaode) 3D map SDK class of the same name (not served by any registry):
// holds the icon bitmap (or the resource it comes from).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The resource id given to fromResource, 0 for a bitmap. */
    public int getResourceId() {
        return resourceId;
    }

    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
