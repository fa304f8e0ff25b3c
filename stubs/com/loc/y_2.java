// Stand-in for an AMap location SDK internal class (obfuscated com.loc package, not served by any registry): a CDMA cell-tower record.
package com.loc;

public class y_2 extends x_2 {
    public int k;
    public int l;
    public int c;
}
