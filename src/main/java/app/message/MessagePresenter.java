package app.message;

import com.ck.location.bean.MessageItem;

/**
 * Clicks on a notice row: accept (the row), reject and details.
 */
public interface MessagePresenter {

    /**
     * Fired by a click on the row itself, which counts as accept.
     */
    void onAcceptClick(MessageItem item);

    void onRejectClick(MessageItem item);

    void onDetailClick(MessageItem item);
}
