/*
 * Holds one order record as plain fields with getters and setters, and two getters convert on the
 * way out: the order price is divided by 100 and the pay time is multiplied by 1000. Every other
 * field, the refund price included, comes back exactly as it was set. Setters store their argument
 * unchanged, so a value read back through a converting getter differs from the one written.
 */
package com.ck.location.bean;

public class UserOrder {
    private long id;
    private String order_no;
    /**
     * Kept in the raw scale passed to setOrder_price, and only scaled when read.
     */
    private double order_price;
    private int order_status;
    private int order_type;
    private String pay_no;
    private long pay_time;
    private int pay_type;
    private String product_num;
    private long refund_id;
    private double refund_price;
    private String vip_end;
    private int vip_level;
    private String vip_start;
    private boolean isShow;

    public long getId() {
        return this.id;
    }

    public String getOrder_no() {
        return this.order_no;
    }

    /**
     * Divides by 100.0, so a stored 1990 reads as 19.9 and a stored 5 reads as 0.05, with the
     * usual binary rounding of a double.
     */
    public double getOrder_price() {
        return this.order_price / 100.0d;
    }

    public int getOrder_status() {
        return this.order_status;
    }

    public int getOrder_type() {
        return this.order_type;
    }

    public String getPay_no() {
        return this.pay_no;
    }

    public long getPay_time() {
        // Multiplies in long arithmetic, so a stored 1700000000 reads as 1700000000000, and an
        // unset field reads as 0.
        return this.pay_time * 1000;
    }

    public int getPay_type() {
        return this.pay_type;
    }

    public String getProduct_num() {
        return this.product_num;
    }

    public long getRefund_id() {
        return this.refund_id;
    }

    /**
     * Has no division by 100, unlike getOrder_price, so refund_price comes back in whatever scale
     * setRefund_price was given.
     */
    public double getRefund_price() {
        return this.refund_price;
    }

    public String getVip_end() {
        return this.vip_end;
    }

    public int getVip_level() {
        return this.vip_level;
    }

    public String getVip_start() {
        return this.vip_start;
    }

    /**
     * The boolean property follows the isShow()/setShow() naming rather than getIsShow.
     */
    public boolean isShow() {
        return this.isShow;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * Stores the value unscaled, so setOrder_price(19.9) makes getOrder_price() return 0.199.
     */
    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPay_no(String pay_no) {
        this.pay_no = pay_no;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public void setRefund_id(long refund_id) {
        this.refund_id = refund_id;
    }

    public void setRefund_price(double refund_price) {
        this.refund_price = refund_price;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public void setVip_start(String vip_start) {
        this.vip_start = vip_start;
    }
}
