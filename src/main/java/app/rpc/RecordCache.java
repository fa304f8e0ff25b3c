/*
 * Turns incoming record lists into RecordEntry objects for the RecordStore singleton and forwards
 * key lookups to it. Records of types z_2, a0_2, b0_2 and y_2 become PackedKeyRecord entries keyed
 * by two int fields packed into one long, and c0_2 samples become TimestampedValue entries. Every
 * static method is synchronized on the class, so a store or a lookup made through it never
 * overlaps another.
 */
package app.rpc;

import com.loc.a0_2;
import com.loc.b0_2;
import com.loc.c0_2;
import com.loc.x_2;
import com.loc.y_2;
import com.loc.z_2;

import java.util.ArrayList;
import java.util.List;

public final class RecordCache {

	// Packs two ints into one long: high in the upper 32 bits, low in the lower 32 bits.
	public static long packIntPair(int high, int low) {
		// The masks stop sign extension: packIntPair(1, -1) gives 0x00000001FFFFFFFF, and without
		// the mask on low, -1 would fill the upper half with ones.
		return (high & 0xFFFFFFFFL) << 32 | low & 0xFFFFFFFFL;
	}

	public static final class PackedKeyRecord implements RecordEntry {
		public int high;
		public int low;
		public int level;

        public PackedKeyRecord(int high, int low, int level) {
            this.high = high;
            this.low = low;
            this.level = level;
        }

        @Override
		public final long getKey() {
            return packIntPair(high, low);
		}

        @Override
		public final int getValue() {
            return level;
		}
	}

	public static final class TimestampedValue implements RecordEntry {
		public int count;
		public long timestamp;

	    public TimestampedValue(long timestamp, int count) {
            this.timestamp = timestamp;
            this.count = count;
        }

        @Override
		public final long getKey() {
			return timestamp;
		}

        @Override
		public final int getValue() {
            return count;
		}
	}

	public static synchronized void cacheRecords(List<x_2> records) {
		// Null or empty input returns without touching the store.
		if (records == null || records.isEmpty()) {
			return;
		}
		List<RecordEntry> entries = new ArrayList<>(records.size());
		// Items of any type other than the four checked are skipped without an entry.
		for (x_2 item : records) {
			if ((item instanceof z_2)) {
				z_2 record = (z_2) item;
                entries.add(new PackedKeyRecord(record.j, record.k, record.c));
				continue;
			}
			if ((item instanceof a0_2)) {
				a0_2 record = (a0_2) item;
                entries.add(new PackedKeyRecord(record.j, record.k, record.c));
				continue;
			}
			if ((item instanceof b0_2)) {
				b0_2 record = (b0_2) item;
                entries.add(new PackedKeyRecord(record.j, record.k, record.c));
				continue;
			}
			if ((item instanceof y_2)) {
				y_2 record = (y_2) item;
                // y_2 supplies its key from fields k and l, unlike the other three types, which
                // use j and k.
                entries.add(new PackedKeyRecord(record.k, record.l, record.c));
            }
		}
		RecordStore.getInstance().storeRecords(entries);
	}

	public static synchronized short fetchShort(long key) {
		return RecordStore.getInstance().fetchShort(key);
	}

    public static synchronized short fetchStatus(long key) {
		return RecordStore.getInstance().fetchStatus(key);
	}

    public static synchronized void cacheSamples(List<c0_2> samples) {
		if ((samples == null) || (samples.isEmpty())) {
			return;
		}
		List<RecordEntry> entries = new ArrayList<>(samples.size());
		for (c0_2 sample : samples) {
            // One entry per sample, with field a as the key and field c as the value.
            entries.add(new TimestampedValue(sample.a, sample.c));
		}
        RecordStore.getInstance().storeSamples(entries);
	}
}
