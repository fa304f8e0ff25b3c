/*
 * Callback that receives the care friend tapped in the contact dialog.
 */
package app.sos.dialog;

import com.ck.location.db.entity.UserCareFriend;

public interface CareFriendSelectListener {

    void onFriendSelected(UserCareFriend friend);
}
