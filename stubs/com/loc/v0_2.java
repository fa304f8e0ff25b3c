// Stand-in for an AMap location SDK internal class (obfuscated com.loc package, not served by any registry): byte/string conversions (UTF-8).
package com.loc;

import java.nio.charset.StandardCharsets;

public class v0_2 {
    public static String g(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    public static byte[] o(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
