/*
 * Callback through which the list of care friends is handed over for display.
 */
package app.care2;

import com.ck.location.db.entity.UserCareFriend;

import java.util.List;

public interface SosPresenterView {

    void showCareFriends(List<UserCareFriend> careFriends);

}
