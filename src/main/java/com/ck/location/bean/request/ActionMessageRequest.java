/*
 * Carries the fields of one message action: the message id as a long, plus care id, read flag and
 * status as ints with no range checks. Any int that is never set stays 0.
 */
package com.ck.location.bean.request;

public class ActionMessageRequest {
    private int care_id;
    private int is_read;
    private long msg_id;
    private int status;

    public int getCare_id() {
        return this.care_id;
    }

    public int getIs_read() {
        return this.is_read;
    }

    public long getMsg_id() {
        return this.msg_id;
    }

    public int getStatus() {
        return this.status;
    }

    public void setCare_id(int care_id) {
        this.care_id = care_id;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
