/*
 * Shows the user's position on an AMap map. It acts as the map's location source, runs a one-shot
 * AMap location client each time it is activated or resumed, and also accepts fixes posted on
 * EventBus. Every fix goes through onLocationChanged, which forwards it to the map and, on
 * success, fills the address and time in MapViewModel, recenters the camera and posts message 100
 * to the handler. The handler compares the fix with the previous one and switches the position
 * marker between a walking and a static icon. The two buttons bound through MapHandler open the
 * track screen (or a login screen) and the add-friend screen.
 */
package app.location2;

import app.databinding.BaseMapBinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.util.AppContextHolder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.ck.location.app.main.login.Login2Activity;
import com.ck.location.app.main.login.LoginActivity;
import com.ck.location.app.map.friendTrack.FriendTrackActivity;
import com.ck.location.app.newFriend.AddNewFriendActivity;
import com.ck.location.application.IApplication;

import csom.ckaa.location.R;

import app.event.LocationUpdateEvent;

import app.analytics.EventTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Timer;

import app.base.BaseFragment;

public class LocationFragment extends BaseFragment implements LocationSource, MapHandler, AMapLocationListener{
    public BaseMapBinding binding;
    public AMap aMap;
    public OnLocationChangedListener locationListener;
    public AMapLocationClient locationClient;
    public Timer timer=new Timer();
    public Marker positionMarker;
    public Marker lastMarker;
    public double currentDistance;
    public AMapLocation lastLocation;
    /**
     * Created without a looper argument, so it runs on the thread that builds the fragment;
     * message 100 is handled after onLocationChanged returns and reads lastLocation as it is at
     * that moment.
     */
    public Handler handler=new Handler(){
        // Previous fix's coordinates; both start at 0.0, so the first comparison measures from
        // latitude 0, longitude 0.
        private double lastLatitude;
        private double lastLongitude;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // isAdded() skips messages arriving after the fragment is detached, when the
            // getResources() calls in the marker code have no context to use.
            if (msg.what==100&&isAdded()){
                double currentLatitude= lastLocation.getLatitude();
                double currentLongitude=lastLocation.getLongitude();
                currentDistance=AppContextHolder.calculateDistance(currentLatitude,currentLongitude,lastLatitude,lastLongitude);
                Log.d("Location===", "currentPosition="+currentDistance);
                // Moving means calculateDistance returned more than 50; a result of 72.4 picks the
                // walking icon, 12.0 the static one.
                if (currentDistance>50){
                    refreshMarker(lastLocation,true);
                }else {
                    refreshMarker(lastLocation,false);
                }
                // Stored after every message, so each distance is measured against the immediately
                // preceding successful fix, not the first one.
                lastLatitude=currentLatitude;
                lastLongitude=currentLongitude;
            }
        }
    };

    public LocationFragment() {
        new LinearInterpolator();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationListener=onLocationChangedListener;
        startLocation();
    }
    /**
     * The first call only creates the marker at the fix with the static icon; later calls swap the
     * icon according to isMoving and then move that same marker.
     */
    public final void refreshMarker(AMapLocation location,boolean isMoving) {
        double latitude=location.getLatitude();
        double longitude=location.getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);
        float accuracy = location.getAccuracy();
        if (positionMarker==null){
           positionMarker= createMarker(latLng);
        }else {
            Marker marker = switchMarkerIcon(positionMarker, isMoving);
            updateLastMarker(marker.getId(),marker,isMoving);
            // switchMarkerIcon returns its argument, so lastMarker ends up as the same object as
            // positionMarker.
            lastMarker=marker;
            positionMarker.setPosition(latLng);
        }

    }
    public final Marker createMarker(LatLng latLng){
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_point_static));
        Marker positionMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(bitmapDescriptor).anchor(0.5f, 0.5f));
        return positionMarker;
    }
    public final Marker switchMarkerIcon(Marker marker,boolean isMoving){
        // The old icon's bitmap is recycled before a fresh one is decoded, so the previous
        // descriptor must not be used afterwards.
        marker.getOptions().getIcon().recycle();
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(isMoving?BitmapFactory.decodeResource(getResources(), R.mipmap.icon_point_walk):BitmapFactory.decodeResource(getResources(), R.mipmap.icon_point_static)));
        return marker;
    }
    public final void updateLastMarker(String currentMarkerId, Marker currentMarker,boolean isMoving){
        // Null until refreshMarker has taken its else branch once; until then nothing is changed
        // here.
        if (lastMarker!=null){
            Bitmap bitmap =isMoving? BitmapFactory.decodeResource(getResources(), R.mipmap.icon_point_walk):BitmapFactory.decodeResource(getResources(), R.mipmap.icon_point_static);
            lastMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
    }

    /**
     * Must run after aMap is set in initView. Registering this fragment as location source makes
     * the map call activate(), which starts locating, and deactivate() when it stops. Transparent
     * stroke and fill hide the accuracy circle around the custom icon.
     */
    public final void setupMyLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(4);
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_fx));
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(5);
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }
    public final void updateLocationInfo(AMapLocation location){
        if (binding!=null){
            // Province, city, district, street and number are concatenated without separators.
            StringBuffer sb = new StringBuffer();
            sb.append(location.getProvince());
            sb.append(location.getCity());
            sb.append(location.getDistrict());
            sb.append(location.getStreet());
            sb.append(location.getStreetNum());
            // The address is overwritten only when the concatenation is non-empty, so the
            // placeholder text stays until a fix carries address parts; the time is set on every
            // call.
            if (sb.length()>0)binding.getViewModel().getAddress().set(sb.toString());
            binding.getViewModel().getTime().set(location.getTime());
        }
    }
    /**
     * One-shot mode means each call yields one result, so activate() and onResume() each trigger a
     * fresh single fix. The client is built once and reused until deactivate() destroys it.
     */
    public final void startLocation() {
        logMessage("开始定位");
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocation(true);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }else {
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener makes onLocationChanged ignore later fixes, including those from
        // EventBus; the null client forces the next startLocation to build a new one.
        locationListener = null;
        if(locationClient != null){
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onTrackClick(View view) {
        EventTracker.onEvent("main_act_map_fragment_gj");
        // With no user info a login screen opens instead: Login2Activity when the device reports
        // no SIM card, LoginActivity otherwise.
        if (IApplication.getInstance().getUserInfor() != null) {
            openActivity(FriendTrackActivity.class);
        } else {
            //判断卡槽状态
            if(((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getSimState()== TelephonyManager.SIM_STATE_ABSENT){
                openActivity(Login2Activity.class);
            }else{
                openActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void onAddFriendClick(View view) {
        EventTracker.onEvent("main_act_map_fragment_ck");
        openActivity(AddNewFriendActivity.class);
    }

    @Override
    public void initView(Bundle bundle) {
        // Registration lets onEventBus receive LocationUpdateEvent posts; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        binding = (BaseMapBinding) dataBinding;
        binding.setViewModel(new MapViewModel());
        binding.setHandler(this);
        // The MapView must receive onCreate before getMap is called and before setupMyLocation
        // configures the map.
        binding.mapView.onCreate(bundle);
        aMap = binding.mapView.getMap();
        setupMyLocation();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown releases the EventBus subscription, the map view and the timer, and finally the
        // location client through deactivate().
        EventBus.getDefault().unregister(this);
        binding.mapView.onDestroy();
        try {
            timer.cancel();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        deactivate();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(LocationUpdateEvent event){
        Log.d("LocationMessage=", event.toString());
        onLocationChanged(event.getLocation());
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stored before the checks, so the handler reads whatever fix arrived last.
        this.lastLocation=aMapLocation;
        if(locationListener != null && aMapLocation != null) {
            locationListener.onLocationChanged(aMapLocation);
            // Error code 0 is success; only then are the marker, address and camera updated, with
            // the camera at zoom level 16.
            if(aMapLocation.getErrorCode() == 0){
                handler.sendEmptyMessage(100);
                updateLocationInfo(aMapLocation);
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            } else {
                // Failed fixes are only logged; the marker, address and camera keep their previous
                // state.
                String errText = "定位失败," + aMapLocation.getErrorCode()+ ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView needs the host's lifecycle calls forwarded to it.
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        // Each resume requests one new fix; it reaches the map only if activate() has set the
        // listener.
        startLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }
}
