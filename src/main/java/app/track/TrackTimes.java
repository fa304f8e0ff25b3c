package app.track;

import androidx.databinding.ObservableLong;

import app.base.TitleModel;

/**
 * Title and the time range (milliseconds) of the friend-track screen.
 */
public class TrackTimes extends TitleModel {

    public ObservableLong startTime = new ObservableLong();

    public ObservableLong endTime = new ObservableLong();

    public ObservableLong getStartTime() {
        return startTime;
    }

    public ObservableLong getEndTime() {
        return endTime;
    }
}
