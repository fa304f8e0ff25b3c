// Stand-in for the GeYan one-click-login SDK (not served by any registry): SDK logger.
package com.g.bratanix.k;

import android.util.Log;

public class Logger {
    private static final String TAG = "ELogin";

    public static void logThrowable(Throwable e) {
        Log.w(TAG, e);
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
