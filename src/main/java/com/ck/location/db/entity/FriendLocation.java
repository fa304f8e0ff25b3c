package com.ck.location.db.entity;

/**
 * A location fix kept in the local table friend_location; rows taken while logged out carry
 * uid and user_id -1 until they are uploaded.
 */
public class FriendLocation extends LocationRow {

    /**
     * Local row id; null until the row is stored.
     */
    private Long id;
    /**
     * -1 for fixes taken while logged out; queryByUid matches it together with user_id.
     */
    private int uid;
    private String product_num;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }
}
