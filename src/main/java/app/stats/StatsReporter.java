/*
 * Sends statistics events to a count.do endpoint over plain HTTP GET. init must run first: it
 * stores the context, keys, channel, host and app version in static fields and derives sn from a
 * device fingerprint. Later calls to init return at once. Each report builds a query from those
 * fields plus a time, a random UUID and a token. It encodes the query with rotateEncode into the
 * sc parameter and only logs the reply or the failure.
 */
package app.stats;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

import z6.CodecUtil;
import z6.HttpClient;
import z6.LogUtils;

/**
 * Sends encoded count.do statistics requests (active, startup, pay).
 */
public class StatsReporter {

    public static String appKey;
    public static String channel;
    public static String from;
    public static String host;
    public static String sn;
    public static Context appContext;
    public static String version;

    /**
     * Requires init to have run, because host and every query field come from the static state
     * that init sets.
     */
    public static void reportActive() {
        String query = getQueryParams("active");
        // The full URL is kept, so a failure log shows the exact request that was sent.
        String finalUrl = "http://" + host + "/count.do?sc=" + rotateEncode(query);
        HttpClient.get(finalUrl, new HttpClient.HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.debug("LBStat", "active-onSucceed=" + response);
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.error("LBStat", "active-onFailure=" + finalUrl + "\n" + e);
            }
        });
    }

    /**
     * Encodes the query string for the sc parameter: every character except '='
     * is shifted by one, with Z→a, z→0 and 9→A wrapping around.
     */
    public static String rotateEncode(String input) {
        // The rotation below works on the output of these two CodecUtil steps, not on the raw
        // query.
        String encoded = CodecUtil.encodeData(input);
        String inner = CodecUtil.encodeText(encoded);
        // Rotate each character
        char[] chars = inner.toCharArray();
        // Example: "aZz9=" becomes "ba0A=". Any other character, including '+' or '/', is also
        // raised by one code point.
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == 'Z') {
                chars[i] = 'a';
            } else if (chars[i] == 'z') {
                chars[i] = '0';
            } else if (chars[i] == '9') {
                chars[i] = 'A';
            } else if (chars[i] != '=') { // '=' is left unchanged
                chars[i]++;
            }
        }
        String rotated = new String(chars);
        // URL-encoded last, so the rotated text fits as a single sc query value.
        return CodecUtil.urlEncode(rotated);
    }

    /**
     * Build query parameters for count.do.
     */
    public static String getQueryParams(String typeValue) {
        // The channel given to init serves as the alias.
        return buildBaseParams(typeValue, channel);
    }

    public static String buildBaseParams(String typeValue, String alias) {
        // Time is in whole seconds, and the same time and rnd feed both the token and the query,
        // so the two always agree within one request.
        long time = System.currentTimeMillis() / 1000L;
        String rnd = UUID.randomUUID().toString();
        String token = buildToken(time, rnd, alias);
        StringBuilder builder = new StringBuilder();
        builder.append("app=").append(appKey);
        builder.append("&alias=").append(alias);
        builder.append("&version=").append(version);
        builder.append("&from=").append(from);
        builder.append("&sn=").append(sn);
        builder.append("&time=").append(time);
        builder.append("&rnd=").append(rnd);
        builder.append("&token=").append(token);
        // type is appended after the token and is not part of the token input.
        builder.append("&type=").append(typeValue);
        return builder.toString();
    }

    public static String buildDeviceId() {
        StringBuilder builder = new StringBuilder();
        // Below API 23 the fingerprint starts with CodecUtil.getDeviceId; from API 23 on it starts
        // with the hardware id.
        if (!CodecUtil.isSdkAtLeast(23)) {
            builder.append(CodecUtil.getDeviceId(appContext));
        }
        builder.append(CodecUtil.getHardwareId(appContext));
        // A null ANDROID_ID is appended as the text "null" by StringBuilder.
        String androidId = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
        builder.append(androidId)
                .append(Build.SERIAL)
                .append(Build.BRAND)
                .append(Build.MODEL)
                .append(Build.BOARD)
                .append(Build.DEVICE)
                .append(Build.MANUFACTURER)
                .append(Build.HARDWARE)
                .append(Build.PRODUCT);
        // sn is the digest of this concatenation, not the raw identifiers.
        return CodecUtil.digest(builder.toString());
    }

    public static String buildToken(long time, String rnd, String alias) {
        StringBuilder builder = new StringBuilder();
        // The token input is appKey, alias, version, from, sn, time, rnd and a fixed suffix,
        // joined without separators, so reordering changes every token.
        builder.append(appKey)
                .append(alias)
                .append(version)
                .append(from)
                .append(sn)
                .append(time)
                .append(rnd)
                .append("TOKEN_SALT_PLACEHOLDER");
        return CodecUtil.digest(builder.toString());
    }

    /**
     * Initialize stats module.
     */
    public static void init(Context context, String appKeyValue, String channelValue, String fromValue, String hostValue) {
        // Only the first call takes effect; later calls keep the first values even if they differ.
        if (isInitialized()) {
            return;
        }
        // Keeps the application context, so a passed Activity is not held by this static field.
        appContext = context.getApplicationContext();
        appKey = appKeyValue;
        channel = channelValue;
        from = fromValue;
        host = hostValue;
        version = CodecUtil.getVersionName(context);
        // Must follow the appContext assignment, because buildDeviceId reads appContext.
        sn = buildDeviceId();
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static void reportPayment(String paySource, String payId, boolean paySuccess, String payType, float payCost, String payTags) {
        // Payment fields follow the base query, so they sit after type and outside the token; the
        // boolean and float appear in string form, such as true and 9.9.
        StringBuilder builder = new StringBuilder(getQueryParams("pay"));
        builder.append("&payment_channel=").append(paySource);
        builder.append("&payment_order=").append(payId);
        builder.append("&payment_status=").append(paySuccess);
        builder.append("&payment_type=").append(payType);
        builder.append("&payment_sum=").append(payCost);
        builder.append("&payment_tags=").append(payTags);
        String query = builder.toString();
        String finalUrl = "http://" + host + "/count.do?sc=" + rotateEncode(query);
        HttpClient.get(finalUrl, new HttpClient.HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.debug("LBStat", "pay-onSucceed=" + response);
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.error("LBStat", "pay-onFailure=" + finalUrl + "\n" + e);
            }
        });
    }

    public static void reportStartup() {
        String query = getQueryParams("startup");
        // Same flow as reportActive, with type startup and "start-" log prefixes.
        String finalUrl = "http://" + host + "/count.do?sc=" + rotateEncode(query);
        HttpClient.get(finalUrl, new HttpClient.HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.debug("LBStat", "start-onSucceed=" + response);
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.error("LBStat", "start-onFailure=" + finalUrl + "\n" + e);
            }
        });
    }
}
