/*
 * Wraps the care id to remove, which is set once in the constructor.
 */
package com.ck.location.bean.request;

public class DelCareUserRequest {
    private int care_id;

    public DelCareUserRequest(int care_id) {
        this.care_id = care_id;
    }
}
