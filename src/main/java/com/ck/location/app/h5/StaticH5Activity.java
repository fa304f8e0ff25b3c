/*
 * Shows a FAQ, tutorial or feedback web page in a WebView, chosen by an int extra, with channel
 * and version data appended as a query string. handleIntent picks the type and URL, initData takes
 * the binding and sets a title from the type, and initViews configures the WebView and loads the
 * URL, so the code relies on being called in that order. The page can open a file chooser, whose
 * result comes back through onActivityResult, and can call into the app through the object exposed
 * as "android".
 */
package com.ck.location.app.h5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ck.location.app.service.ContactServiceActivity;
import com.ck.location.application.IApplication;
import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.UserInfor;

import csom.ckaa.location.R;

import app.databinding.WebViewActivityBaseBinding;
import app.base.ActivityView;
import app.base.TitleModel;
import app.util.AppContextHolder;
import app.util.AppInfoUtils;
import app.util.PrefsUtils;

public class StaticH5Activity extends BaseActivity implements ActivityView {

    /**
     * These are matched against the staticH5Type extra. Any other value, including the default 0,
     * sets no URL and gets the tutorial title.
     */
    public static int TYPE_FAQ = 1;

    public static int TYPE_TUTORIAL = 2;
    public static int TYPE_FEEDBACK = 3;

    public int type;

    public WebViewActivityBaseBinding staticH5Binding;

    /**
     * Held from onShowFileChooser until onActivityResult with request code 1 delivers the result;
     * it is null when no chooser is open.
     */
    public ValueCallback<Uri[]> filePathCallback;

    public String url;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_static_h5;
    }

    @Override
    public void initViews() {
        staticH5Binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the web view is shown and the bar removed; any lower value shows the bar
                // at that percentage.
                if (newProgress == 100) {
                    staticH5Binding.webView.setVisibility(View.VISIBLE);
                    staticH5Binding.progressBar.setVisibility(View.GONE);
                } else {
                    staticH5Binding.progressBar.setVisibility(View.VISIBLE);
                    staticH5Binding.progressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                StaticH5Activity.this.filePathCallback = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    // Request code 1 is the code that onActivityResult checks before it hands the
                    // result to the page.
                    startActivityForResult(intent, 1);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // When no app can pick a file, the callback is dropped, and returning false
                    // tells the WebView it will not be invoked.
                    StaticH5Activity.this.filePathCallback = null;
                    return false;
                }
            }
        });

        WebSettings settings = staticH5Binding.webView.getSettings();
        settings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setSupportZoom(false);//设置是否支持变焦
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);

        // Page scripts reach StaticH5JsInterface as window.android.
        staticH5Binding.webView.addJavascriptInterface(new StaticH5JsInterface(), "android");
        staticH5Binding.webView.loadUrl(url);
    }

    @Override
    public void handleIntent(Intent intent) {
        type = intent.getIntExtra("staticH5Type", 0);

        boolean vipFree = (boolean) PrefsUtils.get(AppContextHolder.getContext(), "vipFree", false);

        // Built once and appended to whichever page is chosen, so every URL carries the same
        // channel and version parameters.
        String args = buildQueryString();
        if (type == TYPE_FAQ) {
            UserInfor userInfor = IApplication.getInstance().getUserInfor();
            boolean kefuStatus = (boolean) PrefsUtils.get(AppContextHolder.getContext(), "kefu_view_status", false);
            // The VIP page is used only when the stored support-view flag is set, a user exists,
            // vipFree is false and the VIP level is above 0. For example, flag on, vipFree off and
            // level 2 gives the VIP page, while level 0 or flag off falls back to the standard
            // page. The string test is true for any int level.
            if (kefuStatus && userInfor != null && !TextUtils.isEmpty(userInfor.getVip_level() + "")) {

                if (!vipFree && userInfor.getVip_level() > 0) {
                    url = "https://web.locator-app.example/h5/app_dingwei/v2/question_android_vip.html" + args;
                } else {

                    url = "https://web.locator-app.example/h5/app_dingwei/v2/question_android.html" + args;
                }
            } else {

                url = "https://web.locator-app.example/h5/app_dingwei/v2/question_android.html" + args;
            }
        } else if (type == TYPE_TUTORIAL) {
            url = "https://web.locator-app.example/h5/app_dingwei/help.html" + args;
        } else if (type == TYPE_FEEDBACK) {

            url = "https://web.locator-app.example/feedback.html" + args;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The generic binding from BaseActivity is cast to this layout's type; initViews reads
        // staticH5Binding, so this must run first.
        staticH5Binding = (WebViewActivityBaseBinding) binding;
        staticH5Binding.setViewModel(this);
        // This reads type, so handleIntent must already have run.
        staticH5Binding.setPresenter(createTitleModel());
        setStatusBarMargin(staticH5Binding.titleBar.titleLayout);
    }

    /**
     * Returns a string that starts with "?", for example
     * "?channel=x&version_no=2.1&app_id=<id>&version_code=21", so callers append it directly.
     */
    public final String buildQueryString() {
        StringBuffer sb = new StringBuffer();
        sb.append("?channel=").append(AppContextHolder.getChannel(this));
        sb.append("&version_no=").append(AppInfoUtils.getVersionName(AppContextHolder.getContext()));
        sb.append("&app_id=").append("YOUR_APP_ID"); // App标识
        sb.append("&version_code=").append(AppInfoUtils.getVersionCode(AppContextHolder.getContext()));
        return sb.toString();
    }

    public final TitleModel createTitleModel() {
        TitleModel titleModel = new TitleModel();

        // FAQ and feedback get their own titles; tutorial and every unknown type share the last
        // one.
        if (type == TYPE_FAQ) {
            titleModel.getTitle().set("常见问题");
        } else if (type == TYPE_FEEDBACK) {
            titleModel.getTitle().set("意见反馈");
        } else {
            titleModel.getTitle().set("使用教程");
        }

        return titleModel;
    }

    /**
     * Hands the file picked for the page's file input back to it (null when cancelled), so the
     * page can ask again later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    @Override
    public void outAct(View view) {
        closeActivity();
    }

    @Override
    public void rightClick(View view) {

    }

    public class StaticH5JsInterface {
        @JavascriptInterface
        public void doOtherTask(String taskName) {
            logMessage("doOtherTask：" + taskName);
        }

        @JavascriptInterface
        public void toContactService() {
            startIntent(new Intent(StaticH5Activity.this, ContactServiceActivity.class));
        }
    }
}
