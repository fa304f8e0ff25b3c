/*
 * Static string get, put and remove on the shared cache in the "config" directory. Each call
 * reopens the cache through DataCache.open, which returns the same instance within one process.
 */
package app.util;

//使用封装的kv
public class KvStore {

    public static String getCachedString(String key) {
        DataCache dataCache = DataCache.open(AppContextHolder.getContext());
        return dataCache.getString(key);
    }

    public static void cacheString(String key, String data) {
        DataCache dataCache = DataCache.open(AppContextHolder.getContext());
        dataCache.put(key, data);
    }

    public static void removeCached(String key) {
        DataCache dataCache = DataCache.open(AppContextHolder.getContext());
        dataCache.remove(key);
    }
}
