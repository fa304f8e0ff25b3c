/*
 * Produces a device identifier once and caches it under "uuid" in KvStore, and later calls return
 * the cached value. The identifier is the uppercase MD5 of a string built from the system serial,
 * Android ID, Wi-Fi MAC, telephony device id and a random UUID. Each source is read in its own try
 * block, so one that fails does not stop the others.
 */
package app.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceIds {

    public static String getDeviceUuid(Context context) {
        String uuid = KvStore.getCachedString("uuid");
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        StringBuilder builder = new StringBuilder();
        try {
            String systemSerial = getSystemSerial();
            builder.append(systemSerial);
        } catch (Exception e) {
            Logger.logException(e);
        }
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            builder.append("+").append(androidId);
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        try {
            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            String macAddress = wifiInfo.getMacAddress();
            if (!TextUtils.isEmpty(macAddress)) {
                builder.append("+").append(macAddress);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The random UUID is appended inside this same try, so an exception from the telephony
            // lookup also skips it.
            String deviceId = tm.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                builder.append("+").append(deviceId);
            }
            String id = randomUuid();
            if (!TextUtils.isEmpty(id)) {
                builder.append("id").append(id);
                Log.e("getDeviceId : ", builder.toString());
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        // With fewer than 10 collected characters, a fresh random UUID is hashed instead of the
        // collected string.
        if (builder.length() < 10) {
            uuid = randomUuid();
            uuid = CryptoUtils.md5Upper(uuid);
        } else {
            uuid = builder.toString();
            uuid = CryptoUtils.md5Upper(uuid);
        }
        // Caching keeps later results the same, even though the hashed input has a random part.
        KvStore.cacheString("uuid", uuid);
        return uuid;
    }

    /**
     * 获取系统序列号
     */
    public static String getSystemSerial() {
        String serial = "";
        try {
            // Calls the hidden SystemProperties.get through reflection; any failure leaves the
            // empty default.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            serial = (String) get.invoke(cls, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    public static String randomUuid() {
        // Random version 4 UUID in its 36-character text form.
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }
}
