// Stand-in for an AMap location SDK internal class (obfuscated com.loc package, not served by any registry): a wifi scan entry (a = BSSID key, c = signal level).
package com.loc;

public class c0_2 {
    public long a;
    public int c;
}
