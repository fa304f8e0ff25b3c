package app.listener;

/**
 * Click on a settings row; the row text tells which.
 */
public interface SettingFunctionListener {
    /**
     * name is the row's text, so changing that text changes what handlers must match.
     */
    void onFunctionClick(String name);
}
