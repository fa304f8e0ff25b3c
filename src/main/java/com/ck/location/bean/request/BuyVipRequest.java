/*
 * Builds a VIP purchase request in which the constructor fixes vip_type and pay_type. The other
 * ints stay 0 until their setters run, and toString prints every field.
 */
package com.ck.location.bean.request;

public class BuyVipRequest {
    private int app_pay = 0;
    private int discount_type;
    private int issue_order;
    private int pay_type;
    private int reduction;
    private int vip_id;
    private int vip_type;

    public BuyVipRequest(int vip_type, int pay_type) {
        this.vip_type = vip_type;
        this.pay_type = pay_type;
    }

    /**
     * This is the only getter, so the other fields can be seen only through toString.
     */
    public int getVip_id() {
        return this.vip_id;
    }

    public void setApp_pay(int app_pay) {
        this.app_pay = app_pay;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public void setIssue_order(int issue_order) {
        this.issue_order = issue_order;
    }

    /**
     * Overwrites the pay_type given to the constructor, and the last call wins.
     */
    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setReduction(int reduction) {
        this.reduction = reduction;
    }

    public void setVip_id(int vip_id) {
        this.vip_id = vip_id;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public String toString() {
        return "BuyVipRequest{vip_type=" + this.vip_type + ", pay_type=" + this.pay_type + ", app_pay=" + this.app_pay + ", reduction=" + this.reduction + ", issue_order=" + this.issue_order + ", discount_type=" + this.discount_type + ", vip_id=" + this.vip_id + '}';
    }
}
