/*
 * Carries a phone number, and its type starts at 2 with no setter to change it.
 */
package com.ck.location.bean.request;

public class SendCodeRequest {
    private String phone_num;
    private int type = 2;

    public SendCodeRequest(String phone_num) {
        this.phone_num = phone_num;
    }
}
