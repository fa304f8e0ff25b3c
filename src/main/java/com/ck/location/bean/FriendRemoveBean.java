package com.ck.location.bean;

/**
 * State of a care relation: 0 ok, other values block the friend's details (message says why).
 */
public class FriendRemoveBean {

    /**
     * A missing status key leaves the field at 0, which reads as ok.
     */
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "FriendRemoveBean{" +
                "status=" + status + ", message='" + message + '\'' +
                '}';
    }
}
