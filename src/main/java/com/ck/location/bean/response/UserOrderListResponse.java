/*
 * Holds a page of UserOrder entries with the total count; toString prints both.
 */
package com.ck.location.bean.response;

import com.ck.location.bean.UserOrder;

import java.util.List;

/**
 * A page of the user's orders.
 */
public class UserOrderListResponse {

    private int total;
    private List<UserOrder> list;

    public int getTotal() {
        return total;
    }

    public List<UserOrder> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "UserOrderListResponse{" +
                "total=" + total + ", list=" + list +
                '}';
    }
}
