/*
 * Holds the high-accuracy location mode that callers pass when they configure the map location
 * client.
 */
package app.location;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;

public class LocationConfig {
    public static final AMapLocationClientOption.AMapLocationMode HIGH_ACCURACY_MODE = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;

    static {
        // Reference points are created but not kept
        new LatLng(39.90403d, 116.407525d);
        new LatLng(31.238068d, 121.501654d);
    }
}
