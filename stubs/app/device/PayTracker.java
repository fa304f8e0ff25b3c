// Stand-in for ByteDance AppLog's GameReportHelper (event reporting SDK, not served by any registry):
// purchase and login events are only written to the log here.
package app.device;

import android.util.Log;

public class PayTracker {
    private static final String TAG = "PayTracker";

    public static void onPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                  String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.d(TAG, "purchase " + contentType + " " + contentName + " " + contentId + " x" + contentNumber + " "
                + paymentChannel + " " + currency + currencyAmount + " success=" + isSuccess);
    }

    public static void trackPayment(String contentType, String contentName, String contentId, int contentNumber,
                                    String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        onPurchase(contentType, contentName, contentId, contentNumber, paymentChannel, currency, isSuccess, currencyAmount);
    }

    public static void onLogin(String method, boolean isSuccess) {
        Log.d(TAG, "login " + method + " success=" + isSuccess);
    }
}
