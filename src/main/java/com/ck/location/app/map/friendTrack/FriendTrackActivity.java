/*
 * Shows the movement track of one user over a chosen time window. That user is either the
 * cared-for friend passed in the intent or the logged-in user. TrackQuery is attached in initData
 * with this activity as its view. The overridden callbacks carry track data in: onTimeRangeChanged
 * seeds the start and end times in the bound TrackTimes, and drawTrack renders the polyline, time
 * labels and animated marker. showTrack checks the time window, the login and the VIP level before
 * calling queryTrack. The time pickers write their values back into TrackTimes, which showTrack
 * reads. Separately, the activity is the map's LocationSource and runs a one-shot
 * AMapLocationClient to centre the map on the device. onPause stops and destroys that client.
 */
package com.ck.location.app.map.friendTrack;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.EventTracker;
import app.databinding.TrackMapBaseBinding;
import app.dialog.TimeListener;
import app.dialog.TimePickerDialog;
import app.util.JsonUtils;
import app.track.TrackActions;
import app.track.TrackMapListener;
import app.track.TrackQuery;
import app.track.TrackTimes;
import app.util.AppContextHolder;
import app.util.DimenUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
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
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.ck.location.app.h5.VipActivity;
import com.ck.location.app.main.login.Login2Activity;
import com.ck.location.app.main.login.LoginActivity;
import com.ck.location.application.IApplication;
import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.UserInfor;
import com.ck.location.db.entity.UserCareFriend;

import csom.ckaa.location.R;

import java.text.SimpleDateFormat;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

public class FriendTrackActivity extends BaseActivity implements TrackActions, LocationSource, TrackMapListener, AMapLocationListener {

    private UserCareFriend careFriend;

    private TrackMapBaseBinding trackBinding;
    private TrackQuery trackQuery;
    private AMap aMap;
    private Polyline trackLine;
    private Marker endMarker;
    private AMapLocationClient locationClient; // 定位客户端
    private OnLocationChangedListener locationListener;
    private TimePickerDialog startTimePicker, endTimePicker;
    private SmoothMoveMarker smoothMarker;
    private Handler handler;
    private long earliestTime; // 可查询的最早时间
    private View startInfoView,endInfoView; // 自定义起点和终点信息窗口视图
    private boolean timeInitialized; // 标记时间是否已初始化，防止重复设置
    private MaterialDialog tipDialog;

    @Override
    public void showNoTrackDialog() {
    // The dialog is built only once and then reused, so later calls just show it again.
    if (tipDialog==null){
        tipDialog=new MaterialDialog(this,MaterialDialog.getDEFAULT_BEHAVIOR());
        tipDialog.setOwnerActivity(this);
        // Caps the dialog width at 285dp, converted to pixels.
        tipDialog.maxWidth(null, AppContextHolder.dpToPx(285));
        tipDialog.cornerRadius(9f, null);
        View view=LayoutInflater.from(this).inflate(R.layout.layout_dialog_content,null);
        TextView tvTitle=view.findViewById(R.id.tv_title);
        TextView tvContent=view.findViewById(R.id.tv_content);
        TextView tvKnow=view.findViewById(R.id.tv_know);
        tvTitle.setText("温馨提示");
        tvContent.setText("当前查询的时间节点暂无轨迹信息哦~");
        tvKnow.setText("知道了");
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("materialDialg", "dismiss === ");
                tipDialog.dismiss();
            }
        });
        DialogCustomViewExtKt.customView(tipDialog,null,view,false,true,false,false);
    }
       tipDialog.show();
    }

    @Override
    public void initViews() {
        // The null check keeps a repeated initViews from fetching the map again and re-registering
        // this activity as its location source.
        if (aMap == null) {
            aMap = trackBinding.mMapView.getMap();
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE); // 设置定位蓝点的类型为定位
        }
       // 初始化起点和终点信息窗口视图
        startInfoView = LayoutInflater.from(this).inflate(R.layout.custom_info_window_start, null);
        endInfoView=LayoutInflater.from(this).inflate(R.layout.custom_info_window_end,null);
    }


    @Override
    public UserCareFriend getCareFriend() {
        return careFriend;
    }

    @Override
    public void handleIntent(Intent intent) {
        // With no "userFriend" extra, the logged-in user's own id and avatar are used. If no one
        // is logged in, careFriend stays null until showTrack, after a login, runs this again.
        String data = intent.getStringExtra("userFriend");
        if (TextUtils.isEmpty(data)) {
            UserInfor userInfor = IApplication.getInstance().getUserInfor();
            if (userInfor != null) {
                careFriend = new UserCareFriend();
                careFriend.setAvatar(userInfor.getAvatar());
                careFriend.setCare_uid(userInfor.getId());
            }

        } else {
            // The friend is parsed from the JSON extra. When the extra is empty, the branch above
            // fills careFriend from the current user instead.
            careFriend = JsonUtils.fromJson(data, UserCareFriend.class);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.trackBinding = (TrackMapBaseBinding) this.binding;
        this.trackBinding.setViewModel(this);
        // TrackTimes holds the title and the observable start and end times that the layout binds
        // to. Both times start as now until onTimeRangeChanged or setTimeRange replaces them.
        this.trackBinding.setHandler(createTrackTimes());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) trackBinding.mTitleBar.titleLayout.getLayoutParams();
        // Pushes the title bar down by the status bar height so it is not drawn under it.
        params.setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        trackBinding.mTitleBar.titleLayout.setLayoutParams(params);

        // initViews reads trackBinding and its map, so it depends on this method having run first.
        trackBinding.mMapView.onCreate(savedInstanceState);

        // The query is attached here and detached in releaseActivity.
        this.trackQuery = new TrackQuery(this);
        this.trackQuery.attachView(this);
    }

    @Override
    public void addEndMarker(LatLng endLatLng) {
        // 终点标记
        final BitmapDescriptor endDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_track_end));
        // An anchor of 0.5, 0.5 centres the icon on the end point, and the camera then zooms to
        // level 14 there.
        endMarker=aMap.addMarker(new MarkerOptions().position(endLatLng).icon(endDescriptor).anchor(0.5f,0.5f));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(endLatLng,14));
    }

    // 时间范围改变时
    @Override
    public void onTimeRangeChanged(long earliestTime, long latestTime) {
        // 如果时间已经初始化，直接返回
        if (timeInitialized) {
            // The range is applied only once, so later range reports cannot overwrite times the
            // user has already picked.
            return;
        }
        timeInitialized = true; // 标记时间已初始化
        this.earliestTime = earliestTime; // 记录可查询的最早时间
        trackBinding.getHandler().getStartTime().set(earliestTime);
        trackBinding.getHandler().getEndTime().set(latestTime);
        // 如果当前时间范围超过 24 小时，重新设置为最后 24 小时
        if (latestTime - earliestTime > 24 * 60 * 60 * 1000) {
            trackBinding.getHandler().getStartTime().set(latestTime - 24 * 60 * 60 * 1000); // 最后 24 小时
            trackBinding.getHandler().getEndTime().set(latestTime); // 结束时间
        } else {
            trackBinding.getHandler().getStartTime().set(earliestTime);
            trackBinding.getHandler().getEndTime().set(latestTime);
        }
    }

    @Override
    public void releaseActivity() {
        super.releaseActivity();
        if (this.trackQuery != null) {
            this.trackQuery.detachView();
        }
    }

    @Override
    public void drawTrack(List<LatLng> points, long beginTime,
                          long endTime) {
        // A null or empty list returns at once and leaves whatever track is already drawn.
        if (points==null||points.size()==0){
            return;
        }

       if (trackLine!=null){
           trackLine.remove();
           trackLine=null;
       }
       if (endMarker!=null){
           endMarker.remove();
           endMarker.destroy();
           endMarker=null;
       }
       if (smoothMarker!=null){
           smoothMarker.destroy();
           smoothMarker=null;
       }
        // The overlays held in fields are removed first, then clear drops every other overlay,
        // including the time labels from the previous draw.
        aMap.clear();
        // The bounds take only the first and last points, so a path that loops wide of both ends
        // can fall outside the view. The builder puts them in south-west, north-east order.
        LatLngBounds latLngBounds=new LatLngBounds.Builder().include(points.get(0)).include(points.get(points.size()-1)).build();
        // The padding is left 110, right 110 and top 150, each scaled by the initial density, plus
        // a fixed 20 px at the bottom. At density 3 that gives 330, 330, 450 and 20.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds,(int)(110* AutoSizeConfig.getInstance().getInitDensity()),(int)(110* AutoSizeConfig.getInstance().getInitDensity()),(int)(150* AutoSizeConfig.getInstance().getInitDensity()),20));

        LatLng startLatLng = points.get(0);

        addTimeMarkers(startLatLng, points.get(points.size()-1),beginTime, endTime);
        // 计算轨迹中离移动起点最近的点
        Pair<Integer,LatLng> nearestPoint=SpatialRelationUtil.calShortestDistancePoint(points,startLatLng);
        points.set(nearestPoint.first, startLatLng);
        List<LatLng> subList=points.subList(nearestPoint.first, points.size());
        Log.i("FrindTrackActivity", "subList = " + subList.toString());
        // 移动的点
        smoothMarker=new SmoothMoveMarker(aMap);
        smoothMarker.setPoints(subList);
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start_track));
        PolylineOptions polylineOptions=new PolylineOptions();
        Log.i("FrindTrackActivity", "points = " + points.toString());
        // The polyline is built from the full list, including the replaced point, while the moving
        // marker follows only the tail from the nearest index.
        polylineOptions.setPoints(points);
        polylineOptions.width(DimenUtils.dpToPx(AppContextHolder.getContext(),DimenUtils.getDimension(R.dimen.dp_4))).color(AppContextHolder.getColor(R.color.color_2C87FF));
        trackLine=aMap.addPolyline(polylineOptions);
        // The cast truncates. 50 points give 10 s, 23 points give 4.6 s, which truncates to 4, and
        // 15 points give 3, which is raised to the 4 s minimum.
        int duration = (int) (points.size() * 0.2); // 根据点数动态调整持续时间，每个点 0.2 秒
        if (duration < 4) {  // 最小值限制为 4 秒
            duration = 4;
        }
        smoothMarker.setTotalDuration(duration);
        smoothMarker.startSmoothMove();

        if (handler==null){
            // A Handler created with no arguments uses the looper of the thread that first reaches
            // this line. It is then reused for every later track.
            handler=new Handler();
        }
        // 移动结束后移除移动的点 (this track's marker, not one a later query has made)
        final SmoothMoveMarker movingMarker = smoothMarker;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                movingMarker.removeMarker();
            }
        },duration*1000);

    }

    // 显示结束时间选择器的方法
    @Override
    public void showEndTimePicker() {
        // 确保最早时间有效
        if (earliestTime == 0 || trackBinding.getHandler().getEndTime().get() == 0 || trackBinding.getHandler().getStartTime().get() == 0) {
            return; // 如果没有有效时间，不执行后续操作
        }
        EventTracker.onEvent("friendTrackAct_select_end_time");
        // 初始化结束时间选择器（如果还未初始化）
        if (endTimePicker == null) {
            endTimePicker = new TimePickerDialog(this);
            // 设置监听器，处理时间选择变化
            endTimePicker.setTimeListener(new TimeListener() {
                @Override
                public void onTimePicked(long timeMillis) {
                    // 处理时间选择变化的逻辑
                    trackBinding.getHandler().getEndTime().set(timeMillis);
                }
            });
        }

        // The end picker gets the current start as its first time and the current end for the next
        // two. The start picker gets earliestTime first.
        endTimePicker.configure("选择结束时间", trackBinding.getHandler().getStartTime().get(), trackBinding.getHandler().getEndTime().get(), trackBinding.getHandler().getEndTime().get());
        // 显示时间选择器
        endTimePicker.show();
    }

    // 激活定位
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        // The map calls activate once my-location is enabled in initViews. Each call starts a
        // location request through startLocation.
        startLocation(); // 启动定位
    }

    // 停用定位
    @Override
    public void deactivate() {
        // The client is stopped and destroyed here, so the next activate builds a new one in
        // startLocation.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    // 添加开始和结束时间标记
    private void addTimeMarkers(LatLng startLatLng, LatLng endLatLng, long beginTime, long endTime) {


        // 设置自定义标记样式
        final BitmapDescriptor startDescriptor = BitmapDescriptorFactory.fromBitmap(createInfoBitmap(startInfoView, beginTime));
        // A horizontal anchor of 0.9 places most of the start label to the left of its point. The
        // end label's 0.1 below places it mostly to the right, so the two labels lean away from
        // each other.
        aMap.addMarker(new MarkerOptions().position(startLatLng).infoWindowEnable(true).icon(startDescriptor).anchor(0.9f, 0.5f));

        // 设置自定义标记样式
        final BitmapDescriptor endDescriptor = BitmapDescriptorFactory.fromBitmap(createInfoBitmap(endInfoView, endTime));
        aMap.addMarker(new MarkerOptions().position(endLatLng).icon(endDescriptor).anchor(0.1f, 0.5f));
    }
    //选择开始时间
    @Override
    public void showStartTimePicker() {
        // The same guard as in showEndTimePicker: the picker opens only after a time range has
        // been received.
        if (earliestTime == 0 || trackBinding.getHandler().getEndTime().get() == 0 || trackBinding.getHandler().getStartTime().get() == 0) {
            return; // 如果没有有效时间，不执行后续操作
        }
        EventTracker.onEvent("friendTrackAct_select_start_time");
        if (startTimePicker == null) {
            startTimePicker = new TimePickerDialog(this);
            startTimePicker.setTimeListener(new TimeListener() {
                @Override
                public void onTimePicked(long timeMillis) {
                    // 处理时间选择变化的逻辑
                    trackBinding.getHandler().getStartTime().set(timeMillis);
                }
            });
        }
        Log.i("Time", "earliestTime = " + earliestTime + "endTime = " + trackBinding.getHandler().getEndTime().get() + "startTime = " + trackBinding.getHandler().getStartTime().get());
        startTimePicker.configure("选择开始时间", earliestTime, trackBinding.getHandler().getEndTime().get(),trackBinding.getHandler().getStartTime().get());
        startTimePicker.show();
    }

    // 创建信息窗口的 Bitmap
    private Bitmap createInfoBitmap(View view, long time) {
        // A time of zero or less yields the end icon instead of a label and shows an error toast.
        if (time<=0){
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap .icon_track_end); // 获取一个默认的 bitmap
            ToastUtils.showToast(this,"时间错误");
            return bitmap;
        }
        SimpleDateFormat sdf;
        // 将时间戳格式化为时间字符串
        sdf = new SimpleDateFormat("HH:mm:ss");
        String formattedTime = sdf.format(time);

        // 找到 TextView 并设置格式化后的时间
        TextView timeTextView = view.findViewById(R.id.tv_time);
        timeTextView.setText(formattedTime);

        // 测量和布局自定义视图
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        view.measure(widthSpec, heightSpec); // 测量视图

        int viewWidth =view.getMeasuredWidth(); // 获取测量的宽度
        int viewHeight =view.getMeasuredHeight(); // 获取测量的高度

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()); // 布局视图

        // 创建 Bitmap 并绘制到画布上
        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas); // 绘制视图
        canvas.save(); // 保存画布

        return bitmap; // 返回生成的 Bitmap
    }


    private TrackTimes createTrackTimes() {
        TrackTimes times = new TrackTimes();
        times.getTitle().set("轨迹");
        times.getStartTime().set(System.currentTimeMillis());
        times.getEndTime().set(System.currentTimeMillis());
        return times;
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void showTrack(View view) {
        EventTracker.onEvent("friendTrackAct_find");
        // The checks run in this order: end not in the future, end not before start, window at
        // most 86,400,000 ms. A window of exactly 24 h passes, because the test is strictly
        // greater than.
        if (trackBinding.getHandler().getEndTime().get() > System.currentTimeMillis()) {
            ToastUtils.showToast(this, "查询时间超出当前时间");
            return;
        }
        if (trackBinding.getHandler().getEndTime().get() < trackBinding.getHandler().getStartTime().get()) {
            ToastUtils.showToast(this, "开始时间不能超过结束时间");
            return;

        }
        if ((trackBinding.getHandler().getEndTime().get() - trackBinding.getHandler().getStartTime().get()) > 24 * 60 * 60 * 1000) {
            ToastUtils.showToast(this, "查询时间超过24小时");
            return;
        }
        // trackQuery is set in initData, so it is null only before that has run.
        if (this.trackQuery != null) {
            UserInfor userInfor = IApplication.getInstance().getUserInfor();
            if (userInfor == null) {
                TelephonyManager phoneMgr=(TelephonyManager)getSystemService(TELEPHONY_SERVICE);

                // With no SIM card Login2Activity opens, otherwise LoginActivity. Either way
                // nothing is queried now, and the user taps again after logging in.
                if (phoneMgr.getSimState()==TelephonyManager.SIM_STATE_ABSENT){
                    startActivityByClass(Login2Activity.class);
                }else {
                    startActivityByClass(LoginActivity.class);

                }
                return;
            }
            if (careFriend == null) {
                // Opened while logged out: the track is the own one of the user now logged in.
                handleIntent(getIntent());
            }
            // Below VIP level 1, only the user's own track may be queried. Asking for another
            // user's track opens VipActivity instead.
            if (userInfor.getVip_level() < 1 ) {
                if (careFriend.getCare_uid()!=userInfor.getId()){
                    startActivityByClass(VipActivity.class);
                    return;
                    }
            }

            // The current window is passed with this activity as the callback.
            this.trackQuery.queryTrack(trackBinding.getHandler().getStartTime().get(), trackBinding.getHandler().getEndTime().get(), this);
        }
    }

    // 设置时间范围
    @Override
    public void setTimeRange(long startTime, long endTime) {
        // Unlike onTimeRangeChanged, this overwrites both times whether or not the times were set
        // before, and it leaves earliestTime unchanged.
        trackBinding.getHandler().getStartTime().set(startTime);
        trackBinding.getHandler().getEndTime().set(endTime);
    }

    // 启动定位
    private void startLocation() {
        logMessage("开始定位");
        // With one-shot location turned on, each startLocation produces a single fix, which
        // reaches onLocationChanged below.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();

            // 设置定位监听
            locationClient.setLocationListener(this);

            // 设置定位参数
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 高精度模式
            option.setOnceLocation(true); // 只定位一次

            locationClient.setLocationOption(option);
            locationClient.startLocation(); // 启动定位
        } else {
            locationClient.startLocation(); // 重新启动定位
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Pending callbacks are removed before the map is destroyed, so a queued removeMarker
            // does not run afterwards.
            handler.removeCallbacksAndMessages(null); // 清理 handler
        }
        super.onDestroy();
        trackBinding.mMapView.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means a successful fix. Any other code is ignored, and the camera
        // stays where it is.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) return;
        if (locationListener != null) {
            locationListener.onLocationChanged(aMapLocation); // 显示定位蓝点
        }
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // Each fix moves the camera to zoom 14, the same zoom addEndMarker uses.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14)); // 移动到当前位置
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_friend_track;
    }

    @Override
    public void onPause() {
        super.onPause();
        trackBinding.mMapView.onPause();
        // The location client is stopped and destroyed on pause. A new one is built only when the
        // map calls activate again.
        deactivate(); // 停用定位
    }

    @Override
    public void onResume() {
        super.onResume();
        trackBinding.mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        trackBinding.mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void rightClick(View view) {

    }

}
