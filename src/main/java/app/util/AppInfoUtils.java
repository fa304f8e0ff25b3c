package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Version and channel of the installed app. The channel is the numeric string of the
 * application meta-data "UMENG_CHANNEL" (default "1"); the server takes it as a number.
 */
public class AppInfoUtils {

    private static final String DEFAULT_CHANNEL = "1";

    public static String getChannel() {
        Context context = AppContextHolder.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException(e);
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * The channel id sent to the VIP page.
     */
    public static String getCid() {
        return getChannel();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException(e);
            return null;
        }
    }
}
