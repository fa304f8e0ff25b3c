/*
 * Copies the operating system name, release string, API level, device model, brand, manufacturer
 * and CPU ABI from android.os.Build into the given JSON header.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoProvider extends JsonInfoProvider {

    public DeviceInfoProvider(Context context) {
        super(true, false);
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public boolean fill(JSONObject header) throws JSONException {
        // A put replaces any earlier value under the same key, so a header filled twice keeps the
        // latest readings.
        header.put("os", "Android");
        header.put("os_version", Build.VERSION.RELEASE);
        header.put("os_api", Build.VERSION.SDK_INT);
        header.put("device_model", Build.MODEL);
        header.put("device_brand", Build.BRAND);
        header.put("device_manufacturer", Build.MANUFACTURER);
        header.put("cpu_abi", Build.CPU_ABI);
        return true;
    }
}
