/*
 * Wraps android.util.Log behind one static switch, so every method logs only while enabled is
 * true; methods without a tag argument use one fixed tag.
 */
package app.util;

import android.util.Log;

public class Logger {
    /**
     * Public and mutable, so setting it to false anywhere silences every method below.
     */
    public static boolean enabled = true;

    public static void debug(String s) {
        if (enabled) {
            Log.d("SWH_PRACRICE", s);
        }
    }

    public static void infoWithTag(String tag, String s) {
        if (enabled) {
            Log.i(tag, s);
        }
    }

    public static void logException(Exception e){
        if (enabled) {
            Log.e("SWH_PRACRICE", "异常：", e);
        }
    }

    public static void error(String s){
        if (enabled) {
            Log.e("SWH_PRACRICE", s);
        }
    }

    public static void info(String tag,String s){
        if (enabled) {
            Log.i(tag, s);
        }
    }

    public static void infoDefault(String s){
        if (enabled) {
            Log.i("SWH_PRACRICE", s);
        }
    }

}
