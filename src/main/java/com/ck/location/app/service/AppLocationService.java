/*
 * Runs the location client as a started service. onCreate builds a client for continuous,
 * high-accuracy fixes that include address text, and registers this service as its listener.
 * onStartCommand starts the client, and each fix with error code 0 is posted on the default
 * EventBus. onDestroy releases the client.
 */
package com.ck.location.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import app.event.LocationUpdateEvent;
import app.location.LocationConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * Continuous location: every good fix of the location client is posted as a LocationUpdateEvent
 * (HeartbeatService sends it to the server; the map screens show it).
 */
public class AppLocationService extends Service implements AMapLocationListener {

    /**
     * Created in onCreate and set to null in onDestroy; onStartCommand relies on onCreate having
     * run first.
     */
    public AMapLocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(LocationConfig.HIGH_ACCURACY_MODE);
        // false keeps fixes arriving one after another instead of stopping after a single fix.
        option.setOnceLocation(false);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationClient.startLocation();
        // START_STICKY asks the system to recreate the service if it is killed; the intent is not
        // read, so a restart starts location the same way.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null results and fixes with a non-zero error code are dropped, so subscribers only
        // receive successful fixes.
        if (location != null && location.getErrorCode() == 0) {
            EventBus.getDefault().post(new LocationUpdateEvent(location));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The null check keeps a client that was already released from being destroyed twice.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
