package com.ck.location.db.entity;

/**
 * A location fix kept in the local table friend_location; rows taken while logged out carry
 * uid and user_id -1 until they are uploaded.
 */
public class FriendLocation {

    /**
     * Local row id; null until the row is stored.
     */
    private Long id;
    private int uid;
    private int user_id;
    private double latitude;
    private double longitude;
    private long location_time;
    private String location_address;
    private String product_num;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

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

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }
}
