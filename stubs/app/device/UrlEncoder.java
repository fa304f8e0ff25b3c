// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): JSON copy and URL encoding without checked exceptions.
package app.device;

import org.json.JSONObject;

import java.net.URLEncoder;

public class UrlEncoder {
    public static JSONObject buildJson(JSONObject source) {
        if (source == null) {
            return null;
        }
        try {
            return new JSONObject(source.toString());
        } catch (Exception e) {
            return null;
        }
    }

    public static String encode(String value, String charset) {
        try {
            return URLEncoder.encode(value, charset);
        } catch (Exception e) {
            return value;
        }
    }
}
