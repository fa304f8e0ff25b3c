/*
 * Wraps a location result so subscribers can read the full result or just its coordinates. The
 * getters and toString read straight from the wrapped location, so it must not be null.
 */
package app.event;

import com.amap.api.location.AMapLocation;

/**
 * A location result from the location service.
 */
public class LocationUpdateEvent {

    private final AMapLocation location;

    public LocationUpdateEvent(AMapLocation location) {
        this.location = location;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    @Override
    public String toString() {
        return "LocationUpdateEvent{latitude=" + location.getLatitude() + ", longitude=" + location.getLongitude() + '}';
    }
}
