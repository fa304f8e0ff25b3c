/*
 * Holds an order number, payment type and form, an integer order price, a VIP name and a nested
 * WxBuyVipData under pay_url. It exposes them through getters only, with no setters or constructor
 * arguments.
 */
package com.ck.location.bean;

public class BuyVipData {

    private String order_no;
    private int pay_type;
    private String pay_form;
    private WxBuyVipData pay_url;
    private int order_price;
    private String vip_name;

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_price() {
        return order_price;
    }

    public String getPay_form() {
        return pay_form;
    }

    public int getPay_type() {
        return pay_type;
    }

    public WxBuyVipData getPay_url() {
        return pay_url;
    }

    public String getVip_name() {
        return vip_name;
    }

    /**
     * pay_url is printed through WxBuyVipData's own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "BuyVipData{" +
                "order_no='" + order_no + '\'' +
                ", pay_type=" + pay_type +
                ", pay_form='" + pay_form + '\'' +
                ", pay_url=" + pay_url +
                ", order_price=" + order_price +
                ", vip_name='" + vip_name + '\'' +
                '}';
    }
}
