/*
 * Read-only holder for an order's id, number, VIP name, payment time and type, price, and VIP
 * start and end, exposed through getters only.
 */
package com.ck.location.bean;

public class OrderInfor {

    private long order_id;
    private String order_no;
    private String vip_name;
    /**
     * Times are kept as Strings, so this class does no date parsing.
     */
    private String pay_time;
    private String pay_type;
    /**
     * A double here, unlike the int in BuyVipData and the String in BuyVipWebData.
     */
    private double order_price;
    private String vip_start;
    private String vip_end;

    public long getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public double getOrder_price() {
        return order_price;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getVip_end() {
        return vip_end;
    }

    public String getVip_name() {
        return vip_name;
    }

    public String getVip_start() {
        return vip_start;
    }
}
