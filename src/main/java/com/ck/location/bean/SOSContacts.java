/*
 * Holds one contact entry: an id, a phone number string, a product_num, a remark name, and two
 * user ids, uid and to_uid. Each field has a plain getter and setter that store values unchecked.
 */
package com.ck.location.bean;

public class SOSContacts {

    private int id;
    /**
     * Kept as a String, so leading zeros and a plus sign survive unchanged.
     */
    private String phone_num;
    private String product_num;
    private String remark_name;
    private int to_uid;
    private int uid;

    public int getId() {
        return id;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public int getUid() {
        return uid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
