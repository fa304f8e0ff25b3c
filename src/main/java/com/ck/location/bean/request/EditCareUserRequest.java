/*
 * Pairs a care id with a remark name, and both fields are fixed at construction.
 */
package com.ck.location.bean.request;

public class EditCareUserRequest {
    private int care_id;
    private String remark_name;

    public EditCareUserRequest(int care_id, String remark_name) {
        this.care_id = care_id;
        this.remark_name = remark_name;
    }
}
