// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): new-user mode flag.
package app.device;

import android.content.Context;

public class UserModeUtils {
    public static boolean isNewUserMode(Context context) {
        return false;
    }
}
