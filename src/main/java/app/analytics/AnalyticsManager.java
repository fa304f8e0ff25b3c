package app.analytics;

import java.util.Map;

import app.util.Logger;

/**
 * Install, login and purchase reporting. The reporting SDK is not part of this build, so the
 * reports are written to the log.
 */
public class AnalyticsManager {

    private static final String TAG = "AnalyticsManager";

    private static AnalyticsManager instance;

    private boolean started;
    private String userId;

    /**
     * Created lazily, one per process; synchronized so two threads never make two instances.
     */
    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void start() {
        started = true;
        Logger.info(TAG, "start");
    }

    public void onLogin(String method, String userId) {
        this.userId = userId;
        Logger.info(TAG, "login: " + method + " user " + userId);
    }

    public void onEvent(String event, Map<String, Object> params) {
        // Events before start() are still logged, marked not started; userId is null before login
        // and after clear().
        Logger.info(TAG, "event: " + event + " " + params + (started ? "" : " (not started)") + " user " + userId);
    }

    /**
     * Forgets the user (logout).
     */
    public void clear() {
        userId = null;
        Logger.info(TAG, "clear");
    }
}
