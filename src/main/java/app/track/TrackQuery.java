package app.track;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.ck.location.bean.response.GetLocationLogResponse;

import app.api.ApiCallback;
import app.api.ApiCalls;
import app.util.AppContextHolder;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries the care friend's location log of a time range (fetchLocationLog) and hands the result
 * to the track screen: no point -> the no-track dialog, one point -> an end marker, more -> the
 * line drawn from the first to the last point's time. On attach it reports the queryable range:
 * the last KEEP_DAYS days up to now.
 */
public class TrackQuery {

    public static final int KEEP_DAYS = 7;
    public static final int PAGE_SIZE = 5000;

    public final Context context;
    public TrackMapListener view;

    public TrackQuery(Context context) {
        this.context = context;
    }

    public void attachView(TrackMapListener view) {
        this.view = view;
        long now = System.currentTimeMillis();
        view.onTimeRangeChanged(now - KEEP_DAYS * 24L * 60 * 60 * 1000, now);
    }

    public void detachView() {
        this.view = null;
    }

    public void queryTrack(long startTime, long endTime, Context context) {
        ApiCalls.fetchLocationLog(context, view.getCareFriend().getCare_uid(), startTime, endTime, 1, PAGE_SIZE, new ApiCallback<GetLocationLogResponse>(context) {
            @Override
            public void onSuccess(GetLocationLogResponse data) {
                if (view == null) return;
                List<GetLocationLogResponse.Point> list = data == null || data.getList() == null
                        ? new ArrayList<>() : data.getList();
                if (list.isEmpty()) {
                    view.showNoTrackDialog();
                    return;
                }
                List<LatLng> points = new ArrayList<>();
                for (GetLocationLogResponse.Point point : list) {
                    points.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                if (points.size() == 1) {
                    view.addEndMarker(points.get(0));
                } else {
                    view.drawTrack(points, list.get(0).getLocation_time(), list.get(list.size() - 1).getLocation_time());
                }
            }

            @Override
            public void onError(Throwable t, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }
        });
    }
}
