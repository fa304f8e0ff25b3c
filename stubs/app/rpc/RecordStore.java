// Stand-in for an AMap location SDK internal type (not served by any registry): the cell/wifi record store, kept in memory here.
package app.rpc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordStore {
    private static final RecordStore INSTANCE = new RecordStore();

    private final Map<Long, Integer> records = new HashMap<>();
    private final Map<Long, Integer> samples = new HashMap<>();

    public static RecordStore getInstance() {
        return INSTANCE;
    }

    public synchronized void storeRecords(List<RecordEntry> entries) {
        for (RecordEntry entry : entries) {
            records.put(entry.getKey(), entry.getValue());
        }
    }

    public synchronized void storeSamples(List<RecordEntry> entries) {
        for (RecordEntry entry : entries) {
            samples.put(entry.getKey(), entry.getValue());
        }
    }

    public synchronized short fetchShort(long key) {
        Integer value = records.get(key);
        return value == null ? 0 : value.shortValue();
    }

    public synchronized short fetchStatus(long key) {
        Integer value = samples.get(key);
        return value == null ? 0 : value.shortValue();
    }
}
