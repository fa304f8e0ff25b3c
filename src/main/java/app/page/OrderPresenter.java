package app.page;

import app.base.ActivityView;

/**
 * The refund form: choose the order and the reason, add or remove a voucher image, submit.
 */
public interface OrderPresenter extends ActivityView {

    void showOrderPopup();

    void showReasonPopup();

    void pickImage();

    /**
     * index picks which of the chosen voucher images to remove.
     */
    void removeImage(int index);

    void submitRefund();
}
