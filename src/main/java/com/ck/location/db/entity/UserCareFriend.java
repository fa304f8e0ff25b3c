package com.ck.location.db.entity;

/**
 * A person the user cares about: from the server's care list (fields = JSON keys) and kept in the
 * local table user_care_friend.
 */
public class UserCareFriend extends LocationRow {

    /**
     * Server id of the care relation; primary key of the local row.
     */
    private long id;
    /**
     * The friend's user id.
     */
    private int care_uid;
    /**
     * The friend's phone number.
     */
    private String user_name;
    /**
     * Set by the care tab's remark edit. Once it is set, the care row shows it in place of
     * user_name.
     */
    private String remark_name;
    private String avatar;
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

    /**
     * The care tab's first row is the user's own. With nobody signed in, that row carries care_uid
     * 0.
     */
    public int getCare_uid() {
        return care_uid;
    }

    public void setCare_uid(int care_uid) {
        this.care_uid = care_uid;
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
        // Leaves out avatar and hasNewMessage. user_id and location_time are read through
        // LocationRow.
        return "UserCareFriend{" +
                "id=" + id +
                ", care_uid=" + care_uid +
                ", user_id=" + getUser_id() +
                ", user_name='" + user_name + '\'' +
                ", remark_name='" + remark_name + '\'' +
                ", location_time=" + getLocation_time() +
                ", is_online=" + is_online +
                '}';
    }
}
