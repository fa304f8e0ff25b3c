/*
 * Mutable holder for a latitude/longitude point with an integer radius, an address string, a long
 * location_time, status and is_delete ints, a remark_name, and care_id and id, each with a plain
 * getter and setter. Values are stored as given, with no range checks on coordinates or radius.
 */
package com.ck.location.bean;

public class LocationReminder {
    private int care_id;

    /**
     * Coordinates are plain doubles with no validation; any value, NaN included, is stored as
     * given.
     */
    private double latitude;
    private double longitude;
    private int radius;
    private long id;
    private String location_address;
    /**
     * Kept as a raw long; this class applies no unit or time conversion.
     */
    private long location_time;
    private int status;
    /**
     * An int flag rather than a boolean; the class keeps whatever value it is given.
     */
    private int is_delete;
    /**
     * The one field that LocationRemindered does not have.
     */
    private String remark_name;

    public int getCare_id() {
        return care_id;
    }

    public long getId() {
        return id;
    }

    public int getIs_delete() {
        return is_delete;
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

    public int getRadius() {
        return radius;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public int getStatus() {
        return status;
    }

    public void setCare_id(int care_id) {
        this.care_id = care_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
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

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
