/*
 * Serializable holder for an order number, a pay URL string, an integer payment type, a price kept
 * as a String, a VIP name and a referer, each with a getter and setter. Being Serializable lets it
 * be put into an Intent or Bundle as an extra.
 */
package com.ck.location.bean;

import java.io.Serializable;

public class BuyVipWebData implements Serializable {

    private String order_no;
    private String pay_url;
    private int pay_type;
    /**
     * The price is a String here, while BuyVipData keeps order_price as an int.
     */
    private String order_price;
    private String vip_name;
    private String referer;

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_price() {
        return order_price;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getPay_url() {
        return pay_url;
    }

    public String getReferer() {
        return referer;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    /**
     * Each value is wrapped in single quotes, pay_type included; null strings print as null.
     */
    @Override
    public String toString() {
        return "BuyVipWebData{" +
                "order_no='" + order_no + '\'' +
                ", pay_url='" + pay_url + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", order_price='" + order_price + '\'' +
                ", vip_name='" + vip_name + '\'' +
                ", referer='" + referer + '\'' +
                '}';
    }
}
