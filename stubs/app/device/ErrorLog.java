// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): the SDK log.
package app.device;

import android.util.Log;

public class ErrorLog {
    public static boolean debugEnabled = false;

    public static void log(String msg, Throwable t) {
        Log.d("AppLog", String.valueOf(msg), t);
    }

    public static void error(String msg, Throwable t) {
        Log.e("AppLog", String.valueOf(msg), t);
    }
}
