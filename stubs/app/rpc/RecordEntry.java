// Stand-in for an AMap location SDK internal type (not served by any registry): a key/value entry of the record store.
package app.rpc;

public interface RecordEntry {
    long getKey();

    int getValue();
}
