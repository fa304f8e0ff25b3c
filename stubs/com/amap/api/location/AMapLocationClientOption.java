// Stand-in for the AMap (Gaode) location SDK class of the same name (not served by any registry):
// the options the app sets on a location client.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    /**
     * The mode is only stored: the client in this stub never reads it.
     */
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean needAddress = true;
    private boolean locationCacheEnable = true;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        this.locationCacheEnable = enable;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    public long getInterval() {
        return interval;
    }
}
