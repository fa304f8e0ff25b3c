/*
 * Shows one of four fixed HTTPS agreement pages in a WebView. The intent's "tag" extra chooses the
 * page and also becomes the title. A JsBridge exposed as "android" lets page scripts close the
 * screen, log an order id or ask for the cached token. getToken answers only while the WebView's
 * current URL is HTTPS on the same host as pageUrl. isShowingAgreementHost checks this by reading
 * the URL on the UI thread.
 */
package com.ck.location.app.staticAct;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import app.databinding.WebBinding;
import app.util.KvStore;

import com.ck.location.base.activity.BaseActivity;

import csom.ckaa.location.R;

import java.util.concurrent.FutureTask;

import app.base.ActivityView;
import app.base.TitleModel;

/**
 * 通用协议页面
 * <p>
 * 根据 tag 展示会员付费协议、用户协议、隐私政策或注销协议
 */
public class AgreementActivity extends BaseActivity implements ActivityView {

    public WebBinding agreementBinding;

    /**
     * This stays empty when the tag matches none of the four known values.
     */
    public String pageUrl = "";


    /**
     * 声明 JavaScript 与 Android 交互的桥接类，用于接收 H5 的指令。
     */
    public class JsBridge {

        /**
         * JavascriptInterface methods are called off the main thread, so exitActivity is posted to
         * the WebView's UI thread.
         */
        @JavascriptInterface
        public void finishH5Act() {
            agreementBinding.webView.post(new Runnable() {
                @Override
                public void run() {
                    exitActivity();
                }
            });

        }

        @JavascriptInterface
        public String getToken() {
            // A page that has navigated to another host, or to a non-HTTPS URL, gets null instead
            // of the token.
            if (!isShowingAgreementHost()) {
                return null;
            }
            String token = KvStore.getCachedString("token");
            logMessage("getToken");
            return token;
        }

        @JavascriptInterface
        public void setOrderId(String  orderId) {
            logMessage("H5回传订单号：" + orderId);
        }


    }

    /**
     * WebView.getUrl must run on the UI thread, so it is wrapped in a FutureTask and posted there.
     * task.get then blocks the bridge thread until it runs. This method must therefore not be
     * called from the UI thread itself.
     */
    private boolean isShowingAgreementHost() {
        try {
            FutureTask<String> task = new FutureTask<>(() -> agreementBinding.webView.getUrl());
            agreementBinding.webView.post(task);
            String current = task.get();
            // An unknown tag leaves pageUrl empty, so no page can qualify.
            if (TextUtils.isEmpty(current) || TextUtils.isEmpty(pageUrl)) {
                return false;
            }
            Uri currentUri = Uri.parse(current);
            Uri expectedUri = Uri.parse(pageUrl);
            return "https".equalsIgnoreCase(currentUri.getScheme())
                    && expectedUri.getHost() != null
                    && expectedUri.getHost().equalsIgnoreCase(currentUri.getHost());
        } catch (Exception e) {
            // Any failure, including an interrupted or failed get, is treated as not matching.
            return false;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        agreementBinding = (WebBinding) binding;
        agreementBinding.setFirstHandler(this);
        // A missing tag is null, matches no branch, and leaves both the title and pageUrl unset.
        String tag = getIntent().getStringExtra("tag");
        if (TextUtils.equals("会员付费协议", tag)) {
            pageUrl = "https://h5.agreement.example/h5/app_dingwei/vip_terms.html";
        } else if (TextUtils.equals("用户协议", tag)) {
            pageUrl = "https://h5.agreement.example/h5/app_dingwei/terms.html";
        } else if (TextUtils.equals("隐私政策", tag)) {
            pageUrl = "https://h5.agreement.example/h5/app_dingwei/privacy_app.html";
        } else if (TextUtils.equals("注销协议", tag)) {
            pageUrl = "https://h5.agreement.example/h5/app_dingwei/logoff.html";
        }
        TitleModel titleModel = new TitleModel();
        titleModel.getTitle().set(tag);
        agreementBinding.setSecondHandler(titleModel);
        setStatusBarMargin(agreementBinding.mInclude.titleLayout);

        WebSettings webSettings = agreementBinding.webView.getSettings();
        // JavaScript must be enabled for page scripts to reach the bridge.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(false);

        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setAllowFileAccess(false);

        // Page scripts reach the bridge through the global name given here, for example
        // android.getToken().
        agreementBinding.webView.addJavascriptInterface(new JsBridge(), "android");

        agreementBinding.webView.loadUrl(pageUrl);

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void rightClick(View view) {

    }
}
