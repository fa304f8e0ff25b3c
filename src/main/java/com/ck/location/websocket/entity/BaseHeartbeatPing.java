/*
 * Plain data object for a heartbeat message. Its type and text default to "heart_message" and
 * "ping", so a freshly built instance is already a complete ping.
 */
package com.ck.location.websocket.entity;

public class BaseHeartbeatPing {
    private String message_type="heart_message";
    private String message="ping";
    public String getMessage() {
        return message;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }
    /**
     * For a default instance this prints BaseHeartbeatPing{message_type='heart_message',
     * message='ping'}, with each value in single quotes.
     */
    @Override
    public String toString() {
        return "BaseHeartbeatPing{" +
                "message_type='" + message_type + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
