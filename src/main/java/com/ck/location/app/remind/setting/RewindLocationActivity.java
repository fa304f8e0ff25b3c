/*
 * Lets the user pick a point and a radius on an AMap map and returns them as an activity result.
 * handleIntent takes a starting point and radius from the extras. initData sets up the map and the
 * seek bar, then either marks that point or asks for a single device location fix. Every chosen
 * point, whether from a map tap or a location fix, goes through choosePlace, which looks up an
 * address, moves the single marker and the camera, and refreshes the label.
 */
package com.ck.location.app.remind.setting;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import app.databinding.PoiSearchBaseBinding;
import app.mapsearch.MapActivityCallback;
import app.mapsearch.PoiSearchViewModel;
import app.util.AppContextHolder;
import app.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ck.location.base.activity.BaseActivity;

import csom.ckaa.location.R;

import java.util.List;
import java.util.Locale;

/**
 * Place of a location reminder (activity_rewind_location): a tap on the map chooses the point,
 * the seek bar the radius, the locate button the user's own position; the title bar's right
 * button hands latitude, longitude, address and radius back.
 */
public class RewindLocationActivity extends BaseActivity implements MapActivityCallback, AMapLocationListener {

    /**
     * This is the radius in metres used when no radius extra is given; EditLocationRemindActivity
     * also uses it as its fallback.
     */
    public static final int DEFAULT_RADIUS = 500;
    public static final int MIN_RADIUS = 100;
    public static final int MAX_RADIUS = 2000;

    public PoiSearchBaseBinding mapBinding;
    public PoiSearchViewModel viewModel;
    public AMap aMap;
    public Marker placeMarker;
    public LatLng place;
    public String address;
    public int radius = DEFAULT_RADIUS;
    public AMapLocationClient locationClient;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rewind_location;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The latitude extra decides whether a point was passed. Without it, place stays null and
        // initData starts locating instead.
        if (intent.hasExtra("latitude")) {
            place = new LatLng(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0));
            radius = intent.getIntExtra("radius", DEFAULT_RADIUS);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mapBinding = (PoiSearchBaseBinding) binding;
        viewModel = new PoiSearchViewModel();
        viewModel.getTitle().set("选择提醒位置");
        mapBinding.setCallback(this);
        mapBinding.setViewModel(viewModel);
        setStatusBarMargin(mapBinding.titleBar.titleLayout);
        mapBinding.titleBar.mTvRight.setText("确定");
        mapBinding.titleBar.mTvRight.setVisibility(View.VISIBLE);
        // The activity's lifecycle calls are forwarded to the MapView, starting here, and the map
        // view must get onCreate before getMap is used.
        mapBinding.mapView.onCreate(savedInstanceState);
        aMap = mapBinding.mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setOnMapClickListener(this::choosePlace);
        // The bar runs from 0 to 1900, offset by MIN_RADIUS: a radius of 500 sets progress 400,
        // and progress 400 maps back to 500, so the radius spans 100 to 2000.
        mapBinding.seekBar.setMax(MAX_RADIUS - MIN_RADIUS);
        mapBinding.seekBar.setProgress(radius - MIN_RADIUS);
        mapBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for user drags and for programmatic changes alike, and the label
                // refreshes even before a place is set, in which case showPlace shows nothing.
                radius = MIN_RADIUS + progress;
                showPlace();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        if (place != null) {
            choosePlace(place);
        } else {
            userLocation(null);
        }
    }

    @Override
    public void initViews() {
    }

    public final void choosePlace(LatLng latLng) {
        place = latLng;
        address = addressOf(latLng);
        // One marker is reused: it is created on the first choice and moved afterwards, and the
        // 0.5, 0.5 anchor centres the icon on the point.
        if (placeMarker == null) {
            placeMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_track_end)).anchor(0.5f, 0.5f));
        } else {
            placeMarker.setPosition(latLng);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        showPlace();
    }

    public final void showPlace() {
        // The label is empty until a place exists; after that it is the address, two spaces and
        // the radius in metres.
        viewModel.getKeyword().set(place == null ? "" : address + "  " + radius + "米");
    }

    private String addressOf(LatLng latLng) {
        try {
            if (Geocoder.isPresent()) {
                // The lookup asks for one result and uses its first address line, and it runs on
                // the calling thread.
                List<Address> list = new Geocoder(this, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) {
                    return list.get(0).getAddressLine(0);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a geocoder I/O error, is logged and falls through to the
            // coordinate text.
            logMessage("addressOf " + e);
        }
        // Locale.US keeps a dot as the decimal separator, so 30.5, 114.25 gives
        // "30.500000,114.250000".
        return String.format(Locale.US, "%.6f,%.6f", latLng.latitude, latLng.longitude);
    }

    @Override
    public void userLocation(View view) {
        // The client is created once and reused, and each tap on the locate button starts another
        // single fix.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
        }
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only a fix with error code 0 moves the place; failed fixes are ignored without a
        // message.
        if (location != null && location.getErrorCode() == 0) {
            choosePlace(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void rightClick(View view) {
        // Nothing is returned without a chosen point; choosePlace sets address together with
        // place.
        if (place == null) {
            ToastUtils.showToast(AppContextHolder.getContext(), "请在地图上选择位置");
            return;
        }
        // These keys match what EditLocationRemindActivity reads in onActivityResult.
        Intent data = new Intent();
        data.putExtra("latitude", place.latitude);
        data.putExtra("longitude", place.longitude);
        data.putExtra("address", address);
        data.putExtra("radius", radius);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapBinding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapBinding.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The client exists only once locating has been started, so it may be null here.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        mapBinding.mapView.onDestroy();
        super.onDestroy();
    }
}
