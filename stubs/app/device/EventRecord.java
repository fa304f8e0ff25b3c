// Stand-in for a ByteDance AppLog (Rangers) internal type (event reporting SDK, not served by any registry): a stored row of the pack table.
package app.device;

public class EventRecord {
    public long id;
}
