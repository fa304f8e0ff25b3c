// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): the SDK logger.
package app.device;

import android.util.Log;

public class Logger {
    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
