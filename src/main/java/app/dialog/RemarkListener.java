package app.dialog;

/**
 * Receives the text confirmed in a PhoneInputDialog (a remark or a phone number).
 */
public interface RemarkListener {

    /**
     * length is that of the trimmed text, so empty input gives 0.
     */
    void onRemarkConfirm(String text, int length);
}
