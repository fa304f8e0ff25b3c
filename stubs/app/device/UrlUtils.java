// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): the HTTP helpers. No AppLog service here: posts answer an error code.
package app.device;

public class UrlUtils {
    public static int transformMode = 0;

    public static int postData(String[] urls, byte[] data, SettingsStore settings) {
        return -1;
    }

    public static boolean shouldDowngrade(int httpCode) {
        return httpCode == 429 || httpCode == 503;
    }

    public static Object verifyEvent(Object config, String eventName) {
        return null;
    }

    public static String transform(String url, int mode) {
        return url;
    }
}
