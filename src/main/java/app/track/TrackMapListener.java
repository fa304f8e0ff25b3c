package app.track;

import com.amap.api.maps.model.LatLng;
import com.ck.location.db.entity.UserCareFriend;

import java.util.List;

/**
 * The track screen as TrackQuery reports to it.
 */
public interface TrackMapListener {

    UserCareFriend getCareFriend();

    void showNoTrackDialog();

    void addEndMarker(LatLng endLatLng);

    void onTimeRangeChanged(long earliestTime, long latestTime);

    void drawTrack(List<LatLng> points, long beginTime, long endTime);

    void setTimeRange(long startTime, long endTime);
}
