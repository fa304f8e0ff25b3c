/*
 * Collects login parameters as a mutable bean with one getter and one setter per field and no
 * validation. current_time is held as a String, so its format is whatever the caller writes.
 */
package com.ck.location.bean.request;

public class LoginRequest {
    private String code;
    private String current_time;
    private String gyuid;
    private int mobile_type;
    private String name;
    /**
     * Stored verbatim, since nothing here computes or checks it, so the caller must fill it in
     * before the request is sent.
     */
    private String sign;
    private String third_code;
    private String token;
    private int type;
    /**
     * Starts at 1, unlike the other ints, which start at 0, so a request built without
     * setUser_type still carries 1.
     */
    private int user_type = 1;

    public String getCode() {
        return this.code;
    }

    public String getCurrent_time() {
        return this.current_time;
    }

    public String getGyuid() {
        return this.gyuid;
    }

    public int getMobile_type() {
        return this.mobile_type;
    }

    public String getName() {
        return this.name;
    }

    public String getSign() {
        return this.sign;
    }

    public String getThird_code() {
        return this.third_code;
    }

    public String getToken() {
        return this.token;
    }

    public int getType() {
        return this.type;
    }

    public int getUser_type() {
        return this.user_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public void setGyuid(String gyuid) {
        this.gyuid = gyuid;
    }

    public void setMobile_type(int mobile_type) {
        this.mobile_type = mobile_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setThird_code(String third_code) {
        this.third_code = third_code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
