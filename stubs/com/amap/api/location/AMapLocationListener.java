// Stand-in for the AMap (Gaode) location SDK class of the same name (not served by any registry):
// receives the fixes of an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
