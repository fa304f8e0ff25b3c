// Stand-in for an AMap location SDK internal class (obfuscated com.loc package, not served by any registry): a cell-tower record.
package com.loc;

public class a0_2 extends x_2 {
    public int j;
    public int k;
    public int c;
}
