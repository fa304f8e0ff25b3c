// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): source of extra query parameters.
package app.device;

import java.util.HashMap;

public interface ExtraParamSource {
    HashMap<String, String> getExtraParams();
}
