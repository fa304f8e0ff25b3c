package app.listener;

/**
 * Click on a mine page row; the row name tells which.
 */
public interface MineFunctionListener {
    /**
     * name is the row's name, so renaming a row changes what handlers must match.
     */
    void onFunctionClick(String name);
}
