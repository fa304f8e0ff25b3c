package com.ck.location.bean;

/**
 * A server config entry (contact service, WeChat, QQ, reminder ...) by type.
 */
public class AppConfigBean {

    /**
     * type is a text key, so entries are told apart by string, not number.
     */
    private String type;
    public String info;

    public String getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "AppConfigBean{" +
                "type='" + type + '\'' + ", info='" + info + '\'' +
                '}';
    }
}
