// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): the engine configuration the workers read.
package app.device;

import android.content.Context;

public class TrackerConfig {
    public Context context;
    public SettingsStore settings;
    public PlaySessionMonitor playSessionMonitor;
    public JsonUtils jsonUtils;
    public EventManager eventManager;
    public UrlConfig urlConfig;

    public EventManager getEventManager() {
        return eventManager;
    }

    public UrlConfig getUrlConfig() {
        return urlConfig;
    }
}
