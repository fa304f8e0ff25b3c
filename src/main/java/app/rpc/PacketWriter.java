/*
 * Writes one 13-slot record through a RecordBuilder and returns the int that endRecord gives.
 */
package app.rpc;

/**
 * <pre>  写入一条 13 个字段的记录</pre>
 */
public final class PacketWriter extends RecordTable {
    public static int encodeRecord(RecordBuilder w,byte b, int value, int value2, byte b2, int value3, int value4, int value5, int value6, long value7, int value8, int value9, int value10, int value11) {
        // Parameters map to slots 0 to 12 in order, but the adds run by width: the long first,
        // then the ints from slot 12 down, then the two bytes.
        w.startRecord(13);
        w.addLong(8, value7);
        w.addInt(12, value11);
        w.addInt(11, value10);
        w.addInt(10, value9);
        w.addInt(9, value8);
        w.addInt(7, value6);
        w.addInt(6, value5);
        w.addInt(5, value4);
        w.addInt(4, value3);
        w.addInt(2, value2);
        w.addInt(1, value);
        w.addByte(3, b2);
        w.addByte(0, b);
        return w.endRecord();
    }
}
