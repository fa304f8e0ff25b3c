/*
 * Holds one message row through getters only: the sender and receiver user ids, the care relation
 * it concerns, title and text, status, read flag and creation time.
 */
package com.ck.location.bean;

/**
 * One message of the message list (type 1 friend request, 2 request answer, 3 SOS, 4 reminder).
 */
public class MessageItem {

    /**
     * id and created_at are long while the user and care ids are int, so the two groups take
     * different number types.
     */
    private long id;
    private int type;
    private int from_uid;
    private int to_uid;
    private int care_id;
    private String title;
    private String message;
    private int status;
    /**
     * The read flag stays an int as received rather than a boolean.
     */
    private int is_read;
    private long created_at;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getFrom_uid() {
        return from_uid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public int getCare_id() {
        return care_id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_read() {
        return is_read;
    }

    public long getCreated_at() {
        return created_at;
    }

    @Override
    public String toString() {
        return "MessageItem{" +
                "id=" + id + ", type=" + type + ", from_uid=" + from_uid + ", to_uid=" + to_uid + ", care_id=" + care_id + ", title='" + title + '\'' + ", message='" + message + '\'' + ", status=" + status + ", is_read=" + is_read + ", created_at=" + created_at +
                '}';
    }
}
