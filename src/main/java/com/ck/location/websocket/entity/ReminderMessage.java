/*
 * Plain mutable record with one getter and one setter per field: integer ids, flags and a radius,
 * a coordinate pair with an address, and a long id. It contains no logic.
 */
package com.ck.location.websocket.entity;

public class ReminderMessage {
    /**
     * All six fields are int and default to 0 until set. is_delete and status are plain ints, and
     * no range is checked here.
     */
    private int care_id,from_uid,is_delete,radius,status,to_uid;
    private double latitude,longitude;
    /**
     * This is the only long identifier, while the other ids are int, so keep the types apart when
     * copying values between fields.
     */
    private long id;
    private String location_address;

    public int getCare_id() {
        return care_id;
    }

    public int getFrom_uid() {
        return from_uid;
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

    public double getLongitude() {
        return longitude;
    }

    /**
     * Returned exactly as set; this class applies no unit or bound.
     */
    public int getRadius() {
        return radius;
    }

    public int getStatus() {
        return status;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setCare_id(int care_id) {
        this.care_id = care_id;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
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

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }
}
