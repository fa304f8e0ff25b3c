package app.friend;

import android.view.View;

/**
 * The add-friend screen: back, add by phone, pick from contacts, invite a WeChat friend.
 */
public interface AddFriendCallback {

    /**
     * Each takes the clicked view, as the layout's click handlers do.
     */
    void outAct(View view);

    void addNewCare(View view);

    void readContact(View view);

    void addWxFriend(View view);
}
