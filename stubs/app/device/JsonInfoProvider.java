// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): a header loader that writes its fields into the header JSON.
package app.device;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonInfoProvider {
    public final boolean required;
    public final boolean reloadEachTime;

    public JsonInfoProvider(boolean required, boolean reloadEachTime) {
        this.required = required;
        this.reloadEachTime = reloadEachTime;
    }

    public abstract boolean fill(JSONObject header) throws JSONException;
}
