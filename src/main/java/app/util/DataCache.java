/*
 * File-backed string cache, limited by total bytes and by file count, that evicts the least
 * recently used files. Each key maps to one file in a cache directory, named after the key's hash,
 * and instances are shared per directory and process through a static map. Reads refresh a file's
 * last-use time, and writes record the new file's size, evicting the oldest files until both
 * limits hold. A stored value may begin with a header made of a 13-digit millisecond timestamp, a
 * dash, a lifetime in seconds and a space; reads drop expired entries and return the text after
 * the header.
 */
package app.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DataCache {

    /**
     * Handles file naming, the size and count totals, and eviction for this cache directory.
     */
    public DiskStore store;
    /**
     * Keyed by absolute directory path plus the process-id suffix, so each process keeps its own
     * instance per directory.
     */
    public static Map<String, DataCache> instances = new HashMap();

    public DataCache(File cacheDir, long size, int maxCount) {
        // mkdirs is tried only when the directory is missing. If the directory cannot be created,
        // the constructor throws rather than returning a cache that cannot write.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        this.store = new DiskStore(cacheDir, size, maxCount);
    }

    /**
     * This one used getDir
     */
    public static DataCache open(Context context) {
        return openNamed(context, "config");
    }

    public static DataCache openNamed(Context context, String cacheName) {
        File cacheDir = context.getDir(cacheName, Context.MODE_PRIVATE);
        int maxCnt = Integer.MAX_VALUE;
        // 50,000,000 bytes in total, with the file count effectively unlimited.
        long maxSize = 50000000L;
        return openDir(cacheDir, maxSize, maxCnt);
    }

    public static DataCache openDir(File cacheDir, long maxSize, int maxCnt) {
        // The string form of getAbsoluteFile is the absolute path, so this lookup matches the key
        // stored below. An existing instance is returned as it is, with the limits it was first
        // built with, and later maxSize and maxCnt values are ignored.
        DataCache instance = instances.get(cacheDir.getAbsoluteFile() + pidSuffix());
        if (instance == null) {
            instance = new DataCache(cacheDir, maxSize, maxCnt);
            instances.put(cacheDir.getAbsolutePath() + pidSuffix(), instance);
        }
        return instance;
    }

    public static String pidSuffix() {
        return "_" + android.os.Process.myPid();
    }

    /**
     * Reads the cached string for the key; null if it is missing or expired.
     */
    public String getString(String key) {
        // Touching the file on a read marks the key as recently used, which moves it to the back
        // of the eviction order.
        File file = store.touchFile(key);
        if (!file.exists()) {
            return null;
        } else {
            FileReader fReader = null;
            BufferedReader bReader = null;
            StringBuffer builder = new StringBuffer();
            String line = "";
            try {
                fReader = new FileReader(file);
                bReader = new BufferedReader(fReader);
                // readLine drops line breaks, so a value written over several lines comes back
                // joined into one line.
                while ((line = bReader.readLine()) != null) {
                    builder.append(line);
                }

                String data = builder.toString();
                //计算是否过期
                boolean isExpired = CacheHeaders.isExpiredEntry(data);
                if (!isExpired) {
                    String value = CacheHeaders.unwrapValue(data);
                    return value;
                } else {
                    // An expired entry is deleted by the read that finds it, which also takes it
                    // out of the size and count totals.
                    remove(key);
                    return null;
                }
            } catch (IOException ex) {
                // Read errors are logged and fall through to the final null.
                Logger.logException(ex);
            } finally {
                if (bReader != null) {
                    try {
                        bReader.close();
                    } catch (IOException ex) {
                        Logger.logException(ex);
                    }
                }
                if (fReader != null) {
                    try {
                        fReader.close();
                    } catch (IOException ex) {
                        Logger.logException(ex);
                    }
                }
            }
        }

        return null;
    }

    public void put(String key, String data) {
        FileWriter fWriter = null;
        BufferedWriter bWriter = null;
        File file = store.fileFor(key);
        // A key written again first gives up its old file, so the totals count it once.
        remove(key);
        try {
            fWriter = new FileWriter(file);
            bWriter = new BufferedWriter(fWriter, 1024);
            // Data is stored exactly as given. No expiry header is added here, so an entry expires
            // only if the caller included one.
            bWriter.write(data);
        } catch (IOException ex) {
            Logger.logException(ex);
        } finally {
            if (bWriter != null) {
                try {
                    bWriter.flush();
                } catch (IOException ex) {
                    Logger.logException(ex);
                }
                // Closed even when flushing failed, so the file handle is released.
                try {
                    bWriter.close();
                } catch (IOException ex) {
                    Logger.logException(ex);
                }
            }

            // This runs in the finally block, so the file is recorded and the limits are enforced
            // even after a failed write; the recorded size is whatever reached the disk.
            store.recordFile(file);
        }
    }

    public boolean remove(String key) {
        return store.deleteKey(key);
    }


    public static class CacheHeaders {

        public static boolean isExpiredEntry(String content) {
            return isExpiredString(content);
        }

        public static String unwrapValue(String entry) {
            return stripHeader(entry);
        }

        public static String stripHeader(String content) {
            if (content != null) {
                byte[] data = content.getBytes();
                if (hasHeader(data)) {
                    // The value is the text after the first space; for "0000000001000-60 hello"
                    // this gives "hello". Content without a header comes back unchanged.
                    String value = content.substring(content.indexOf(32) + 1, content.length());
                    return value;
                }
            }

            return content;
        }

        public static byte[] copyRange(byte[] data, int from, int to) {
            // A to smaller than from throws. Otherwise the copy stops where data ends, and any
            // remaining bytes of the result stay zero.
            if (to - from < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            } else {
                byte[] result = new byte[to - from];
                System.arraycopy(data, from, result, 0, Math.min(data.length - from, result.length));
                return result;
            }
        }

        public static String[] splitHeader(byte[] data) {
            if (hasHeader(data)) {
                // Bytes 0 to 12 hold the timestamp, and bytes 14 up to the first space hold the
                // lifetime; for "0000000001000-60 hello" these are "0000000001000" and "60".
                String timestamp = new String(copyRange(data, 0, 13));
                String ttl = new String(copyRange(data, 14, indexOfChar(data, ' ')));
                return new String[]{timestamp, ttl};
            } else {
                return null;
            }
        }

        public static boolean hasHeader(byte[] data) {
            // A header needs more than 15 bytes, a dash (byte 45) at index 13, and its first space
            // after index 14, so the lifetime has at least one digit.
            return data != null && data.length > 15 && data[13] == 45 && indexOfChar(data, ' ') > 14;
        }


        public static int indexOfChar(byte[] source, char c) {
            // Compares raw bytes with the char's value, so only single-byte characters such as the
            // space can be found; returns -1 when the character is absent.
            for (int i = 0; i < source.length; ++i) {
                if (source[i] == c) {
                    return i;
                }
            }

            return -1;
        }

        public static boolean isExpiredString(String content) {
            byte[] data = content.getBytes();
            return isExpiredBytes(data);
        }

        public static boolean isExpiredBytes(byte[] data) {
            String[] headers = splitHeader(data);
            if (headers != null && headers.length == 2) {
                String ts = headers[0];

                while (ts.startsWith("0")) {
                    ts = ts.substring(1, ts.length());
                }
                long time = Long.valueOf(ts);
                long ttl = Long.valueOf(headers[1]);
                // The timestamp is in milliseconds and the lifetime in seconds. For
                // "0000000001000-60 hello", the entry expires once the clock passes 1000 + 60 ×
                // 1000 = 61000 ms. Content without a header never expires.
                if (System.currentTimeMillis() > time + ttl * 1000L) {
                    return true;
                }
            }

            return false;
        }

    }


    /**
     * Bookkeeping for one directory: running totals of size and count, plus a synchronized map
     * from each file to its last-use time, which eviction reads.
     */
    private class DiskStore {
        private File cacheDir;
        private final long maxSize;
        private final int maxCount;
        private final AtomicLong totalSize;
        private final AtomicInteger totalCount;
        /**
         * Only files that were scanned, recorded or touched can be evicted. A file leaves this map
         * when it is deleted or evicted.
         */
        private final Map<File, Long> fileTimestamps = Collections.synchronizedMap(new HashMap());

        DiskStore(File cacheDir, long maxSize, int maxCount) {
            this.cacheDir = cacheDir;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            totalSize = new AtomicLong();
            totalCount = new AtomicInteger();
            // The scan runs on its own thread, so the totals start at zero and are set only when
            // the scan finishes.
            loadExistingFiles();
        }

        private void loadExistingFiles() {
            Runnable loadFilesRunnable = new Runnable() {
                @Override
                public void run() {
                    int totalSize = 0;
                    int totalFiles = 0;

                    File[] files = cacheDir.listFiles();
                    if (files != null) {
                        int len = files.length;

                        for (int i = 0; i < len; ++i) {
                            File file = files[i];
                            long fileSize = lengthOf(file);
                            // Every file already in the directory counts toward the limits, and
                            // its modification time on disk becomes its last-use time.
                            totalSize = (int) ((long) totalSize + fileSize);
                            ++totalFiles;
                            fileTimestamps.put(file, file.lastModified());
                        }

                        DiskStore.this.totalSize.set((long) totalSize);
                        DiskStore.this.totalCount.set(totalFiles);
                    }
                }
            };
            Thread thread = new Thread(loadFilesRunnable);
            thread.start();
        }

        private File touchFile(String key) {
            File file = fileFor(key);
            Long currTime = System.currentTimeMillis();
            // The file's modification time and the map entry are updated together, but eviction
            // reads only the map.
            file.setLastModified(currTime);
            fileTimestamps.put(file, currTime);
            return file;
        }

        private long lengthOf(File file) {
            return file.length();
        }

        private File fileFor(String key) {
            // A key always maps to the same file name: its hashCode written in decimal.
            File file = new File(cacheDir, key.hashCode() + "");
            return file;
        }

        private boolean deleteKey(String key) {
            File file = touchFile(key);
            // The size is read before deleting, because a file that no longer exists reports a
            // length of 0.
            long size = lengthOf(file);
            // The file leaves the eviction map, and the totals when it was there to delete.
            fileTimestamps.remove(file);
            // A key with no file returns false here and leaves the totals unchanged.
            if (!file.delete()) {
                return false;
            }
            totalCount.addAndGet(-1);
            totalSize.addAndGet(-size);
            return true;
        }

        private void recordFile(File file) {
            int curCount = totalCount.get();

            // The count limit is enforced first: each pass evicts the least recently used file and
            // lowers the count by one. With maxCount 2 and 2 files recorded, one is evicted,
            // leaving 1 before this file is added.
            while (curCount + 1 > maxCount) {
                long freeSize = evictOldest();
                curCount = totalCount.addAndGet(-1);
                totalSize.addAndGet(-freeSize);
            }

            totalCount.addAndGet(1);

            long fileSize = lengthOf(file);
            long freedSize;
            // Then the size limit: the oldest files are evicted until this file fits. With maxSize
            // 100, a total of 90 and a new file of 20, files are evicted until the total is at
            // most 80. The new file is not in the map yet, so it cannot evict itself.
            for (; totalSize.get() + fileSize > maxSize; totalSize.addAndGet(-freedSize)) {
                freedSize = evictOldest();
            }

            totalSize.addAndGet(fileSize);
            Long currTime = System.currentTimeMillis();
            file.setLastModified(currTime);
            // Only now does the new file join the map, as the most recently used file.
            fileTimestamps.put(file, currTime);
        }

        private long evictOldest() {
            if (fileTimestamps.isEmpty()) {
                // Nothing is tracked, so nothing is freed.
                return 0L;
            } else {
                Set<Map.Entry<File, Long>> files = fileTimestamps.entrySet();
                File evictedFile = null;
                Long evictedTime = null;
                // Iterating the entries of a synchronized map requires holding the map's own lock,
                // or a change from another thread could break the scan.
                synchronized (fileTimestamps) {
                    for (Map.Entry<File, Long> entry : files) {
                        if (evictedFile == null) {
                            evictedFile = entry.getKey();
                            evictedTime = entry.getValue();
                        } else {
                            Long entryTime = entry.getValue();
                            if (entryTime < evictedTime) {
                                evictedFile = entry.getKey();
                                evictedTime = entryTime;
                            }
                        }
                    }
                }
                long delSize = lengthOf(evictedFile);
                // A file already gone leaves the map too, or it would be picked again forever.
                if (evictedFile != null) {
                    evictedFile.delete();
                    fileTimestamps.remove(evictedFile);
                }
                // The size was read before the delete, so the caller can subtract the space the
                // file used.
                return delSize;
            }
        }
    }
}
