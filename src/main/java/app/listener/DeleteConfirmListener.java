package app.listener;

/**
 * Confirmation of a delete asked for by DeleteFriendDialog.
 */
public interface DeleteConfirmListener {

    /**
     * Called before the asking dialog closes.
     */
    void onConfirm();
}
