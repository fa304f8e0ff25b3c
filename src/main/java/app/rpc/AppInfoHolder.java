/*
 * Keeps process-wide app, device and session values in static volatile fields, so a write on one
 * thread is seen by readers on any other without locking. Each String setter skips null, so a
 * field stays non-null from its empty-string default unless it is assigned directly, which the
 * public fields allow. setCount takes any int, the setLegacy methods drop their argument, and
 * state changes only through markDone or a direct write.
 */
package app.rpc;

public final class AppInfoHolder {
    public static volatile String appName = "";
    public static volatile int count = 0;
    public static volatile String token = "";
    /**
     * Starts at -1; there is no setter, and markDone moves it to 4.
     */
    public static volatile byte state = -1;
    public static volatile String region = "";
    public static volatile String sessionId = "";
    public static volatile String carrier = "";
    public static volatile String model = "";
    public static volatile String osVersion = "";
    public static volatile String deviceId = "";
    public static volatile String userAgent = "";
    public static volatile String channel = "";
    public static volatile String extra = "";

    // setter 忽略 null
    public static void setToken(String t) { if (t != null) token = t; }
    public static String getToken() { return token; }
    public static void setSessionId(String s) { if (s != null) sessionId = s; }
    public static String getSessionId() { return sessionId; }
    public static void setDeviceId(String d) { if (d != null) deviceId = d; }
    public static String getDeviceId() { return deviceId; }
    public static void setAppName(String name) { if (name != null) appName = name; }
    public static String getAppName() { return appName; }
    public static void setChannel(String ch) { if (ch != null) channel = ch; }
    public static String getChannel() { return channel; }
    public static void setExtra(String ex) { if (ex != null) extra = ex; }
    public static String getExtra() { return extra; }

    public static void setRegion(String r) { if (r != null) region = r; }
    public static String getRegion() { return region; }
    public static byte getState() { return state; }
    /**
     * Unlike the String setters this has no guard, so zero or negative counts are stored as given.
     */
    public static void setCount(int c) { count = c; }
    public static int getCount() { return count; }

    public static void setCarrier(String c) { if (c != null) carrier = c; }
    public static String getCarrier() { return carrier; }
    public static void setModel(String m) { if (m != null) model = m; }
    public static String getModel() { return model; }
    public static void setOsVersion(String v) { if (v != null) osVersion = v; }
    public static String getOsVersion() { return osVersion; }
    public static void setUserAgent(String u) { if (u != null) userAgent = u; }
    public static String getUserAgent() { return userAgent; }

    // 空实现
    public static void setLegacySecret(String s) { }
    /**
     * Calls here leave every field unchanged, so no getter reflects what was passed.
     */
    public static void setLegacyKey(String s) { }
    public static void setLegacyAlias(String s) { }
    public static void setLegacyTag(String s) { }
    public static void setLegacyId(String s) { }
    public static void setLegacyToken(String s) { }
    public static void setLegacyTime(long t) { }

    // 将状态置为 4
    public static void markDone() {
        // A single volatile byte write, so other threads calling getState see 4 on their next
        // read.
        state = 4;
    }
}
