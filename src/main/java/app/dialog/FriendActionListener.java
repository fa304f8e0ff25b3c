package app.dialog;

/**
 * The care friend action sheet's three actions.
 */
public interface FriendActionListener {

    /**
     * Each is called after the sheet is dismissed; cancel has no callback.
     */
    void onRemarkClick();

    void onDeleteClick();

    void onMessageClick();
}
