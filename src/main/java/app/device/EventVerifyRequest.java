package app.device;

public class EventVerifyRequest extends com.bytedance.applog.k_2 {

    public final String eventName;

    public EventVerifyRequest(TrackerConfig config, String eventName) {
        super(config);
        this.eventName = eventName;
    }

    @Override
    public boolean c() {
        UrlUtils.verifyEvent(null, eventName);
        return true;
    }

    @Override
    public String d() {
        return "RangersEventVerify";
    }

    @Override
    public long[] e() {
        // A single delay of 1000 ms.
        return new long[]{1000L};
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public long g() {
        return 1000L;
    }
}
