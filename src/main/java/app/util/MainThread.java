/*
 * Forwards posting and removal of Runnables to the Handler that IApplication exposes, returning
 * that Handler's own result; false from post or postDelayed means the Runnable was not queued.
 */
package app.util;

import android.os.Handler;

import com.ck.location.application.IApplication;

public class MainThread {


    public static Handler  getMainHandler() {
        return IApplication.getMainHandler();
    }

    public static boolean post(Runnable r) {
        return getMainHandler().post(r);
    }

    public static boolean postDelayed(Runnable r, long delayMillis) {
        return getMainHandler().postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        getMainHandler().removeCallbacks(r);
    }
}
