/*
 * Copies the application's manifest meta-data value stored under a fixed key into the header as
 * "appkey", reading it through the package manager for the app's own package.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides App Key default param
 */
public class AppKeyParam extends JsonInfoProvider {

    public Context context;

    public AppKeyParam(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        final String pkg = this.context.getPackageName();
        try {
            // GET_META_DATA is needed for metaData to be filled; metaData is null when the
            // manifest declares none, and then the header is left untouched.
            Bundle appMetaData = this.context.getPackageManager()
                    .getApplicationInfo(pkg, PackageManager.GET_META_DATA).metaData;
            if (appMetaData != null) {
                final String umengAppKeyName = "UMENG_APPKEY";
                if (!TextUtils.isEmpty(umengAppKeyName)) {
                    String appKey = appMetaData.getString(umengAppKeyName);
                    header.put("appkey", appKey);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Returns true even when the package lookup failed and nothing was written.
        return true;
    }
}
