/*
 * Routes every constructor's context through getFixedContext, so on API 21 and 22 the WebView is
 * built on a replacement context and on the given context everywhere else.
 */
package com.ck.location.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that avoids the Android 5.0/5.1 crash when inflated with an AppCompat context
 * (Resources$NotFoundException): it is built on a configuration context there.
 */
public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only on API levels 21 and 22 returns createConfigurationContext with an empty Configuration.
     * On every other level the context passes through unchanged.
     */
    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
            return context.createConfigurationContext(new Configuration());
        return context;
    }
}
