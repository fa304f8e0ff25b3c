/*
 * Callback contract with a no-argument success notice and an integer state-change notice.
 */
package app.callback;

public interface SuccessCallback {
    void onSuccess();

    void onStatusChanged(int state);
}
