// Stand-in for the app's backend: the arguments of one request (JSON body, form fields, query
// parameters or multipart text fields, all read the same way).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class StubParams {
    public final JsonObject values;
    /** Multipart file parts, as "name:filename:size". */
    public final List<String> files = new ArrayList<>();

    public StubParams(JsonObject values) {
        this.values = values;
    }

    JsonElement get(String key) {
        JsonElement element = values.get(key);
        return element == null || element.isJsonNull() ? null : element;
    }

    public String str(String key) {
        JsonElement element = get(key);
        return element == null ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public int integer(String key) {
        return (int) lng(key);
    }

    public long lng(String key) {
        String value = str(key).trim();
        if (value.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value);
            } catch (NumberFormatException e2) {
                throw StubStore.error(400, "参数错误: " + key);
            }
        }
    }

    public double dbl(String key) {
        String value = str(key).trim();
        if (value.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw StubStore.error(400, "参数错误: " + key);
        }
    }
}
