/*
 * Runs a VIP purchase flow inside a WebView. The page, loaded with the user's VIP level plus one,
 * calls createPayOrder through the "android" bridge; buyVip sends the request, keeps the returned
 * order number and opens WebPayActivity. When a CouponDismissEvent of type 1 arrives on the event
 * bus, queryOrder fetches that order, records analytics, copies the new VIP dates onto the shared
 * user info, may open the pay-success screen, and closes. The back key is handed to the page, and
 * onDestroy unregisters from the bus and clears cookies and web storage.
 */
package com.ck.location.app.h5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebStorage;

import app.util.Logger;
import com.ck.location.app.vip.PaySuccessActivity;
import com.ck.location.app.webpay.WebPayActivity;
import com.ck.location.application.IApplication;
import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.BuyVipWebData;
import com.ck.location.bean.FindOrderData;
import com.ck.location.bean.H5PayBean;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.request.BuyVipRequest;

import csom.ckaa.location.R;

import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsManager;
import app.api.ApiCallback;
import app.api.ApiCalls;
import app.databinding.WebViewBinding;
import app.event.CouponDismissEvent;
import app.device.PayTracker;
import app.util.AppContextHolder;
import app.util.AppInfoUtils;
import app.util.CouponPrefs;
import app.util.KvStore;
import app.util.PrefsUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VipActivity extends BaseActivity {
    public WebViewBinding vipBinding;

    /**
     * Holds the last order number seen. It is set by a successful buyVip or by the page through
     * setOrderId, and onEventbus queries whichever came later.
     */
    public String pendingOrderId;

    /**
     * Stays 0 without a user; otherwise it is one above the current level (level 1 gives 2) and is
     * sent to the page as vip_level.
     */
    public int vipLevel2 = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initViews() {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initData(Bundle savedInstanceState) {
        ScreenUtils.setStatusBarColor(this.getWindow(), getResources(), R.color.color_031444);
        // Paired with the unregister in onDestroy; onEventbus receives payment results only while
        // this registration holds.
        EventBus.getDefault().register(this);
        vipBinding = (WebViewBinding) binding;
        WebSettings settings = vipBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setSupportZoom(false);//设置是否支持变焦
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);

        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        // The empty-string test is true for any int level, so only a null user leaves vipLevel2 at
        // 0.
        if (userInfor != null && !TextUtils.isEmpty(userInfor.getVip_level() + "")) {

            vipLevel2 = userInfor.getVip_level() + 1;
        }

        vipBinding.webView.addJavascriptInterface(new VipJsInterface(), "android");

        // buildVipUrl already opens the query with "?", so this parameter is joined with "&". For
        // level 2 the URL ends in "&vip_level=3".
        String vipUrl = buildVipUrl() + "&vip_level=" + vipLevel2;
        Log.d("vipH5==", vipUrl);
        vipBinding.webView.loadUrl(vipUrl);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    public final String buildVipUrl() {
        StringBuffer sb = new StringBuffer();
        sb.append("https://web.locator-app.example").append("/h5/app_dingwei/pay7.html");
        sb.append("?app_id=").append("YOUR_APP_ID"); // App标识
        sb.append("&app_version=").append(AppInfoUtils.getVersionName(AppContextHolder.getContext()));
        sb.append("&platform=").append("安卓");
        sb.append("&cid=").append(AppInfoUtils.getCid());
        sb.append("&version_name=").append(AppInfoUtils.getVersionCode(AppContextHolder.getContext()));
        return sb.toString();
    }

    public final void buyVip(H5PayBean payBean) {

        BuyVipRequest buyVipRequest = new BuyVipRequest(payBean.getVipType(), payBean.getPayType());
        buyVipRequest.setReduction(payBean.getReduction());
        buyVipRequest.setIssue_order(payBean.isIssue() ? 1 : 0);
        buyVipRequest.setDiscount_type(payBean.getDisType());
        buyVipRequest.setVip_id(payBean.getVipId());

        Logger.debug(buyVipRequest.toString());

        ApiCalls.buyVip(this, buyVipRequest, new ApiCallback<BuyVipWebData>(this) {
            @Override
            public void onError(Throwable e, String message) {
                ToastUtils.showToast(AppContextHolder.getContext(), message);
            }

            @Override
            public void onSuccess(BuyVipWebData data) {
                Logger.debug(data.toString());
                // Kept so that a later CouponDismissEvent of type 1 can look this order up.
                pendingOrderId = data.getOrder_no();

                WebPayActivity.start(VipActivity.this, data);
            }
        });
    }

    public final void queryOrder(String orderId) {
        ApiCalls.findOrder(this, orderId, new ApiCallback<FindOrderData>(this, "正在查询订单") {
            @Override
            public void onError(Throwable e, String message) {
                ToastUtils.showToast(AppContextHolder.getContext(), message);
            }

            @Override
            public void onSuccess(FindOrderData data) {

                recordPayEvent(data.order.getPay_type(), data.order.getOrder_no(),
                        true, (float) data.order.getOrder_price(), data.order.getVip_name());
                // The order's VIP level and dates are copied onto the cached user, which is then
                // stored back through setUserInfor.
                UserInfor userInfor = IApplication.getInstance().getUserInfor();
                userInfor.setVip_level(data.user.getVip_level());
                userInfor.setVip_start(data.user.getVip_start());
                userInfor.setVip_end(data.user.getVip_end());
                IApplication.getInstance().setUserInfor(userInfor);

                // The success screen opens only when the stored flag is true; the activity closes
                // either way.
                boolean paySuccessViewOpen = (boolean) PrefsUtils.get(AppContextHolder.getContext(), "paySuccessViewOpen", false);
                if (paySuccessViewOpen) {
                    startActivityByClass(PaySuccessActivity.class);
                }
                closeActivity();
            }
        });
    }

    public final void recordPayEvent(String pay_type, String order_no, boolean status, float price, String name) {
        Map<String, Object> data = new HashMap<>();
        // Starts as "weixin", so both "wechat_pay" and any unrecognised value report as weixin;
        // only "ali_pay" maps to "alipay".
        String type = "weixin";
        if (TextUtils.equals(pay_type, "wechat_pay")) {
            type = "weixin";
        } else if (TextUtils.equals(pay_type, "ali_pay")) {
            type = "alipay";
        }
        data.put("pay_type", type);
        data.put("order_id", order_no);
        data.put("pay_money", price);
        data.put("pay_status", status);
        data.put("pay_tag", name);
        AnalyticsManager.getInstance().onEvent("vip_pay", data);
        if (status) {
            // Only successful payments reach PayTracker, and the price is truncated to whole
            // units, so 29.9 becomes 29.
            PayTracker.trackPayment("vip", name, order_no, 1, pay_type, "¥", true, (int) price);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.i("VipActivity", "onBackPressed11");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // CookieManager and WebStorage are process-wide, so this clears the cookies and web
        // storage of every WebView in the app, not only this page's. Lollipop and later use
        // removeSessionCookies and flush; older versions use the deprecated calls plus a
        // CookieSyncManager sync.
        CookieSyncManager.createInstance(getApplicationContext());  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        WebStorage.getInstance().deleteAllData();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(CouponDismissEvent event) {
        if (event == null) {
            return;
        }

        // Type 1 triggers a query of the pending order; every other type shows a cancellation
        // toast.
        if (event.getType() == 1) {
            queryOrder(pendingOrderId);
        } else {
            ToastUtils.showToast(AppContextHolder.getContext(), "支付取消");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("VipActivity", "onBackPressed22");
        // The back key is consumed and passed to the page's showRegretModal script instead of
        // super.onKeyDown, so the page decides whether to leave, for example by calling
        // finishH5Act.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ///< 调用JS里weview的函数
            vipBinding.webView.evaluateJavascript("javascript:window.showRegretModal()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Log.i("VipActivity", "调用 evaluateJavascript");
                }
            });

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so that the page's processing pauses and resumes with the activity.
        vipBinding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        vipBinding.webView.onResume();
    }

    public class VipJsInterface {
        @JavascriptInterface
        public void createPayOrder(String json) {
            logMessage("createPayOrder json:" + json);

            // Expects JSON with int vipType, payType, disType, reduction and vip_id and a boolean
            // issue, for example
            // {"vipType":1,"payType":2,"disType":0,"reduction":0,"issue":false,"vip_id":5}. A
            // missing key or bad JSON throws, the exception is logged, and no order is made.
            try {
                JSONObject object = new JSONObject(json);
                int vipType = object.getInt("vipType");
                int payType = object.getInt("payType");
                int disType = object.getInt("disType");
                int reduction = object.getInt("reduction");
                boolean issue = object.getBoolean("issue");
                int vipId = object.getInt("vip_id");

                H5PayBean payBean = new H5PayBean(disType, issue, payType, reduction, vipType, vipId);
                buyVip(payBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getToken() {
            // Returns the cached token to the page; the log shows only "***" or an empty string,
            // never the token itself.
            String token = KvStore.getCachedString("token");
            logMessage("getToken=" + (TextUtils.isEmpty(token) ? "" : "***"));
            return token;
        }

        @JavascriptInterface
        public void setOrderId(String orderId) {
            logMessage("H5回传订单号：" + orderId);
            pendingOrderId = orderId;
        }

        @JavascriptInterface
        public void finishH5Act(String fileName) {

            // Bridge calls arrive off the UI thread, so closing is posted to the web view's
            // thread.
            vipBinding.webView.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("finishH5Act=", "finishH5Act");
                    exitActivity();
                }
            });
        }

        @JavascriptInterface
        public String getRegretTime(String fileName) {
            long curTime = System.currentTimeMillis();

            // The window lasts 7,200,000 ms (two hours). If the stored start is older than that,
            // the start resets to now; otherwise the stored start is kept. For example, a start of
            // 1,000,000 with now at 3,000,000 keeps the start, while now at 9,000,000 resets it.
            if (curTime > CouponPrefs.getCouponStartTime() + 60 * 60 * 2 * 1000) {
                CouponPrefs.setCouponStartTime(curTime);
            } else {
                curTime = CouponPrefs.getCouponStartTime();
            }

            //进入活动页面2小时
            curTime = curTime + 3600 * 2 * 1000;
            return curTime + "";
        }


    }
}
