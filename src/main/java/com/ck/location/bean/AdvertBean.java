/*
 * Holds one advert entry through getters only, with no setters; toString prints all five fields by
 * name for logging.
 */
package com.ck.location.bean;

/**
 * Advert config entry from the start-up request.
 */
public class AdvertBean {

    private int id;
    private String name;
    private int open_first_time;
    private int status;
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOpen_first_time() {
        return open_first_time;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "AdvertBean{" +
                "id=" + id + ", name='" + name + '\'' + ", open_first_time=" + open_first_time + ", status=" + status + ", type=" + type +
                '}';
    }
}
