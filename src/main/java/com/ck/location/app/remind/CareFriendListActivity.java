package com.ck.location.app.remind;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableInt;

import app.api.ApiCallback;
import app.util.AppContextHolder;
import app.util.JsonUtils;
import app.util.ToastUtils;

import com.ck.location.base.activity.BaseActivity;
import com.ck.location.db.entity.UserCareFriend;

import java.util.List;

/**
 * A list screen of one care friend (extra "userFriend", JSON): of the user's items it shows those of
 * the friend's care relation (all of them when no friend was given).
 */
public abstract class CareFriendListActivity<T> extends BaseActivity {

    public UserCareFriend careFriend;
    public String friendJson;

    @Override
    public void handleIntent(Intent intent) {
        friendJson = intent.getStringExtra("userFriend");
        // A missing or empty extra leaves careFriend null, and then listCallback keeps every item
        // unfiltered.
        if (!TextUtils.isEmpty(friendJson)) {
            careFriend = JsonUtils.fromJson(friendJson, UserCareFriend.class);
        }
    }

    /**
     * The id of the care relation an item belongs to.
     */
    public abstract int careId(T item);

    /**
     * Puts the friend's items of the answer into items and their number into count; errors are toasted.
     */
    public final ApiCallback<List<T>> listCallback(final List<T> items, final ObservableInt count) {
        // Each call makes a new callback that fills the given list and count.
        return new ApiCallback<List<T>>(this) {
            @Override
            public void onError(Throwable t, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }

            @Override
            public void onSuccess(List<T> data) {
                // The list is cleared first, so a null answer shows nothing and the count is 0.
                items.clear();
                if (data != null) {
                    for (T item : data) {
                        if (careFriend == null || careId(item) == careFriend.getId()) {
                            items.add(item);
                        }
                    }
                }
                // This counts the items kept, not the answer's size. For example, 5 reminders with
                // 2 of this friend gives 2.
                count.set(items.size());
            }
        };
    }
}
