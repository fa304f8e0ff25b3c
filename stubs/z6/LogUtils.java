// Stand-in for the "LBStat" statistics SDK util package z6 (not served by any registry): logging.
package z6;

import android.util.Log;

public class LogUtils {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
