// Stand-in for an AMap location SDK internal class (obfuscated com.loc package, not served by any registry): base type of the cell-tower records.
package com.loc;

public class x_2 {
}
