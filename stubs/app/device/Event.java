// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): a pack of events to send.
package app.device;

public class Event extends EventRecord {
    public byte[] data;
    public long createTime;
    public int failCount;
    public Object extra;
}
