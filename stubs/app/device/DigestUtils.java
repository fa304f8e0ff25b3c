// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): digest helper (MD5, hex).
package app.device;

import java.security.MessageDigest;

public class DigestUtils {
    public static String hash(byte[] data) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
