// Stand-in for the AMap (Gaode) location SDK class of the same name (not served by any registry):
// hands on to Android's LocationManager, so the fixes come from the device (or what a test sets
// on it). A cached last-known fix is delivered first when the option allows the cache; the
// address parts come from android.location.Geocoder when one is present.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location service");
            return;
        }
        stopLocation();
        started = true;
        try {
            Location best = null;
            // Every enabled provider is registered whatever mode the option holds, so GPS and
            // network fixes can both reach the listener, whereas the AMap SDK uses that mode to
            // choose between GPS, network positioning or both.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
                manager.requestLocationUpdates(provider, option.getInterval(), 0, deviceListener, Looper.getMainLooper());
            }
            // With once-location set, the newest last-known fix is posted even when the cache
            // option is off. Because deliver then stops the client, that stale fix is usually the
            // only one delivered, whereas the AMap SDK with the cache off locates afresh.
            if (best != null && (option.isLocationCacheEnable() || option.isOnceLocation())) {
                final Location cached = best;
                handler.post(() -> deliver(cached));
            }
        } catch (SecurityException e) {
            started = false;
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "location permission missing");
        }
    }

    private void fail(int code, String info) {
        final AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }

    private void deliver(Location fix) {
        if (!started) return;
        if (option.isOnceLocation()) stopLocation();
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress()) fillAddress(location);
        if (listener != null) listener.onLocationChanged(location);
    }

    private void fillAddress(AMapLocation location) {
        try {
            if (!Geocoder.isPresent()) return;
            List<Address> list = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) return;
            Address address = list.get(0);
            location.setProvince(nonNull(address.getAdminArea()));
            location.setCity(nonNull(address.getLocality()));
            location.setDistrict(nonNull(address.getSubLocality()));
            location.setStreet(nonNull(address.getThoroughfare()));
            location.setStreetNum(nonNull(address.getSubThoroughfare()));
            location.setAddress(address.getMaxAddressLineIndex() >= 0 ? nonNull(address.getAddressLine(0)) : "");
        } catch (Exception e) {
            // no address: the fix is delivered without one, as the SDK does offline
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public void stopLocation() {
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(deviceListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
