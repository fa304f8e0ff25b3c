package app.dialog;

public interface TimeListener {
    /**
     * Called with the remaining time in seconds.
     */
    void onTick(long seconds);
}
