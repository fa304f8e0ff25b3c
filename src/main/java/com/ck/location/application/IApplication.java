package com.ck.location.application;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ck.location.bean.UserInfor;
import com.ck.location.bean.VipInfo;

import org.greenrobot.eventbus.EventBus;

import app.event.FriendMessageEvent;
import app.util.AppContextHolder;
import app.util.JsonUtils;
import app.util.KvStore;
import app.util.PrefsUtils;

/**
 * The application: holds the logged-in user (persisted as JSON in KvStore "userInfor") and the
 * main-thread handler, and starts the third-party SDKs once the user has accepted the privacy
 * dialog.
 */
public class IApplication extends Application {

    /**
     * Set in onCreate; null before the application is created.
     */
    private static IApplication instance;

    private static Handler mainHandler;

    /**
     * The level-3 VIP product loaded by MainActivity, read by the VIP and discount dialogs.
     */
    public static VipInfo vipInfo;

    /**
     * Coupon popup visibility flags, set together by MainActivity.
     * isShowCountDown: the countdown coupon dialog is showing; isShowCoupon: CareFragment's popup;
     * isShowSafeCoupon: SafeFragment's popup; privacyAgreed: cleared once SafeFragment's popup showed.
     */
    public static boolean isShowCountDown;
    public static boolean isShowCoupon;
    public static boolean isShowSafeCoupon;
    public static boolean privacyAgreed;

    private UserInfor userInfor;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Lets code on other threads post work to the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        AppContextHolder.init(this);

        // On runs after the first, LaunchActivity does not start the SDKs: consent was given before.
        Boolean showedPrivacyDialog = (Boolean) PrefsUtils.get(this, "showedPrivacyDialog", false);
        if (showedPrivacyDialog) {
            initSdk();
            initPush();
            initAnalytics(true);
        }
    }

    public static IApplication getInstance() {
        return instance;
    }

    /**
     * Same object as getInstance.
     */
    public static IApplication getApplicationInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The logged-in user or null; loaded from the stored JSON on first use.
     */
    public UserInfor getUserInfor() {
        // Cached after the first successful parse; while nothing is stored, every call reads
        // KvStore again.
        if (userInfor == null) {
            String json = KvStore.getCachedString("userInfor");
            if (!TextUtils.isEmpty(json)) {
                userInfor = JsonUtils.fromJson(json, UserInfor.class);
            }
        }
        return userInfor;
    }

    /**
     * null logs out: the stored user and token are removed too (the callers post the user change
     * themselves). A new user is stored and posted as a user change (FriendMessageEvent type 1),
     * on which HeartbeatService starts its heartbeat.
     */
    public void setUserInfor(UserInfor userInfor) {
        this.userInfor = userInfor;
        // No event is posted on logout; only storing a user posts one.
        if (userInfor == null) {
            KvStore.removeCached("userInfor");
            KvStore.removeCached("token");
        } else {
            KvStore.cacheString("userInfor", JsonUtils.toJson(userInfor));
            // Posted after storing, so a listener that reads the user gets the new one.
            EventBus.getDefault().post(new FriendMessageEvent(1));
        }
    }

    /**
     * SDKs that must wait for the privacy consent. The map and location SDKs here are stand-ins
     * that need no set-up.
     */
    public void initSdk() {
        Log.d("IApplication", "initSdk");
    }

    /**
     * Push registration. The push SDK is a stand-in that gives no device token, so
     * KvStore "umDeviceToken" stays empty and ApiCalls.uploadDeviceToken sends nothing.
     */
    public void initPush() {
        Log.d("IApplication", "initPush");
    }

    /**
     * Analytics with the privacy-grant flag; events are logged by EventTracker.
     */
    public void initAnalytics(boolean agreed) {
        Log.d("IApplication", "initAnalytics " + agreed);
    }
}
