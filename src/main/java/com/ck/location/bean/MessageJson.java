/*
 * Holds a message string and an int up_uid, each with a plain getter and setter.
 */
package com.ck.location.bean;

public class MessageJson {
    private String message;
    private int up_uid;

    public String getMessage() {
        return message;
    }

    public int getUp_uid() {
        return up_uid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUp_uid(int up_uid) {
        this.up_uid = up_uid;
    }
}
