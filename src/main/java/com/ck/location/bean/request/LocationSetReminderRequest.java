/*
 * Carries one location reminder as a mutable bean: care and reminder ids, a point given by
 * latitude and longitude, its address text, a radius, a remark name and two int flags. Setters
 * store values as given with no range or null checks, so a latitude outside -90..90 or a negative
 * radius passes through unchanged.
 */
package com.ck.location.bean.request;

public class LocationSetReminderRequest {
    private int care_id;
    /**
     * This flag is a plain int rather than a boolean, so any value is kept, and it stays 0 until
     * set.
     */
    private int is_delete;
    private double latitude;
    private String location_address;
    private double longitude;
    /**
     * Holds whole numbers only, so a fractional radius must be rounded by the caller before
     * setRadius.
     */
    private int radius;
    private String remark_name;
    private int reminder_id;
    private int status;

    public int getCare_id() {
        return this.care_id;
    }

    public int getIs_delete() {
        return this.is_delete;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public String getLocation_address() {
        return this.location_address;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public int getRadius() {
        return this.radius;
    }

    public String getRemark_name() {
        return this.remark_name;
    }

    public int getReminder_id() {
        return this.reminder_id;
    }

    public int getStatus() {
        return this.status;
    }

    public void setCare_id(int care_id) {
        this.care_id = care_id;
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

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public void setReminder_id(int reminder_id) {
        this.reminder_id = reminder_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
