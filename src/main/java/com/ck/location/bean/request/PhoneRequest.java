/*
 * Wraps one phone number, which only the constructor sets.
 */
package com.ck.location.bean.request;

public class PhoneRequest {
    private String phone_num;

    public PhoneRequest(String phone_num) {
        this.phone_num = phone_num;
    }
}
