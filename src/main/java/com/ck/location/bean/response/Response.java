/*
 * Generic envelope holding a code, a message and a typed data payload, each with a getter and a
 * setter.
 */
package com.ck.location.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Server envelope: code 200 = success (data), 10001 = unauthorized, other codes carry a message.
 */
public class Response<T> {

    private int code;

    /**
     * Gson fills this field from either a "msg" key or a "message" key, so both spellings end up
     * here.
     */
    @SerializedName(value = "msg", alternate = {"message"})
    private String message;

    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
