/*
 * Abstract base for the app's screens that fixes the order every subclass starts in. onCreate
 * reads the stored privacy-consent flag, runs the login check, hands the launch Intent to the
 * subclass, applies window flags, inflates the layout through data binding, and then calls
 * initData and initViews. The consent flag gates push start-up and the page start, end and exit
 * analytics events. The login check runs again on every resume; on the add-friend, notice and SOS
 * screens with no stored user, it either asks for GPS or opens a login screen and finishes. Back
 * presses go through exitActivity, and finishing pauses go through releaseActivity.
 */
package com.ck.location.base.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.dialog.LoadingDialog;

import com.ck.location.app.h5.VipActivity;
import com.ck.location.app.main.login.Login2Activity;
import com.ck.location.app.main.login.LoginActivity;
import com.ck.location.app.newFriend.AddNewFriendActivity;
import com.ck.location.app.notice.NoticeActivity;
import com.ck.location.app.sos.SOSActivity;
import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;

import androidx.databinding.DataBindingUtil;

import app.event.CouponVisibilityEvent;

import app.listener.GpsDialogListener;

import org.greenrobot.eventbus.EventBus;

import app.sos.dialog.LocationPermissionDialog;

import app.analytics.EventTracker;

import app.util.Logger;
import app.util.PrefsUtils;
import app.util.ScreenUtils;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Read once in onCreate, after checkLoginState and handleIntent, so a subclass must change it
     * before or inside handleIntent; later changes do not affect the current window.
     */
    public boolean transparentStatusBar = true;
    /**
     * Checked in onCreate before the layout is set, because requestWindowFeature only works before
     * content is added; a subclass must set it no later than handleIntent.
     */
    public boolean noTitle = true;
    /**
     * Loading dialog managed by subclasses; dismissDialog, and releaseActivity through it, close
     * it only if it was created.
     */
    public LoadingDialog dialog;
    /**
     * Created the first time a check finds GPS off, then reused on later checks, so repeated
     * resumes keep one instance.
     */
    public LocationPermissionDialog locationDialog;
    /**
     * 0 when IApplication has no user, otherwise the user's vip_level plus one; e.g. a stored
     * level of 0 gives 1 and a level of 2 gives 3. Recomputed on every checkLoginState call.
     */
    public int vipLevel;
    /**
     * Set by DataBindingUtil.setContentView in onCreate; it is still null while checkLoginState
     * and handleIntent run, and it is unbound in onDestroy.
     */
    public ViewDataBinding binding;
    /**
     * Copy of the showedPrivacyDialog preference, read in onCreate with false as the default;
     * gates push start-up and all page analytics calls here.
     */
    public boolean privacyDialogShown;
    /**
     * Simple name of the runtime subclass, so each screen logs under its own class name.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Layout resource that onCreate inflates through DataBindingUtil.setContentView.
     */
    public abstract int getLayoutResId();

    /**
     * Called after the layout and binding exist, with the same saved state onCreate received.
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * Called right after initData, so views can use whatever initData prepared.
     */
    public abstract void initViews();

    /**
     * Called with getIntent() before the layout is set, so views and binding are not available
     * here yet.
     */
    public abstract void handleIntent(Intent intent);

    /**
     * Called from onDestroy so a keep-screen-on flag set by a subclass is cleared when the screen
     * goes away.
     */
    public void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Every close path in this class (exitActivity, and the login redirect in checkLoginState)
     * ends here, so overriding it changes how all of them finish.
     */
    public void closeActivity() {
        finish();
    }

    /**
     * Does nothing if no loading dialog was ever assigned.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 需要检查定位权限的页面：添加好友、留言、SOS
     *
     * @return true=需要检查
     */
    public final boolean needsLocationCheck() {
        return this instanceof AddNewFriendActivity
                || this instanceof NoticeActivity
                || this instanceof SOSActivity;
    }

    /**
     * Null or empty messages are dropped rather than logged.
     */
    public void logMessage(String msg) {
        if (!TextUtils.isEmpty(msg))
            Logger.infoWithTag(tag, msg);
    }

    /**
     * 关闭界面统一调用此方法
     */
    public void exitActivity() {
        // Broadcasts a CouponVisibilityEvent carrying true to EventBus subscribers before the
        // screen closes.
        EventBus.getDefault().post(new CouponVisibilityEvent(true));

        // Exit is tracked only when consent was stored, which matches the start event sent in
        // onCreate.
        if (privacyDialogShown)
            EventTracker.trackPageExit(this.getClass().getSimpleName());

        closeActivity();
    }

    /**
     * 登录校验
     */
    public final void checkLoginState() {
        // A null user takes the branch below; on screens outside needsLocationCheck that branch
        // only resets vipLevel to 0.
        UserInfor userInfor = IApplication.getInstance().getUserInfor();

        if (userInfor == null) {
            vipLevel = 0;

            if (needsLocationCheck()) {
                // 已处于添加好友、留言、SOS，若GPS还未开启，弹框提示设置

                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // GPS is checked before any login redirect, so with GPS off the dialog is shown
                // and this screen stays open instead of going to login.
                boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

                if (!gpsEnabled) {
                    // Reusing the same dialog keeps a single instance per screen across the
                    // onCreate and onResume checks.
                    if (locationDialog == null)
                        locationDialog = new LocationPermissionDialog(this);

                    // The listener is replaced on each check. Confirm closes the dialog and opens
                    // the system location settings through startIntent. Cancel only closes the
                    // dialog.
                    locationDialog.setListener(new GpsDialogListener() {
                        @Override
                        public void onConfirm() {
                            locationDialog.dismiss();

                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startIntent(intent);
                        }

                        @Override
                        public void onCancel() {
                            locationDialog.dismiss();
                        }
                    });

                    // show() is skipped while the activity is finishing, since its window may
                    // already be going away.
                    if (!isFinishing())
                        locationDialog.show();

                    Log.d("locationDialog===", "BaseActivity-----");
                    // Returning leaves the screen open; onResume runs the check again, e.g. when
                    // the user comes back from location settings.
                    return;
                }

                // With GPS on, the SIM state picks the login screen: SIM_STATE_ABSENT opens
                // Login2Activity, and any other state, including unknown, opens LoginActivity.
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                int simState = telephonyManager.getSimState();

                if (simState == TelephonyManager.SIM_STATE_ABSENT)
                    startActivityByClass(Login2Activity.class);
                else
                    startActivityByClass(LoginActivity.class);

                // This screen is finished after login is started, so it is removed from the back
                // stack.
                closeActivity();

            }
        }
        else
            vipLevel = userInfor.getVip_level() + 1;

    }

    /**
     * 释放资源
     */
    public void releaseActivity() {
        // Unregisters only when a subclass has registered this screen with EventBus.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        dismissDialog();

        // The page-end event pairs with trackPageStart in onCreate and uses the same consent gate.
        if (privacyDialogShown)
            EventTracker.trackPageEnd(this.getClass().getSimpleName());

        logMessage("releaseAct");
    }


    /**
     * 设置是否隐藏标题栏
     *
     * @param noTitle 是否隐藏标题栏 {@code true}隐藏{@code false}不隐藏.
     */
    public void setNoTitle(boolean noTitle) {
        this.noTitle = noTitle;
    }

    /**
     * 设置状态栏浅色模式（深色图标）
     *
     * @param isLightColor 是否浅色模式 {@code true}是{@code false}否.
     */
    public void setLightStatusBar(boolean isLightColor) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView == null) return;

            // Only the light-status-bar bit is changed, so other system UI flags set elsewhere are
            // kept: true ORs the bit in, false masks it out with its complement.
            int vis = decorView.getSystemUiVisibility();
            if (isLightColor) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }


    /**
     * 设置沉浸式.
     *
     * @param transparentStatusBar 是否沉浸式 {@code true}是{@code false}否.
     */
    public void setTransparentStatusBarEnabled(boolean transparentStatusBar) {
        this.transparentStatusBar = transparentStatusBar;
    }

    /**
     * 设置沉浸式状态栏的Margin，使页面Header处于透明状态栏之下
     *
     * @param view        Header的View
     */
    public void setStatusBarMargin(View view) {
        // The cast requires the header's parent to be a LinearLayout, otherwise a
        // ClassCastException is thrown. Left, right and bottom margins are reset to 0.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        view.setLayoutParams(lp);
    }

    /**
     * Launches from startActivityByClass and the GPS dialog's confirm button go through here, so
     * overriding it intercepts them all.
     */
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    public void startActivityByClass(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startIntent(intent);
    }

    public void startActivityForResultWithIntent(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public final void applyTransparentStatusBar() {
        // FLAG_TRANSLUCENT_STATUS needs API 19, and setLightStatusBar also checks for API 23 on
        // its own.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setLightStatusBar(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read first so that the push and analytics calls below, and exitActivity and
        // releaseActivity later, all see the stored consent.
        privacyDialogShown = (Boolean) PrefsUtils.get(this, "showedPrivacyDialog", false);
        if (privacyDialogShown) {
            // Push start-up and page-start tracking run only once consent has been stored.
            PushAgent.getInstance(this).onAppStart();

            EventTracker.trackPageStart(this.getClass().getSimpleName());
        }

        // 登录校验
        checkLoginState();

        // 进页面先处理Intent
        handleIntent(getIntent());

        // 无标题栏
        if (noTitle) {
            // requestWindowFeature must run before content is set, which is why it comes before
            // setContentView below.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // 沉浸式
        if (transparentStatusBar) {
            applyTransparentStatusBar();
        }

        // 说明：使用了DataBinding的子类，Activity不进行setContentView，而是直接调用DataBindingUtil.setContentView
        binding = DataBindingUtil.setContentView(this, getLayoutResId());

        // initData and initViews run only after binding exists.
        initData(savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroy() {
        // Null-checked because binding is assigned only once setContentView in onCreate has run.
        if (binding != null)
            binding.unbind();

        clearKeepScreenOn();

        super.onDestroy();

        Log.d(tag, "onDestroy()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is handled here. VipActivity keeps the default back
        // behaviour, and every other subclass closes through exitActivity and consumes the event
        // by returning true.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (this instanceof VipActivity)
                return super.onKeyDown(keyCode, event);
            else {
                exitActivity();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        logMessage("onPause");

        // Resources are released only when the pause is part of finishing, not on every pause.
        if (isFinishing())
            releaseActivity();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        logMessage("onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();

        logMessage("onResume");

        // Re-runs the login check on every resume, so user and GPS state are re-evaluated on
        // return; on first launch it runs right after the check in onCreate.
        checkLoginState();
    }

    @Override
    public void onStart() {
        super.onStart();

        logMessage("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();

        logMessage("onStop");
    }
}
