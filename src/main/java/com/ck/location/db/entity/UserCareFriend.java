package com.ck.location.db.entity;

/**
 * A person the user cares about: from the server's care list (fields = JSON keys) and kept in the
 * local table user_care_friend.
 */
public class UserCareFriend {

    /**
     * Server id of the care relation; primary key of the local row.
     */
    private long id;
    /**
     * The friend's user id.
     */
    private int care_uid;
    /**
     * Id of the logged-in user who owns this row.
     */
    private int user_id;
    /**
     * The friend's phone number.
     */
    private String user_name;
    private String remark_name;
    private String avatar;
    private double latitude;
    private double longitude;
    private String location_address;
    private long location_time;
    private int is_online;
    /**
     * Client side only: an unread message from this friend arrived; not stored.
     */
    private boolean hasNewMessage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCare_uid() {
        return care_uid;
    }

    public void setCare_uid(int care_uid) {
        this.care_uid = care_uid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public long getLocation_time() {
        return location_time;
    }

    public void setLocation_time(long location_time) {
        this.location_time = location_time;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    @Override
    public String toString() {
        return "UserCareFriend{" +
                "id=" + id +
                ", care_uid=" + care_uid +
                ", user_id=" + user_id +
                ", user_name='" + user_name + '\'' +
                ", remark_name='" + remark_name + '\'' +
                ", location_time=" + location_time +
                ", is_online=" + is_online +
                '}';
    }
}
