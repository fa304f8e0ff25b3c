/*
 * Pairs an int code with a byte array held by reference, not copied; both fields are public and
 * writable.
 */
package app.rpc;

public final class IntBytesPair {
    public byte[] payload;
    public int code;

    public IntBytesPair(int code, byte[] data) {
        this.code = code;
        payload = data;
    }

    public final byte[] getPayload() {
        return payload;
    }

    public final int getCode() {
        return code;
    }
}
