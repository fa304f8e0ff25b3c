// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): the device-id store.
package app.device;

import java.util.ArrayList;
import java.util.List;

public class DeviceIdStore {
    public List<Object> entries = new ArrayList<>();

    public void loadValue(Object entry, String key) {
    }
}
