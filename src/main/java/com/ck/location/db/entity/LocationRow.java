package com.ck.location.db.entity;

/**
 * What the rows of the local tables friend_location and user_care_friend share: the owning user
 * and a place with the time it was taken.
 */
public class LocationRow {

    /**
     * Id of the logged-in user who owns this row.
     */
    private int user_id;
    /**
     * Unset coordinates read 0.0 and location_time 0, never absent.
     */
    private double latitude;
    private double longitude;
    private long location_time;
    /**
     * May be null; it is then stored as a NULL column.
     */
    private String location_address;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getLocation_time() {
        return location_time;
    }

    public void setLocation_time(long location_time) {
        this.location_time = location_time;
    }

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }
}
