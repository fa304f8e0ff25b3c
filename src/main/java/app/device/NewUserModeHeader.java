/*
 * Adds "new_user_mode": 1 to the outgoing header when UserModeUtils reports new-user mode for the
 * stored context, and leaves the key out otherwise. fill always returns true.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUserModeHeader extends JsonInfoProvider {

    public Context context;

    public NewUserModeHeader(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean fill(final JSONObject header) throws JSONException {
        boolean newUser = UserModeUtils.isNewUserMode(context);
        if(newUser) {
            header.put("new_user_mode", 1);
        }
        // The state is logged in debug mode, or whenever new-user mode is on.
        if (ErrorLog.debugEnabled || newUser) {
            ErrorLog.log("new user mode = " + newUser, null);
        }
        return true;
    }
}
