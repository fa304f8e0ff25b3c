/*
 * Bundles a phone number and a remark name, both set once in the constructor, with no getters or
 * setters.
 */
package com.ck.location.bean.request;

public class AddSOSUserRequest {
    private String phone_num;
    private String remark_name;

    public AddSOSUserRequest(String phone_num, String remark_name) {
        this.phone_num = phone_num;
        this.remark_name = remark_name;
    }
}
