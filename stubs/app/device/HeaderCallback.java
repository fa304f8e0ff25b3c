// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): called with the header before a send.
package app.device;

import org.json.JSONObject;

public interface HeaderCallback {
    void onHeader(JSONObject header);
}
