package app.event;

/**
 * Posted when the coupon popups may show again (true) or must hide (false).
 */
public class CouponVisibilityEvent {

    private final boolean show;

    public CouponVisibilityEvent(boolean show) {
        this.show = show;
    }

    /**
     * true means the coupon popups may show again; false means hide them.
     */
    public boolean isShow() {
        return show;
    }
}
