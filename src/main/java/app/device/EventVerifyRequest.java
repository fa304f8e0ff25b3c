/*
 * A sender that, each time it runs, asks UrlUtils to verify the event named at construction; it
 * reports success on every run and is never disabled.
 */
package app.device;

import com.bytedance.applog.BaseSender;

public class EventVerifyRequest extends BaseSender {

    public final String eventName;

    public EventVerifyRequest(TrackerConfig config, String eventName) {
        super(config);
        this.eventName = eventName;
    }

    @Override
    public boolean send() {
        UrlUtils.verifyEvent(null, eventName);
        return true;
    }

    @Override
    public String getTag() {
        return "RangersEventVerify";
    }

    @Override
    public long[] getIntervals() {
        // A single 1000 ms interval, the same value getSendInterval returns.
        return new long[]{1000L};
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getSendInterval() {
        return 1000L;
    }
}
