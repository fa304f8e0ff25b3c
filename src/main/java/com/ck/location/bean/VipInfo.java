/*
 * Holds one purchasable VIP option as a flat set of fields with getters and setters, and no checks
 * or conversions. Most prices are kept as Strings and returned untouched, so any arithmetic needs
 * parsing by the caller. dis_price is an int and day_price is a boxed Double. toString joins every
 * field into one line for logging.
 */
package com.ck.location.bean;

public class VipInfo {
    private String c_name;
    private int cid;
    /**
     * coupon_price, original_price and price are Strings with no format enforced here, and they
     * start as null.
     */
    private String coupon_price;
    /**
     * Boxed, so it stays null until setDay_price runs, unlike the int fields, which start at 0.
     */
    private Double day_price;
    private int dis_price;
    private String discount;
    private int id;
    private int level;
    private String name;
    private String original_price;
    private String pingyin;
    private String price;
    private String product_num;
    private String time;

    public String getC_name() {
        return this.c_name;
    }

    public int getCid() {
        return this.cid;
    }

    public String getCoupon_price() {
        return this.coupon_price;
    }

    /**
     * May return null, and assigning the result to a primitive double unboxes it and throws
     * NullPointerException when the field is unset.
     */
    public Double getDay_price() {
        return this.day_price;
    }

    public int getDis_price() {
        return this.dis_price;
    }

    public String getDiscount() {
        return this.discount;
    }

    public int getId() {
        return this.id;
    }

    public int getLevel() {
        return this.level;
    }

    public String getName() {
        return this.name;
    }

    public String getOriginal_price() {
        return this.original_price;
    }

    public String getPingyin() {
        return this.pingyin;
    }

    public String getPrice() {
        return this.price;
    }

    public String getProduct_num() {
        return this.product_num;
    }

    public String getTime() {
        return this.time;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setDay_price(Double day_price) {
        this.day_price = day_price;
    }

    public void setDis_price(int dis_price) {
        this.dis_price = dis_price;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPingyin(String pingyin) {
        this.pingyin = pingyin;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String toString() {
        // Wraps String fields in single quotes and leaves numbers bare, so id=3 with name "Year"
        // prints as vipInfo{id=3, ..., name='Year', ...}. A null String prints as 'null' inside
        // quotes, and an unset day_price prints as day_price=null.
        return "vipInfo{id=" + this.id + ", product_num='" + this.product_num + '\'' + ", c_name='" + this.c_name + '\'' + ", cid=" + this.cid + ", level=" + this.level + ", name='" + this.name + '\'' + ", pingyin='" + this.pingyin + '\'' + ", price='" + this.price + '\'' + ", original_price='" + this.original_price + '\'' + ", coupon_price='" + this.coupon_price + '\'' + ", dis_price=" + this.dis_price + ", time='" + this.time + '\'' + ", discount='" + this.discount + '\'' + ", day_price=" + this.day_price + '}';
    }
}
