package app.listener;

import com.ck.location.db.entity.UserCareFriend;

/**
 * Clicks on the care list rows: the row itself, and its "设置" (friend actions) link.
 */
public interface CareFriendListener {
    void onFriendClicked(UserCareFriend friend);

    /**
     * Gets the tapped row's friend; a tap on the row itself goes to onFriendClicked.
     */
    void showFriendActionDialog(UserCareFriend friend);
}
