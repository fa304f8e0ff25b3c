// Stand-in for an AMap location SDK internal class (obfuscated com.loc package, not served by any registry): device-state checks used by the service core.
package com.loc;

public class o0_2 {
    public static boolean z() {
        return false;
    }

    public static boolean h() {
        return false;
    }
}
