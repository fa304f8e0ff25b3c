package app.dialog;

public interface TimeListener {
    /**
     * Called with the picked time in milliseconds.
     */
    void onTimePicked(long timeMillis);
}
