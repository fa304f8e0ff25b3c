package app.page;

import app.base.ActivityView;

/**
 * The contact-service page: dial, online service, copy WeChat, copy QQ and the refund entry.
 */
public interface ContactPageView extends ActivityView {

    /**
     * Each method is one button of the page, called on its click.
     */
    void onDialClick();

    void onOnlineServiceClick();

    void copyWechat();

    void copyQq();

    void openRefundPage();
}
