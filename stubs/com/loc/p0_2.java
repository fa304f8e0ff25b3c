// Stand-in for an AMap location SDK internal class (obfuscated com.loc package, not served by any registry): package name holder.
package com.loc;

public class p0_2 {
    public static void c(String packageName) {
    }
}
