package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Holds the application context (set by IApplication.onCreate) and small helpers over it.
 */
public class AppContextHolder {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static View inflate(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public static int dpToPx(int dp) {
        return DimenUtils.dpToPx(context, dp);
    }

    /**
     * "8.5" becomes "8.5折" with the number drawn larger.
     */
    public static SpannableString formatDiscount(String discount) {
        String number = discount == null ? "" : discount;
        SpannableString text = new SpannableString(number + "折");
        text.setSpan(new RelativeSizeSpan(1.5f), 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Distance in metres between two points.
     */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static String getChannel(Context context) {
        return AppInfoUtils.getChannel();
    }

    public static String getDeviceId(Context context) {
        return DeviceIds.getDeviceUuid(context);
    }

    /**
     * The device's IPv4 address on its network, or null when it has none.
     */
    public static String getNetIp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return null;
            }
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Logger.logException(e);
        }
        return null;
    }
}
