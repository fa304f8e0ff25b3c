package app.analytics;

import app.util.Logger;

/**
 * Page and click events of the app. The analytics SDK is not part of this build, so the events
 * are written to the log.
 */
public class EventTracker {

    private static final String TAG = "EventTracker";

    /**
     * Static and stateless, so any class can call it without setup.
     */
    public static void onEvent(String event) {
        Logger.info(TAG, "event: " + event);
    }

    public static void trackPage(String page) {
        Logger.info(TAG, "page: " + page);
    }

    /**
     * Start and end are logged separately; nothing pairs them or checks their order.
     */
    public static void trackPageStart(String page) {
        Logger.info(TAG, "page start: " + page);
    }

    public static void trackPageEnd(String page) {
        Logger.info(TAG, "page end: " + page);
    }

    public static void trackPageExit(String page) {
        Logger.info(TAG, "page exit: " + page);
    }
}
