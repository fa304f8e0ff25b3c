// Stand-in for the AMap (Gaode) 3D map SDK class of the same name (not served by any registry):
// wraps a bitmap or a resource id.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }

    /**
     * Unlike AMap, the resource is never decoded here, so getBitmap gives null.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }
}
