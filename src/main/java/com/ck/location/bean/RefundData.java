/*
 * Holds an int order_status and a long refund_id, each with a getter and setter, storing values
 * unchecked.
 */
package com.ck.location.bean;

public class RefundData {

    private int order_status;
    private long refund_id;

    public int getOrder_status() {
        return order_status;
    }

    public long getRefund_id() {
        return refund_id;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setRefund_id(long refund_id) {
        this.refund_id = refund_id;
    }
}
