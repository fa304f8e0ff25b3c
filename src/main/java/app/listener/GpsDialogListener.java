package app.listener;

/**
 * Two-button dialog callbacks (GPS prompt and other confirm dialogs): confirm is the right button,
 * cancel the left one.
 */
public interface GpsDialogListener {
    void onConfirm();

    void onCancel();
}
