// Stand-in for an AMap location SDK internal type (not served by any registry): the table builder (the FlatBufferBuilder role). Here it keeps the values of the current record
// by slot and counts the records ended.
package app.rpc;

import java.util.HashMap;
import java.util.Map;

public class RecordBuilder {
    private final Map<Integer, Object> slots = new HashMap<>();
    private int records;

    public void startRecord(int slotCount) {
        slots.clear();
    }

    public void addLong(int slot, long value) {
        slots.put(slot, value);
    }

    public void addInt(int slot, int value) {
        slots.put(slot, value);
    }

    public void addByte(int slot, byte value) {
        slots.put(slot, value);
    }

    public int endRecord() {
        return ++records;
    }
}
