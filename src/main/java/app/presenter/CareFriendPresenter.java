package app.presenter;

import com.ck.location.db.entity.UserCareFriend;

/**
 * Clicks on a row of the care list: the row, its "设置" link, and the add-friend entry.
 */
public interface CareFriendPresenter {

    void onItemClick(UserCareFriend friend);

    void onSettingClick(UserCareFriend friend);

    /**
     * Not tied to a row, so it takes no friend.
     */
    void openAddFriend();
}
