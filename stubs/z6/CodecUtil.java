// Stand-in for the "LBStat" statistics SDK util package z6 (not served by any registry): encoding and device-info helpers.
package z6;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.g.bratanix.d.b.DigestUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class CodecUtil {
    public static String encodeData(String data) {
        return data == null ? "" : Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encodeText(String text) {
        return encodeData(text);
    }

    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String digest(String text) {
        return DigestUtil.digest(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static String getDeviceId(Context context) {
        return "";
    }

    public static String getHardwareId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
