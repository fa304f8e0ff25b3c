/*
 * Holds the unread message count and the list of UserCareFriend entities, the same type that is
 * stored in the local user_care_friend table.
 */
package com.ck.location.bean.response;

import com.ck.location.db.entity.UserCareFriend;

import java.util.List;

/**
 * The care list: unread message count and the care friends.
 */
public class ListCareData {

    private int unread_num;
    private List<UserCareFriend> care_user_info;

    public int getUnread_num() {
        return unread_num;
    }

    public List<UserCareFriend> getCare_user_info() {
        return care_user_info;
    }

    @Override
    public String toString() {
        return "ListCareData{" +
                "unread_num=" + unread_num + ", care_user_info=" + care_user_info +
                '}';
    }
}
