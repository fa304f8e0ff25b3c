/*
 * Decorates an e_2 transform; a passes the input through v0_2.g, appends "||1" and returns v0_2.o
 * of that string.
 */
package app.rpc;

import com.loc.e_2;
import com.loc.v0_2;

public final class EncodingWrapper extends e_2 {
    public EncodingWrapper(e_2 transform) {
        super(transform);
    }

    @Override
    public final byte[] a(byte[] data) {
        return v0_2.o(new StringBuilder(v0_2.g(data)).append("||1").toString());
    }
}
