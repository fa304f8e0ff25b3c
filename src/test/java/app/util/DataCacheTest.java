package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The file store under KvStore (the token, the signed-in user): its byte count and eviction. */
public class DataCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A store of 12 bytes over an empty folder, once its background scan of the folder is done. */
    DataCache store() throws Exception {
        DataCache cache = new DataCache(folder.newFolder(), 12, Integer.MAX_VALUE);
        // Waits out the background scan of the folder, so no put made by a test overlaps it.
        Thread.sleep(200);
        return cache;
    }

    /** A key written again counts once, so a later put that fits evicts nothing. */
    @Test
    public void rewrittenKeyIsCountedOnce() throws Exception {
        DataCache cache = store();
        cache.put("a", "12345");
        cache.put("a", "12345");
        // 5 bytes counted once plus 6 is 11, within 12, so nothing goes; counting "a" twice would
        // make 16 and evict it.
        cache.put("b", "123456");
        assertEquals("12345", cache.getString("a"));
        assertEquals("123456", cache.getString("b"));
    }

    /** A missing key that was read and a removed key leave nothing that eviction would pick forever. */
    @Test(timeout = 10000)
    public void evictionPassesOverFilesAlreadyGone() throws Exception {
        DataCache cache = store();
        assertNull(cache.getString("missing"));
        cache.put("c", "1");
        cache.remove("c");
        // The pauses give "c", "a" and "b" distinct write times, so the order of the writes is
        // clear to eviction.
        Thread.sleep(5);
        cache.put("a", "12345");
        Thread.sleep(5);
        // 5 plus 8 is 13, over 12, so "a" must go; the timeout fails the test if eviction keeps
        // picking the missed key or the removed "c" instead.
        cache.put("b", "12345678");
        assertNull(cache.getString("a"));
        assertEquals("12345678", cache.getString("b"));
    }
}
