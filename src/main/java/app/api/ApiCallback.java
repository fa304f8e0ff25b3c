/*
 * Ties a loading dialog to one subscription: onSubscribe may show it, and onError, onComplete and
 * onUnauthorized each dismiss it. A transport error becomes a message, either the throwable's own
 * or a fixed fallback, and travels through onFailure to the two-argument onError, which by default
 * only logs.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.dialog.LoadingDialog;

import io.reactivex.disposables.Disposable;

/**
 * Server callback. Shows the loading dialog while the request runs when asked to and the context
 * is a live Activity. Transport errors reach onFailure; onFailure by default hands on to
 * onError(Throwable, String), so a caller overrides whichever of the two it likes.
 */
public abstract class ApiCallback<T> extends BaseResponseObserver<T> {

    private final Context context;
    private final boolean showLoading;
    private final String loadingMsg;
    private LoadingDialog loadingDialog;

    public ApiCallback(Context context) {
        this(context, true, null);
    }

    public ApiCallback(Context context, boolean showLoading) {
        this(context, showLoading, null);
    }

    public ApiCallback(Context context, String loadingMsg) {
        this(context, true, loadingMsg);
    }

    private ApiCallback(Context context, boolean showLoading, String loadingMsg) {
        this.context = context;
        this.showLoading = showLoading;
        this.loadingMsg = loadingMsg;
    }

    public String getLoadingMsg() {
        return loadingMsg;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog is created only for a live Activity; a non-Activity context or showLoading
        // false leaves loadingDialog null, so dismissLoading then does nothing.
        if (showLoading && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                loadingDialog = new LoadingDialog(activity);
                loadingDialog.show();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dismissLoading();
        String msg = e.getMessage();
        // A null message, as from an exception built without one, is replaced by the fallback
        // text, so onFailure never receives null.
        onFailure(e, msg == null ? "网络异常" : msg);
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    @Override
    public void onFailure(Throwable t, String errorMsg) {
        // This delegation keeps the default path ending in the logging onError(Throwable, String);
        // a subclass that overrides onFailure skips that step.
        onError(t, errorMsg);
    }

    public void onError(Throwable t, String errorMsg) {
        Log.e("ApiCallback", "onError: " + errorMsg);
    }

    @Override
    public void onUnauthorized() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Clearing the field makes any later dismiss call a no-op.
            loadingDialog = null;
        }
    }
}
