package app.remind;

/**
 * A click on a list row, reported with the number the row was bound with.
 */
public interface CounterHandler {

    /**
     * Called once per click with the row's bound number, passed through unchanged.
     */
    void onItemClick(int id);
}
