/*
 * Writes a digest of the app's first signing certificate into the header as sig_hash, computed by
 * DigestUtils from the signature's bytes.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供缺省的签名的信息
 */
public class SignatureParam extends JsonInfoProvider {

    public final Context context;

    public SignatureParam(Context ctx) {
        super(true, false);
        context = ctx;
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        PackageManager pm = this.context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES is the flag that makes the package manager fill
            // packageInfo.signatures.
            packageInfo = pm.getPackageInfo(this.context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure packageInfo stays null, so no sig_hash is written but fill still returns true.
            ErrorLog.error("U SHALL NOT PASS!", e);
        }
        String sigHash = null;
        if (packageInfo != null
                && packageInfo.signatures != null
                && packageInfo.signatures.length > 0) {

            // Only the first signature is hashed; any further entries are ignored.
            Signature signature = packageInfo.signatures[0];
            if (signature != null) {
                sigHash = DigestUtils.hash(signature.toByteArray());
            }
        }
        // A missing or empty signature array, or a null first entry, also leaves sig_hash
        // unwritten, and fill still returns true.
        if (sigHash != null) {
            header.put("sig_hash", sigHash);
        }
        return true;
    }
}
