package app.track;

import android.view.View;

import app.base.ActivityView;

/**
 * The friend-track screen: pick the start and end time, show the track.
 */
public interface TrackActions extends ActivityView {

    void showStartTimePicker();

    void showEndTimePicker();

    void showTrack(View view);
}
