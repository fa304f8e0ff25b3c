// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): digest helper (MD5, hex).
package app.device;

import com.g.bratanix.d.b.DigestUtil;

public class DigestUtils {
    public static String hash(byte[] data) {
        return DigestUtil.digest(data);
    }
}
