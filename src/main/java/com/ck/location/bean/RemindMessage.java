/*
 * Holds one message record: id, reminder_id, uid and care_id as ints, a product_num string, a long
 * created_at, an is_read int, a title and a message text. Each field has a plain getter and setter
 * that store values unchecked.
 */
package com.ck.location.bean;

public class RemindMessage {

    private int id;
    /**
     * An int here, while LocationReminder keeps its own id as a long.
     */
    private int reminder_id;
    private int uid;
    private int care_id;
    private String product_num;
    /**
     * A raw long; this class does no time conversion.
     */
    private long created_at;
    /**
     * An int flag rather than a boolean, stored as given.
     */
    private int is_read;
    private String title;
    private String message;

    public int getCare_id() {
        return care_id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getMessage() {
        return message;
    }

    public String getProduct_num() {
        return product_num;
    }

    public int getReminder_id() {
        return reminder_id;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public void setCare_id(int care_id) {
        this.care_id = care_id;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public void setReminder_id(int reminder_id) {
        this.reminder_id = reminder_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
