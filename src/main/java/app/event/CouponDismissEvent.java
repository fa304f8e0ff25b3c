package app.event;

/**
 * Result of a web payment: 1 = paid, any other value = not paid.
 */
public class CouponDismissEvent {

    private final int type;

    public CouponDismissEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the same value as getType, where 1 means paid.
     */
    public int getCode() {
        return type;
    }
}
