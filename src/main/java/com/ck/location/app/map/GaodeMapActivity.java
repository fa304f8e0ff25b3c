/*
 * Shows a map whose my-location layer is fed by EventBus events rather than by a location client
 * of its own. The activity registers itself as the map's LocationSource. The map hands it a
 * listener through activate, and each LocationUpdateEvent delivered on the main thread is
 * forwarded to that listener. The EventBus registration made in handleIntent is undone in
 * releaseActivity. Activity lifecycle calls are forwarded to the MapView.
 */
package com.ck.location.app.map;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.ck.location.base.activity.BaseActivity;

import app.databinding.MapBindingBase;
import app.event.LocationUpdateEvent;

import csom.ckaa.location.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GaodeMapActivity extends BaseActivity implements LocationSource {

    private MapBindingBase mapBinding;
    private AMap aMap;
    private OnLocationChangedListener locationListener;

    @Override
    public void initViews() {
        // mapBinding is assigned in initData, so this runs only after initData has run.
        aMap = mapBinding.mMapView.getMap();
        setupLocationStyle();
    }

    @Override
    public void handleIntent(Intent intent) {
        // This subscription is paired with the unregister in releaseActivity. EventBus rejects
        // registering the same subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mapBinding = (MapBindingBase) binding;

        // The MapView has to receive onCreate with the saved state before initViews calls getMap
        // on it.
        mapBinding.mMapView.onCreate(savedInstanceState);

    }

    @Override
    public void releaseActivity() {
        super.releaseActivity();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener =listener;
    }

    private void setupLocationStyle() {
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        style.strokeColor(Color.BLACK);
        // An alpha of 100 out of 255 makes the accuracy circle a see-through blue.
        style.radiusFillColor(Color.argb(100, 0, 0, 180));
        style.strokeWidth(1.0f);
        aMap.setMyLocationStyle(style);
        // The location source is set before my-location is enabled, so when the map activates the
        // layer it calls back into activate here.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

    }

    @Override
    public void deactivate() {
        locationListener=null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapBinding.mMapView.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(LocationUpdateEvent event) {
        // Events that arrive before activate or after deactivate are dropped, because there is no
        // listener to pass them to.
        if (event==null)return;
        if (locationListener!=null){
            locationListener.onLocationChanged(event.getLocation());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapBinding.mMapView.onPause();
        // Clearing the listener on pause means location events that arrive while the screen is
        // paused are dropped.
        deactivate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapBinding.mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapBinding.mMapView.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gaode_map;
    }
}
