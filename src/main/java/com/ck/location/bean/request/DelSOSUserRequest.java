/*
 * Wraps a single SOS contact id, which only the constructor sets.
 */
package com.ck.location.bean.request;

public class DelSOSUserRequest {
    private int sos_id;

    public DelSOSUserRequest(int sos_id) {
        this.sos_id = sos_id;
    }
}
