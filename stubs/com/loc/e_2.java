// Stand-in for an AMap location SDK internal class (obfuscated com.loc package, not served by any registry): a request-body transform in a decorator chain; this base passes the data through the inner one.
package com.loc;

public class e_2 {
    private final e_2 inner;

    public e_2(e_2 inner) {
        this.inner = inner;
    }

    public byte[] a(byte[] data) {
        return inner == null ? data : inner.a(data);
    }
}
