/*
 * Extends the heartbeat payload with a location fix: latitude, longitude, an address string and a
 * time value. Each starts at its default (0, 0.0 or null) until set.
 */
package com.ck.location.websocket.entity;

public class LocationSocketUp extends BaseHeartbeatUp {
    private double latitude;
    private String location_address;
    /**
     * Stored as a long; this class fixes no unit for it.
     */
    private long location_time;
    private double longitude;

    /**
     * This is the only constructor, so callers give the message type here and then set the user,
     * device and location fields through setters.
     */
    public LocationSocketUp(String message_type) {
        super(message_type);
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation_address() {
        return location_address;
    }

    public long getLocation_time() {
        return location_time;
    }

    public double getLongitude() {
        return longitude;
    }


    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public void setLocation_time(long location_time) {
        this.location_time = location_time;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
