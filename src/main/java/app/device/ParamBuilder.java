/*
 * Turns a device-info JSON object, app configuration and optional extra parameters into a flat
 * string map of request parameters, then appends them URL-encoded to configured endpoint URLs.
 * buildUrls picks a URL list, optionally adds a tt_data marker and hands each URL to buildQuery,
 * which calls fillParams. fillParams reads values through getValue, which falls back to AppConfig
 * when the JSON object is null. The static extraSource is shared by every call.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Post request request parameter (param) construction class.
 */
public class ParamBuilder {
    /**
     * Parallel to HEADER_NAMES: the value read under HEADER_KEYS[i] is written as HEADER_NAMES[i],
     * so both arrays must keep the same length and order, e.g. install_id becomes iid and
     * device_model becomes device_type.
     */
    public static final String[] HEADER_KEYS = {
            "ab_version", "device_brand", "language", "os_api", "resolution", "google_aid",
            "carrier", "install_id", "app_name", "app_version", "device_model", "density_dpi",
            "mcc_mnc", "sim_region", "device_id", "openudid", "clientudid", "aid", "bd_did",
            "sdk_version_code"
    };
    public static final String[] HEADER_NAMES = {
            "ab_version", "device_brand", "language", "os_api", "resolution", "google_aid",
            "carrier", "iid", "app_name", "version_name", "device_type", "dpi",
            "mcc_mnc", "sim_region", "device_id", "openudid", "clientudid", "aid", "bd_did",
            "sdk_version_code"
    };

    /**
     * When set, its non-empty entries are merged into each parameter map after the device fields,
     * replacing any field with the same name.
     */
    public static ExtraParamSource extraSource;

    /**
     * Appends the common parameters to the url held by the builder as key=value pairs,
     * both encoded with UTF-8.
     *
     * @return the resulting url, or the input unchanged when it is empty
     */
    public static String buildQuery(Context context, JSONObject ttData,
                                    StringBuilder baseUrl, boolean hasParam) {
        final String urlQuery = baseUrl.toString();
        // An empty URL is returned as is, without filling any parameters.
        if (TextUtils.isEmpty(urlQuery)) {
            return urlQuery;
        }

        HashMap<String, String> paramMap = new HashMap<>(HEADER_KEYS.length + 10);
        fillParams(context, ttData, hasParam, paramMap);

        // A '?' is added only when the URL has none, so a URL that already has a query keeps it
        // and the common parameters follow it.
        if (urlQuery.indexOf('?') < 0) {
            baseUrl.append('?');
        }

        // HashMap iteration order is unspecified, so the order of parameters in the URL can vary
        // between calls.
        for (String key : paramMap.keySet()) {
            String encodedKey;
            String encodedValue;
            encodedKey = UrlEncoder.encode(key, "UTF-8");
            String value = paramMap.get(key);
            // os_version may be stored as null; it is then written with an empty value.
            if (value != null) {
                encodedValue = UrlEncoder.encode(value, "UTF-8");
            } else {
                encodedValue = "";
            }

            if (baseUrl.length() > 0) {
                baseUrl.append("&");
            }
            baseUrl.append(encodedKey);
            baseUrl.append("=");
            baseUrl.append(encodedValue);
        }
        return baseUrl.toString();
    }

    /**
     * 根据tt_data和配置填充参数
     */
    public static void fillParams(Context context, JSONObject tt_data, boolean hasParam, Map<String, String> paramMap) {
        for (int i = 0; i < HEADER_KEYS.length; i++) {
            // These three keys are read as Integer, so their values in ttData must be Integer
            // objects; getValue casts without checking and any other type fails with a
            // ClassCastException at this assignment.
            if("os_api".equals(HEADER_KEYS[i]) || "density_dpi".equals(HEADER_KEYS[i]) || "sdk_version_code".equals(HEADER_KEYS[i])) {
                Integer intValue = getValue(tt_data, HEADER_KEYS[i], null);
                if (intValue != null) {
                    paramMap.put(HEADER_NAMES[i], intValue.toString());
                }
            } else {
                String value = getValue(tt_data, HEADER_KEYS[i], null);
                if (!TextUtils.isEmpty(value)) {
                    paramMap.put(HEADER_NAMES[i], value);
                }
            }
        }

        String mc = getValue(tt_data, "mc", null);
        if (!TextUtils.isEmpty(mc)) {
            paramMap.put("mac_address", mc);
        }

        String uuid = getValue(tt_data, "udid", null);
        if (!TextUtils.isEmpty(uuid)) {
            paramMap.put("uuid", uuid);
        }

        String serialNumber = getValue(tt_data, "build_serial", null);
        if (!TextUtils.isEmpty(serialNumber)) {
            paramMap.put("build_serial", serialNumber);
        }

        String aliyun_uuid = getValue(tt_data, "aliyun_uuid", null);
        if (!TextUtils.isEmpty(aliyun_uuid)) {
            paramMap.put("aliyun_uuid", aliyun_uuid);
        }

        try {
            // An exception from the extra source stops the merge at that point; entries already
            // merged stay, it is logged, and the remaining parameters are still filled.
            HashMap<String, String> extraMap = extraSource == null ? null : extraSource.getExtraParams();
            if (extraMap != null && !extraMap.isEmpty()) {
                for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                    if (entry != null) {
                        String k = entry.getKey();
                        String v = entry.getValue();
                        if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                            paramMap.put(k, v);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            ErrorLog.error("U SHALL NOT PASS!", exception);
        }

        if (hasParam) paramMap.put("ssmix", "a");

        String ac = com.bytedance.applog.a2_2.a(context);
        if (!TextUtils.isEmpty(ac)) {
            paramMap.put("ac", ac);
        }

        // A non-empty tweaked_channel takes precedence over channel.
        String channel = AppConfig.get("tweaked_channel", "");
        if (TextUtils.isEmpty(channel)) {
            channel = AppConfig.get("channel", "");
        }
        if (!TextUtils.isEmpty(channel)) {
            paramMap.put("channel", channel);
        }

        String os_version = getValue(tt_data, "os_version", null);
        paramMap.put("os_version", os_version != null && os_version.length() > 10 ? os_version.substring(0, 10) : os_version);

        // Current time in milliseconds, so URLs built at different moments differ.
        paramMap.put("_rticket", String.valueOf(System.currentTimeMillis()));
        paramMap.put("device_platform", "android");

        // Put after the header loop, so a non-empty configured ab_version replaces the value taken
        // from ttData.
        String ab_version = AppConfig.getAbVersion();
        if (!TextUtils.isEmpty(ab_version)) {
            paramMap.put("ab_version", ab_version);
        }

        // -1 marks an absent value, and the parameter is then left out; the same rule holds for
        // the two version codes below.
        int version_code = AppConfig.get("version_code", -1);
        if (version_code != -1) {
            paramMap.put("version_code", String.valueOf(version_code));
        }

        int manifest_version_code = AppConfig.get("manifest_version_code", -1);
        if (manifest_version_code != -1) {
            paramMap.put("manifest_version_code", String.valueOf(manifest_version_code));
        }

        int update_version_code = AppConfig.get("update_version_code", -1);
        if (update_version_code != -1) {
            paramMap.put("update_version_code", String.valueOf(update_version_code));
        }

        String cdid = getValue(tt_data, "cdid", null);
        if (!TextUtils.isEmpty(cdid)) {
            paramMap.put("cdid", cdid);
        }
    }


    /**
     * Builds the request urls from the configured ones, each with the common parameters appended.
     *
     * @param config   tracker configuration providing the urls and the context
     * @param ttData   common params
     * @param hasQuery selects which of the configured url lists is used
     * @return urls
     */
    public static String[] buildUrls(TrackerConfig config, JSONObject ttData, boolean hasQuery) {
        UrlConfig urlConfig = config.getUrlConfig();
        String[] urls = hasQuery ? urlConfig.getUrlsWithQuery() : urlConfig.getUrlsWithoutQuery();
        int length = urls.length;
        String[] retUrls = new String[length];
        boolean showTestUrl = AppConfig.isTtDataEnabled();
        for (int i = 0; i < length; i++) {
            retUrls[i] = urls[i];
            if(showTestUrl) {
                // Adding "?tt_data=a" first means buildQuery finds a '?' and appends the common
                // parameters after this marker.
                retUrls[i] = StringHelper.concat(new StringBuilder(), retUrls[i], "?tt_data=a");
            }
            // Passing true makes fillParams add ssmix=a to each of these URLs.
            retUrls[i] = buildQuery(config.context, ttData, new StringBuilder(retUrls[i]), true);
            // The transform runs after the query is built, using the mode shared through UrlUtils.
            retUrls[i] = UrlUtils.transform(retUrls[i], UrlUtils.transformMode);
        }
        return retUrls;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(JSONObject ttData, String key, T defaultValue) {
        // With no JSON object, each key is looked up in AppConfig instead, with the same default.
        if (ttData == null) {
            return AppConfig.get(key, defaultValue);
        }

        Object value = ttData.opt(key);

        if (value == null) {
            value = defaultValue;
        }

        return value != null ? (T) value : defaultValue;
    }
}
