/*
 * Pairs one OrderInfor with one UserInfor in public fields.
 */
package com.ck.location.bean;

public class FindOrderData {

    public OrderInfor order;
    public UserInfor user;
}
