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
    public boolean fill(JSONObject object) throws JSONException {
        object.put("os", "Android");
        object.put("os_version", Build.VERSION.RELEASE);
        object.put("os_api", Build.VERSION.SDK_INT);
        object.put("device_model", Build.MODEL);
        object.put("device_brand", Build.BRAND);
        object.put("device_manufacturer", Build.MANUFACTURER);
        object.put("cpu_abi", Build.CPU_ABI);
        return true;
    }
}
