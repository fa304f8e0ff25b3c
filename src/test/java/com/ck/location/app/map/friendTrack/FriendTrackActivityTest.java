/*
 * Checks which points the track screen queries and draws. Each test logs users in through Backend,
 * stores locations on the server with timestamps counted back from now, and opens
 * FriendTrackActivity. It opens with no extra for the user's own track, or for a friend through a
 * "userFriend" JSON extra or a tap on the care row. The test then sets a time range with the
 * picker wheels or setTimeRange and clicks the locate icon, which starts the query. Afterwards it
 * waits for polylines, markers, a toast or a dialog on the map screen. Together the tests cover
 * the range rules, the VIP gate for friends, own versus friend points and the fitted camera
 * bounds.
 */
package com.ck.location.app.map.friendTrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.assertOpens;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.ck.location.app.h5.VipActivity;
import com.ck.location.bean.UserInfor;
import com.ck.location.db.entity.UserCareFriend;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;
import com.afollestad.materialdialogs.MaterialDialog;
import csom.ckaa.location.R;

import java.util.Calendar;
import java.util.List;

import app.care.CareFragment;
import app.databinding.TrackMapBaseBinding;
import app.dialog.TimePickerDialog;
import app.util.JsonUtils;
import testsupport.Backend;
import testsupport.BackendCase;

@RunWith(RobolectricTestRunner.class)
public class FriendTrackActivityTest extends BackendCase {

    /**
     * One hour in milliseconds, 3,600,000. Because it is a long, products such as 30 * HOUR are
     * computed in long arithmetic.
     */
    static final long HOUR = 60 * 60 * 1000L;

    /** The start picked on the wheels bounds the query: only the stored points after it are drawn. */
    @Test
    public void drawsOwnPointsOfChosenRange() {
        UserInfor me = Backend.login(server, "13800000011");
        long now = System.currentTimeMillis();
        // Stored 30 hours back, this point falls outside any range the picked start allows; the
        // other three are 3, 2 and 1 hours back.
        server.store().addLocation(me.getId(), 30.10, 120.10, "a", now - 30 * HOUR);
        server.store().addLocation(me.getId(), 30.20, 120.20, "b", now - 3 * HOUR);
        server.store().addLocation(me.getId(), 30.30, 120.30, "c", now - 2 * HOUR);
        server.store().addLocation(me.getId(), 30.40, 120.40, "d", now - HOUR);

        FriendTrackActivity activity = Robolectric.buildActivity(FriendTrackActivity.class).setup().get();
        TrackMapBaseBinding binding = (TrackMapBaseBinding) activity.binding;
        binding.mTvStartTime.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        Calendar start = Calendar.getInstance();
        // A start 150 minutes back falls between b at 180 minutes and c at 120, so only c and d
        // remain.
        start.setTimeInMillis(now - 150 * 60 * 1000L);
        pick(picker.binding.yearPicker, start.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added before the value is looked up on the month
        // wheel.
        pick(picker.binding.monthPicker, start.get(Calendar.MONTH) + 1);
        pick(picker.binding.dayPicker, start.get(Calendar.DAY_OF_MONTH));
        pick(picker.binding.hourPicker, start.get(Calendar.HOUR_OF_DAY));
        pick(picker.binding.minutePicker, start.get(Calendar.MINUTE));
        // The submit button applies the wheel values as the start time.
        picker.binding.topBar.mBtnSubmit.performClick();
        binding.mIvLocate.performClick();

        Backend.waitFor(() -> !binding.mMapView.getMap().getPolylines().isEmpty());
        List<Polyline> lines = binding.mMapView.getMap().getPolylines();
        assertEquals(1, lines.size());
        // Two points, c then d, with d at latitude 30.40 last.
        assertEquals(2, lines.get(0).getPoints().size());
        assertEquals(30.40, lines.get(0).getPoints().get(1).latitude, 1e-9);
    }

    /** A VIP taps an agreed friend's row on the care tab: the track drawn is the friend's, not the user's own. */
    @Test
    public void vipSeesTheFriendsTrackFromTheCareRow() {
        UserInfor friend = Backend.login(server, "13800000015");
        UserInfor me = Backend.login(server, "13800000016");
        Backend.befriend(server, me, friend);
        // VIP is paid while 13800000016 is logged in, and the following login keeps that user
        // current for the screen.
        Backend.payVip(server);
        Backend.login(server, "13800000016");
        long now = System.currentTimeMillis();
        server.store().addLocation(me.getId(), 39.90, 116.40, "own", now - 2 * HOUR);
        server.store().addLocation(me.getId(), 39.91, 116.41, "own", now - HOUR);
        server.store().addLocation(friend.getId(), 30.50, 114.30, "f1", now - 2 * HOUR);
        server.store().addLocation(friend.getId(), 30.51, 114.31, "f2", now - HOUR);
        Backend.grantPermissions();
        startMain();
        CareFragment care = (CareFragment) main.get().getSupportFragmentManager().findFragmentByTag("首页");
        // Two rows are expected: the user's own card and the agreed friend.
        Backend.waitFor(() -> care.adapter.getItems().size() == 2);

        // The layout is forced so that view holders exist. Position 1 is the friend, since
        // position 0 holds the user's own card.
        Backend.layout(care.binding.recyclerView).findViewHolderForAdapterPosition(1).itemView.performClick();
        Backend.waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        FriendTrackActivity activity = Backend.follow(main.get(), FriendTrackActivity.class);
        TrackMapBaseBinding binding = (TrackMapBaseBinding) activity.binding;
        // Three hours back covers both friend points, stored 2 hours and 1 hour ago.
        activity.setTimeRange(now - 3 * HOUR, now);
        binding.mIvLocate.performClick();

        Backend.waitFor(() -> !binding.mMapView.getMap().getPolylines().isEmpty());
        List<LatLng> points = binding.mMapView.getMap().getPolylines().get(0).getPoints();
        assertEquals(2, points.size());
        // The friend's points appear in time order, f1 then f2; the user's own points at 39.9 are
        // not used.
        assertEquals(30.50, points.get(0).latitude, 1e-9);
        assertEquals(30.51, points.get(1).latitude, 1e-9);
    }

    /**
     * Opened signed out, a fix shows the location dot; after signing in, the query draws the own
     * track, and bounds from a start north-east of the end still run south-west to north-east.
     */
    @Test
    public void ownTrackAfterSigningInOnTheScreen() {
        Backend.grantPermissions();
        // The GPS provider is enabled so that the fix below reaches the signed-out screen.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FriendTrackActivity activity = Robolectric.buildActivity(FriendTrackActivity.class).setup().get();
        TrackMapBaseBinding binding = (TrackMapBaseBinding) activity.binding;
        AMap map = binding.mMapView.getMap();
        Backend.fix(30.25, 120.16);
        Backend.waitFor(() -> map.getMyLocation() != null);
        // Signed out, only the location dot shows, at the fix's latitude.
        assertEquals(30.25, map.getMyLocation().getLatitude(), 1e-9);

        UserInfor me = Backend.login(server, "13800000017");
        long now = System.currentTimeMillis();
        // The earlier point a lies north-east of the later point b, so the track runs toward the
        // south-west.
        server.store().addLocation(me.getId(), 30.40, 120.40, "a", now - 2 * HOUR);
        server.store().addLocation(me.getId(), 30.30, 120.30, "b", now - HOUR);
        activity.setTimeRange(now - 3 * HOUR, now);
        binding.mIvLocate.performClick();

        Backend.waitFor(() -> !map.getPolylines().isEmpty());
        LatLngBounds bounds = map.getCameraBounds();
        // The bounds still put b at south-west (30.30, 120.30) and a at north-east (30.40).
        assertEquals(30.30, bounds.southwest.latitude, 1e-9);
        assertEquals(120.30, bounds.southwest.longitude, 1e-9);
        assertEquals(30.40, bounds.northeast.latitude, 1e-9);
    }

    /** A non-VIP user asking for a friend's track is sent to the VIP page; nothing is queried. */
    @Test
    public void friendTrackRefusedToNonVip() {
        UserInfor friend = Backend.login(server, "13800000012");
        server.store().addLocation(friend.getId(), 30.2, 120.2, "f", System.currentTimeMillis() - HOUR);
        UserInfor me = Backend.login(server, "13800000013");
        // Level 0 marks this user as non-VIP.
        assertEquals(0, me.getVip_level());
        UserCareFriend care = new UserCareFriend();
        care.setCare_uid(friend.getId());
        // The friend is passed as JSON under "userFriend", with only care_uid set.
        Intent intent = new Intent().putExtra("userFriend", JsonUtils.toJson(care));
        FriendTrackActivity activity = Robolectric.buildActivity(FriendTrackActivity.class, intent).setup().get();
        TrackMapBaseBinding binding = (TrackMapBaseBinding) activity.binding;

        binding.mIvLocate.performClick();
        // The condition is already true, since there is no query to wait for.
        Backend.waitFor(() -> true);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertOpens(VipActivity.class, next);
        // The VIP page was opened and no line was drawn.
        assertTrue(binding.mMapView.getMap().getPolylines().isEmpty());
    }

    @SuppressWarnings("unchecked")
    static void pick(WheelView wheel, int value) {
        // Selects the index of the given value in the wheel's Integer adapter. The cast is
        // unchecked because getAdapter returns the untyped adapter.
        wheel.setCurrentItem(((ArrayWheelAdapter<Integer>) wheel.getAdapter()).indexOf(value));
    }

    /** The range rules stop a query; an empty range gives the no-track dialog, a single point an end marker. */
    @Test
    public void rangeRulesAndSparseResults() {
        UserInfor me = Backend.login(server, "13800000014");
        long now = System.currentTimeMillis();
        // A single stored point, two hours back.
        server.store().addLocation(me.getId(), 30.2, 120.2, "only", now - 2 * HOUR);
        FriendTrackActivity activity = Robolectric.buildActivity(FriendTrackActivity.class).setup().get();
        TrackMapBaseBinding binding = (TrackMapBaseBinding) activity.binding;

        // An end one hour in the future is refused with a toast before any query.
        activity.setTimeRange(now - HOUR, now + HOUR);
        binding.mIvLocate.performClick();
        assertEquals("查询时间超出当前时间", ShadowToast.getTextOfLatestToast());
        // An end earlier than the start is refused.
        activity.setTimeRange(now - HOUR, now - 2 * HOUR);
        binding.mIvLocate.performClick();
        assertEquals("开始时间不能超过结束时间", ShadowToast.getTextOfLatestToast());
        // A span of 25 hours is over the 24-hour limit.
        activity.setTimeRange(now - 25 * HOUR, now);
        binding.mIvLocate.performClick();
        assertEquals("查询时间超过24小时", ShadowToast.getTextOfLatestToast());

        // The last hour holds no point, since the only one is two hours back, so the no-track
        // dialog appears.
        activity.setTimeRange(now - HOUR, now);
        binding.mIvLocate.performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("当前查询的时间节点暂无轨迹信息哦~", content.getText().toString());

        // Three hours back covers the single point: one marker at latitude 30.2 and no polyline.
        activity.setTimeRange(now - 3 * HOUR, now);
        binding.mIvLocate.performClick();
        Backend.waitFor(() -> binding.mMapView.getMap().getMapScreenMarkers().size() == 1);
        assertEquals(30.2, binding.mMapView.getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        assertTrue(binding.mMapView.getMap().getPolylines().isEmpty());
    }
}
