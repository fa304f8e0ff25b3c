/*
 * Mutable data holder for an upstream heartbeat that carries a message type, user id, device token
 * and app version. LocationSocketUp extends it and adds location fields.
 */
package com.ck.location.websocket.entity;

public class BaseHeartbeatUp {
    private String message_type;
    private String userId;
    private String device_token;
    private String version_name;
    private int version_code;
    /**
     * This is the only field with a preset value, and it has no getter or setter, so it stays
     * "0004" for every instance.
     */
    private String product_id="0004";

    /**
     * Sets only the type. The other strings start as null and version_code as 0 until their
     * setters are called.
     */
    public BaseHeartbeatUp(String message_type) {
        this.message_type = message_type;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getUserId() {
        return userId;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }


    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    /**
     * Fills every field except product_id, which keeps its preset value.
     */
    public BaseHeartbeatUp(String message_type, String userId, String device_token, String version_name, int version_code) {
        this.message_type = message_type;
        this.userId = userId;
        this.device_token = device_token;
        this.version_name = version_name;
        this.version_code = version_code;
    }
}
