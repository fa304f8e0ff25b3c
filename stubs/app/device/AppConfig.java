// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): the app's AppLog init config values. Nothing is configured here: defaults are returned.
package app.device;

public class AppConfig {
    public static <T> T get(String key, T defaultValue) {
        return defaultValue;
    }

    public static String getAbVersion() {
        return null;
    }

    public static boolean isTtDataEnabled() {
        return false;
    }
}
