/*
 * Holds a page of MessageItem rows with the total count and the unread count; the list is null
 * when nothing has filled that field.
 */
package com.ck.location.bean.response;

import com.ck.location.bean.MessageItem;

import java.util.List;

/**
 * A page of messages.
 */
public class ListMessageResponse {

    private int total;
    private int unread_num;
    private List<MessageItem> list;

    public int getTotal() {
        return total;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public List<MessageItem> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "ListMessageResponse{" +
                "total=" + total + ", unread_num=" + unread_num + ", list=" + list +
                '}';
    }
}
