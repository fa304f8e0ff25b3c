/*
 * Hosts a payment web page in a WebView and reduces how the user leaves it to a single result
 * event. handleIntent reads the pay data, and initViews sets up the WebView and loads pay_url with
 * the Referer header. handleUrl keeps http(s) links inside the WebView and hands any other scheme
 * to an external app. Both onResume after such a hand-off and exitActivity call sendResult, and
 * its resultSent flag lets only the first result through.
 */
package com.ck.location.app.webpay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.BuyVipWebData;
import com.ck.location.ui.LollipopFixedWebView;

import csom.ckaa.location.R;

import java.util.HashMap;
import java.util.Map;

import app.event.CouponDismissEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * H5 cashier: shows the order's pay page (pay_url, sent with its referer). A link into a payment
 * app (weixin://, alipays://...) is handed to that app; coming back from it reports
 * CouponDismissEvent(1), after which the caller asks the server how the order stands. Leaving the
 * page without going to a payment app reports CouponDismissEvent(0) (cancelled).
 */
public class WebPayActivity extends BaseActivity {
    /**
     * Intent extra key for the serializable BuyVipWebData that handleIntent reads back.
     */
    public static final String EXTRA_PAY_DATA = "payData";

    public LollipopFixedWebView webView;
    public BuyVipWebData payData;
    /**
     * Set only when an external app accepted a non-http link; onResume then treats coming back as
     * the end of a payment attempt.
     */
    public boolean payAppOpened;
    /**
     * Guards sendResult so that at most one CouponDismissEvent is posted per activity instance.
     */
    public boolean resultSent;

    public static void start(Context context, BuyVipWebData data) {
        Intent intent = new Intent(context, WebPayActivity.class);
        intent.putExtra(EXTRA_PAY_DATA, data);
        // A context that is not an activity has no task to join, so the new-task flag is needed or
        // startActivity fails.
        if (!(context instanceof android.app.Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_pay;
    }

    @Override
    public void handleIntent(Intent intent) {
        payData = (BuyVipWebData) intent.getSerializableExtra(EXTRA_PAY_DATA);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        webView = findViewById(R.id.web_pay_view);
        findViewById(R.id.iv_web_pay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitActivity();
            }
        });
    }

    @Override
    public void initViews() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Both overloads go through handleUrl, so the older String callback and the newer
        // request-based one behave the same way.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(view, url);
            }
        });
        // Without a URL there is nothing to load; exitActivity also posts the cancel result, type
        // 0.
        if (payData == null || TextUtils.isEmpty(payData.getPay_url())) {
            logMessage("no pay url");
            exitActivity();
            return;
        }
        webView.loadUrl(payData.getPay_url(), refererHeaders());
    }

    /**
     * Builds a new map on each call; it is empty when no referer is set, so the load carries no
     * extra header.
     */
    public Map<String, String> refererHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (payData != null && !TextUtils.isEmpty(payData.getReferer()))
            headers.put("Referer", payData.getReferer());
        return headers;
    }

    public boolean handleUrl(WebView view, String url) {
        // Web links are loaded by hand so that every page, not only the first, gets the Referer
        // header; returning true stops the WebView's own load.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url, refererHeaders());
            return true;
        }
        // weixin://, alipays://, alipay:// ...: the payment app takes over.
        try {
            // If no app handles the scheme, the exception is caught and payAppOpened stays false;
            // returning true still stops the WebView from trying to load the link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            payAppOpened = true;
        } catch (ActivityNotFoundException e) {
            logMessage("no app for " + url);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the payment app: the caller looks the order up on the server.
        if (payAppOpened) {
            sendResult(1);
            closeActivity();
        }
    }

    public void sendResult(int type) {
        // Only the first call posts; for example, exitActivity after a type 1 result is ignored.
        if (resultSent)
            return;
        resultSent = true;
        EventBus.getDefault().post(new CouponDismissEvent(type));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's own history; only on its first page does the key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void exitActivity() {
        // Posts the cancel result before leaving; it is skipped if a result was already sent.
        sendResult(0);
        super.exitActivity();
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView frees its resources before the activity is torn down.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }
}
