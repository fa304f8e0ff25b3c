/*
 * Wraps one order number, set once, and a null argument is stored as null.
 */
package com.ck.location.bean.request;

public class FindOrderRequest {
    private String order_no;

    public FindOrderRequest(String order_no) {
        this.order_no = order_no;
    }
}
