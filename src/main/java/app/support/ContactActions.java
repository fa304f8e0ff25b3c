package app.support;

/**
 * The contact-service dialog's entries.
 */
public interface ContactActions {

    void onTitleClick();

    void onAddQqClick();

    void onWeixinClick();

    void onQqClick();

    void onServiceClick();
}
