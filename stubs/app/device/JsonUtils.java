// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): the header holder and JSON helper.
package app.device;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private int status;
    private JSONObject header = new JSONObject();

    public int getStatus() {
        return status;
    }

    public JSONObject getHeader() {
        return header;
    }

    public static void putString(JSONObject object, String key, String value) throws JSONException {
        if (value != null) {
            object.put(key, value);
        }
    }
}
