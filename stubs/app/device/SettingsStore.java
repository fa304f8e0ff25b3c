// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): the settings kept in preferences.
package app.device;

import android.content.SharedPreferences;

public class SettingsStore {
    public SharedPreferences prefs;
    public Manager manager = new Manager();

    public static class Manager {
        public boolean isDowngradeSwitchOn() {
            return false;
        }
    }
}
