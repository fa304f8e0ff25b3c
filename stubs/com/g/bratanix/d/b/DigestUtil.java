// Stand-in for the GeYan one-click-login SDK (not served by any registry): digest helper (MD5, hex).
package com.g.bratanix.d.b;

import java.security.MessageDigest;

public class DigestUtil {
    public static String digest(byte[] data) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
