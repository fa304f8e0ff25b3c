package app.presenter;

/**
 * Clicks on the four rows of the friend-care action sheet, top to bottom.
 */
public interface ActionSheetPresenter {

    /**
     * The rows are fixed by position, the first being the top row.
     */
    void onFirstItemClick();

    void onSecondItemClick();

    void onThirdItemClick();

    void onFourthItemClick();
}
