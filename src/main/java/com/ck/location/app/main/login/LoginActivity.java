/*
 * Handles phone login in two ways: one-key login through the GYManager SDK, and a form with an SMS
 * code. Setup shows a loading dialog and pre-fetches the carrier number. On success it registers a
 * logo, the number and an SMS-login button on the SDK's authorization page, then oneKeyLogin opens
 * that page; a failed first pre-login hands off to Login2Activity. Both paths end in performLogin,
 * which signs a LoginRequest and, on server success, caches the user and token, posts an event and
 * closes. The SDK callbacks fill the token, gyuid and phoneNumber fields, and performLogin reads
 * them, so they must be set before it runs with mobileType 1.
 */
package com.ck.location.app.main.login;

import app.databinding.RegisterActivityBinding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.LoadingDialog;

import com.ck.location.app.staticAct.AgreementActivity;
import com.ck.location.application.IApplication;
import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.PhoneCode;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.request.LoginRequest;
import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.utils.rglistener.CustomInterface;
import com.g.bratanix.GYManager;
import com.g.bratanix.GYResponse;
import com.g.bratanix.GyCallBack;
import com.bratanix.cta.AuthPageListener;
import com.bratanix.cta.ELoginThemeConfig;

import csom.ckaa.location.R;

import app.analytics.AnalyticsManager;
import app.api.ApiCallback;
import app.api.ApiCalls;
import app.event.FriendMessageEvent;
import app.util.JsonUtils;
import app.device.PayTracker;
import app.login.LoginObservables;
import app.login.LoginPresenter;
import app.analytics.EventTracker;
import app.util.AppContextHolder;
import app.util.KvStore;
import app.util.MainThread;
import app.util.ThemeConfigFactory;
import app.util.PrefsUtils;
import app.util.ToastUtils;
import app.util.CryptoUtils;
import app.util.TimeFormat;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements LoginPresenter
        , View.OnClickListener, AuthPageListener {

    RegisterActivityBinding binding;
    /**
     * False at start, so the first tap on the switch text shows the one-key layout and hides the
     * SMS form.
     */
    boolean isNumberLogin;
    /**
     * Built in initViews; oneKeyLogin and loginByAccount return early while it is still null.
     */
    ELoginThemeConfig themeConfig = null;

    /**
     * Seeded from preferences under gyUid and replaced by handlePreLoginResult; performLogin sends
     * it only when mobileType is 1.
     */
    private String gyuid;
    /**
     * Carrier token taken from a successful eAccountLogin; performLogin attaches it only for
     * mobileType 1.
     */
    private String token;
    // 运营商提供的手机号码
    private String phoneNumber;

    /**
     * Created lazily by showLoading and reused afterwards, so dismissDialog must null-check it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Created in initData and set as the binding's view model; updateSendCodeButton writes the
     * send-code button state into it, so it must exist before any countdown starts.
     */
    private LoginObservables loginObservables;
    // Seconds left before another code may be requested (0 = the button is free).
    private int countdown;
    /**
     * Each run is one second's tick: it lowers countdown and lets updateSendCodeButton either post
     * the next tick or stop at 0. Example: after sendCode sets 60, sixty ticks later the text is
     * back to 发送验证码.
     */
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            updateSendCodeButton(countdown);
        }
    };

    /**
     * @return 返回默认布局
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {

        // The dialog stays up until a pre-login or login callback, or a cancelled dual-SIM prompt,
        // calls dismissDialog.
        showLoading();
        gyuid = String.valueOf(PrefsUtils.get(LoginActivity.this, "gyUid", ""));
        // Read through the application context; it chooses which authorization-page theme
        // ThemeConfigFactory builds.
        boolean loginViewStatus = (boolean) PrefsUtils.get(AppContextHolder.getContext(), "login_view_status", false);
        Log.d("guid==", gyuid);

        //根据是否换肤获取授权页的视图配置
        themeConfig = ThemeConfigFactory.create(this, loginViewStatus);
        // 提前预取号
        preLoginOnStart();
        // Called after preLoginOnStart, whose last step registers this activity as the page
        // listener, so this logging listener is the registration made last.
        setupAuthPageListener();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Skips showing when the dialog is already visible or the activity is finishing, so
        // repeated calls don't stack and a closing screen gets no new dialog.
        if (!loadingDialog.isShowing() && !this.isFinishing()) {
            loadingDialog.show();
        }
    }

    // 提供dp转px的工具方法
    private static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 90dp at density 2.75 is
        // 247.5, plus 0.5 gives 248.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    @Override
    public void handleIntent(Intent intent) {
        // Every delivered intent posts a FriendMessageEvent with code 5 on the default EventBus;
        // the intent's contents are not read.
        FriendMessageEvent event = new FriendMessageEvent(5);
        EventBus.getDefault().post(event);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Casts the base class binding to this layout's binding type; any handler that reads
        // binding depends on this having run.
        binding = (RegisterActivityBinding) super.binding;
        binding.setHandler(this);
        loginObservables = new LoginObservables();
        binding.setViewModel(loginObservables);
        // Both texts route to onClick, which acts only on the view whose id is tv_to_number_login.
        binding.switchLoginText.setOnClickListener(this);
        binding.akeyLoginText.setOnClickListener(this);

        setStatusBarMargin(binding.outActLayout);
    }

    @Override
    public void releaseActivity() {
        super.releaseActivity();
        // Drops any pending countdown tick so the runnable cannot write to loginObservables after
        // release.
        MainThread.removeCallbacks(countdownRunnable);
    }

    /**
     * The send-code button follows loginObservables: free at 0, else disabled with the seconds
     * left, one tick a second.
     */
    private void updateSendCodeButton(int seconds) {
        // At 0 or below the button is freed and pending ticks are removed; each positive call
        // posts one further tick a second later, so the chain continues until the runnable brings
        // countdown to 0.
        if (seconds <= 0) {
            loginObservables.getCodeButtonDisabled().set(false);
            loginObservables.getCodeButtonText().set("发送验证码");
            MainThread.removeCallbacks(countdownRunnable);
        } else {
            loginObservables.getCodeButtonDisabled().set(true);
            loginObservables.getCodeButtonText().set("剩余" + seconds + "秒");
            MainThread.postDelayed(countdownRunnable, 1000);
        }
    }

    /**
     * 登录请求
     *
     * @param view 登录按钮
     */
    @Override
    public void login(View view) {
        // Logged before validation, so rejected attempts are counted too.
        EventTracker.onEvent("loginAct_login");

        // Checks run in this order: agreement box, phone presence, phone format, code presence,
        // code length; the first failure shows a toast and stops.
        if (!binding.agreementCheckBox.isChecked()) {
            ToastUtils.showToast(AppContextHolder.getContext(), "请同意协议");
            return;
        }

        String phone = binding.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "手机号码不能为空");
            return;
        } else if (!CryptoUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        String code = binding.codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "验证码不能为空");
            return;
        } else if (code.length() != 6) {
            ToastUtils.showToast(this, "请输入正确的验证码");
            return;
        }

        // Type 2 with mobileType 0 is the SMS-code path, so no carrier token or gyuid is attached.
        performLogin(phone, code, 2, 0);
    }

    /**
     * Builds, signs and sends the login request for both paths; mobileType 1 marks one-key login
     * and adds token, gyuid and mobile_type from fields filled by the SDK callbacks.
     */
    private void performLogin(String phoneNumber, String code, int type, int mobileType) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setCode(code);
        loginRequest.setUser_type(1);
        loginRequest.setName(phoneNumber);

        if (mobileType == 1) {
            loginRequest.setToken(token);
            loginRequest.setGyuid(gyuid);
            loginRequest.setMobile_type(mobileType);
        }
        loginRequest.setType(type);
        // One timestamp is used both in the request and in the signed text, so the two always
        // agree.
        String currentTime = TimeFormat.nowCompactStamp();
        loginRequest.setCurrent_time(currentTime);

        // The digest covers current_time, mobile_type and name in this order plus a fixed suffix;
        // code, token and gyuid are not signed. For the SMS path the text reads
        // current_time=<stamp>&mobile_type=0&name=<phone> followed by the suffix.
        String signText = "current_time=" +currentTime+
                "&mobile_type=" +mobileType+
                "&name=" +phoneNumber+ "SIGN_SALT_PLACEHOLDER";

        loginRequest.setSign(CryptoUtils.md5(signText));

        ApiCalls.login(this, loginRequest, new ApiCallback<UserInfor>(this) {

            @Override
            public void onSuccess(UserInfor  userInfo) {
                Log.d(tag, "onSuccess====");
                EventTracker.onEvent("loginAct_login_success");
                // The user is cached as JSON and its token under its own key before
                // uploadDeviceToken runs and the application user is set.
                KvStore.cacheString("userInfor", JsonUtils.toJson(userInfo));
                KvStore.cacheString("token", userInfo.getToken());
                ApiCalls.uploadDeviceToken();
                IApplication.getInstance().setUserInfor(userInfo);
                // Code 6 announces a finished login on the default EventBus, unlike the code 5
                // sent by handleIntent.
                EventBus.getDefault().post(new FriendMessageEvent(6));
                PayTracker.onLogin("phone", true);
                AnalyticsManager.getInstance().onLogin("phone", "" + userInfo.getId());
                // closeActivity runs only after all caching, events and tracking above.
                closeActivity();
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                Log.d(tag, "onFailure=" + msg);
                EventTracker.onEvent("loginAct_login_fail");
                ToastUtils.showToast(AppContextHolder.getContext(), msg);

                // 转到账号登录页
                GYManager.getInstance().finishAuthActivity();
                // Closes any open authorization page and opens Login2Activity without finishing
                // this activity; the SMS-code and one-key paths share this callback, so both fall
                // back the same way.
                Intent intent = new Intent(LoginActivity.this, Login2Activity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    /**
     * 查看用户协议
     *
     * @param view 点击协议
     */
    @Override
    public void userAgreement(View view) {
        Intent intent = new Intent(this, AgreementActivity.class);
        // AgreementActivity receives the title under the key tag; privacyAgreement passes 隐私政策 the
        // same way.
        intent.putExtra("tag", "用户协议");
        startIntent(intent);

    }

    /**
     * 查看隐私协议
     *
     * @param view 点击协议
     */
    @Override
    public void privacyAgreement(View view) {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("tag", "隐私政策");
        startIntent(intent);
    }

    @Override
    public void sendCode(View view) {
        // Same phone checks as login, but the agreement box is not required to request a code.
        String phone = binding.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "手机号码不能为空");
            return;
        } else if (!CryptoUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        ApiCalls.sendPhoneCode(this, phone, new ApiCallback<PhoneCode>(this) {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showToast(AppContextHolder.getContext(), errorMsg);
            }

            @Override
            public void onSuccess(PhoneCode entity) {
                ToastUtils.showToast(AppContextHolder.getContext(), "验证码发送成功");
                // The 60-second lock starts only after the server confirms the send, so a failed
                // request leaves the button free.
                countdown = 60;
                updateSendCodeButton(countdown);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Compares the view id, so a registered view with any other id does nothing here.
        if (view.getId() == R.id.tv_to_number_login) {
            // 在一键登录和短信登录之间切换
            isNumberLogin = !isNumberLogin;
            // True shows the one-key layout and offers the SMS switch text; false does the
            // reverse.
            if (isNumberLogin) {
                binding.akeyLoginLayout.setVisibility(View.VISIBLE);
                binding.normalLoginLayout.setVisibility(View.GONE);
                binding.switchLoginText.setText("手机短信登录>>");
            } else {
                binding.akeyLoginLayout.setVisibility(View.GONE);
                binding.normalLoginLayout.setVisibility(View.VISIBLE);
                binding.switchLoginText.setText("本机号码一键登录>>");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 第三方授权页面创建回调：注册回调后，每次拉起授权页都会执行
     *
     * @param activity 授权页面 activity
     */
    @Override
    public void onAuthActivityCreate(Activity activity) {
    }
    /**
     * 第三方服务条款创建回调：注册回调后，每次拉起第三方服务条款都会执行
     *
     * @param activity 授权页面 activity
     */
    @Override
    public void onAuthWebActivityCreate(Activity activity) {

    }

    /**
     * 登录按钮点击回调： 注册回调后，点击登录按钮将会回调该接口
     */
    @Override
    public void onLoginButtonClick() {
    }

    /**
     * 协议勾选框点击回调： 注册回调后，点击checkbox将会回调该接口
     */
    @Override
    public void onPrivacyCheckBoxClick(boolean isChecked) {

    }

    /**
     * 协议点击回调： 注册回调后，点击协议将会回调该接口
     */
    @Override
    public void onPrivacyClick(String privacyName, String privacyUrl) {

    }


    /**
     * 设置授权页 注册
     */
    private void setupAuthPageListener() {
        // Every callback in this listener only writes to the log under tag.
        Log.d(tag, "onSuccess--response:init-----------");
        // 授权页控件点击回调  可以用来做应用侧埋点统计
        GYManager.getInstance().setAuthPageListener(new AuthPageListener() {
            /**
             * 第三方授权页面创建回调：注册回调后，每次拉起授权页都会执行
             *
             * @param activity 授权页面 activity
             */
            @Override
            public void onAuthActivityCreate(Activity activity) {
                Log.d(tag, "授权页面启动回调");
            }
            /**
             * 第三方服务条款创建回调：注册回调后，每次拉起第三方服务条款都会执行
             *
             * @param activity 授权页面 activity
             */
            @Override
            public void onAuthWebActivityCreate(Activity activity) {
                Log.d(tag, "隐私条款页面启动回调");
            }

            /**
             * 登录按钮点击回调： 注册回调后，点击登录按钮将会回调该接口
             */
            @Override
            public void onLoginButtonClick() {
                Log.d(tag, "onSuccess--response:一键登录按钮点击回调");
            }

            /**
             * 协议勾选框点击回调： 注册回调后，点击checkbox将会回调该接口
             */
            @Override
            public void onPrivacyCheckBoxClick(boolean isChecked) {
                Log.d(tag, "隐私条款复选框点击回调:" + isChecked);
            }

            /**
             * 协议点击回调： 注册回调后，点击协议将会回调该接口
             */
            @Override
            public void onPrivacyClick(String privacyName, String privacyUrl) {
                Log.d(tag, "隐私条款点击回调:" + privacyName + ":" + privacyUrl);
            }
        });
    }

    private void preLoginOnStart() {
        // First pre-login at start; whichever callback fires dismisses the loading dialog from
        // initViews.
        GYManager.getInstance().ePreLogin(3000, new GyCallBack() {
            @Override
            public void onFailed(GYResponse gyResponse) {
                Log.d(tag, "activity中 提前预登录失败:" + gyResponse);
                dismissDialog();

                // 转到账号登录页
                GYManager.getInstance().finishAuthActivity();
                // Failure closes the SDK page, opens Login2Activity and finishes this activity, so
                // it is not left in the back stack.
                Intent intent = new Intent(LoginActivity.this, Login2Activity.class);
                startActivity(intent);

                finish();

            }

            @Override
            public void onSuccess(GYResponse gyResponse) {
                // Order matters: the logo, number and SMS button are registered with GYManager
                // before oneKeyLogin opens the page, so they appear on it. The marginTop values go
                // to setMargins as pixels, not dp.
                Log.d(tag, "activity中 提前预登录成功:" + gyResponse);
                // 获取运营商提供的掩码号码
                handlePreLoginResult(gyResponse);
                // 添加在授权页中添加logo
                addLogoView(270);
                // 添加在授权页中添加"短信登录"按钮
                addSmsLoginButton(770);
                // 自动取号登录
                oneKeyLogin();

                dismissDialog();

            }
        });
        // Registers this activity's empty callbacks; initViews then calls setupAuthPageListener,
        // which registers a logging listener after this one.
        GYManager.getInstance().setAuthPageListener(LoginActivity.this);
    }

    /**
     * Reads the number field from the JSON in the response message. A JSONException skips the
     * rest, leaving phoneNumber, gyuid and the phone view as they were.
     */
    private void handlePreLoginResult(GYResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(response.getMsg());
            // Assigned before addPhoneNumberView because that method takes its text from this
            // field.
            phoneNumber = jsonObject.getString("number");
            // 添加在授权页中添加"手机号"
            addPhoneNumberView(670);

            if (phoneNumber != null) {
                binding.phoneNumberText.setText(phoneNumber);
            }
            // Replaced with whatever the response holds; loginByAccount refills it from its own
            // response only while it is null.
            gyuid = response.getGyuid();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addLogoView(int marginTop) {
        // 自定义logo视图
        ImageView logoView = new ImageView(this);
        // The logo is 90dp square after dpToPx, centred horizontally and pushed down by marginTop
        // pixels.
        logoView.setBackgroundResource(R.mipmap.ic_launcher);
        // 创建一个 RelativeLayout.LayoutParams 对象
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.height = dpToPx(this, 90);
        layoutParams.width = dpToPx(this, 90);
        // 设置对齐方式：水平居中
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        // 设置上边距
        layoutParams.setMargins(0, marginTop, 0, 0); // leftMargin, topMargin, rightMargin, bottomMargin
        logoView.setLayoutParams(layoutParams);

        // 创建AuthRegisterViewConfig对象
        AuthRegisterViewConfig registerViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(logoView)  // 要添加的logo视图
                .setRootViewId(0)  // 设置根布局ID，这里选择添加到body中
                .setCustomInterface(new CustomInterface() {
                    // Empty handler: tapping the logo does nothing.
                    @Override
                    public void onClick(Context context) {
                    }
                })
                .build();

        // Each custom view needs its own key; other_button, other_button2 and other_button3 belong
        // to the three add methods.
        GYManager.getInstance().addRegisterViewConfig("other_button", registerViewConfig);
    }

    private void addSmsLoginButton(int marginTop) {
        // 自定义 "短信登录" 按钮
        TextView smsLoginButton = new TextView(this);
        smsLoginButton.setText("短信登录");

        smsLoginButton.setTextColor(Color.parseColor("#3973FF"));
        // Colour 0 is fully transparent, so only the blue text shows.
        smsLoginButton.setBackgroundColor(0);

        // 设置字体大小
        smsLoginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // 设置布局参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // 设置对齐方式：水平居中
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        // 设置上边距
        layoutParams.setMargins(0, marginTop, 0, 0);
        smsLoginButton.setLayoutParams(layoutParams);  // 应用布局参数

        // 创建AuthRegisterViewConfig对象
        AuthRegisterViewConfig registerViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(smsLoginButton)  // 要添加的 "短信登录" 按钮视图
                .setRootViewId(0) // 设置根布局ID，这里选择添加到body中
                .setCustomInterface(new CustomInterface() {
                    // Tapping it closes the SDK page, opens Login2Activity and finishes this
                    // screen, the same exit as a failed first pre-login.
                    @Override
                    public void onClick(Context context) {
                        // 调取登录页
                        GYManager.getInstance().finishAuthActivity();
                        Log.d("setCustomConfig=", "setCustomConfig");
                        startActivity(new Intent(LoginActivity.this, Login2Activity.class));
                        finish();
                    }
                })
                .build();

        GYManager.getInstance().addRegisterViewConfig("other_button2", registerViewConfig);
    }

    private void addPhoneNumberView(int marginTop) {
        // 自定义 "手机号" 视图
        TextView phoneNumberView = new TextView(this);
        // Uses the phoneNumber field, so handlePreLoginResult must assign it first; the text is
        // 20sp black and centred.
        phoneNumberView.setText(phoneNumber);
        phoneNumberView.setTextColor(Color.parseColor("#000000"));
        phoneNumberView.setBackgroundColor(0);
        // 设置字体大小
        phoneNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);  // 20sp
        // 设置布局参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,   //  WRAP_CONTENT
                RelativeLayout.LayoutParams.WRAP_CONTENT  //  WRAP_CONTENT
        );
        // 设置对齐方式：水平居中
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        // 设置上边距
        layoutParams.setMargins(0, marginTop, 0, 0);
        phoneNumberView.setLayoutParams(layoutParams);  // 应用布局参数
        // 创建AuthRegisterViewConfig对象
        AuthRegisterViewConfig registerViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(phoneNumberView)  // 要添加的 "手机号" 视图
                .setRootViewId(0) // 设置根布局ID，这里选择添加到body中
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                    }
                })
                .build();

        GYManager.getInstance().addRegisterViewConfig("other_button3", registerViewConfig);

    }

    /**
     * Skips a new pre-login while GYManager still holds a valid result, otherwise asks again
     * before deciding. In both cases a device reporting more than one SIM sees showDualSimDialog
     * first instead of going straight to loginByAccount.
     */
    private void oneKeyLogin() {
        if (themeConfig == null) {
            return;
        }
        //判断是否上一步预登录是否成功,在activity第一次启动或一键登录失败时候，需要调用方法进行预取号
        if (GYManager.getInstance().isPreLoginResultValid()) {
            int simCount = GYManager.getInstance().getSimCount(LoginActivity.this);
            // 如果是双卡设备 先给出提示
            if (simCount > 1) {
                showDualSimDialog(phoneNumber);
            } else {
                //一键登录
                loginByAccount(themeConfig);
            }
        } else {
            // Retry of pre-login; on failure it only shows a toast and dismisses the loading
            // dialog, with no handoff to Login2Activity, unlike preLoginOnStart.
            GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
                @Override
                public void onFailed(GYResponse gyResponse) {
                    Toast.makeText(LoginActivity.this, "预登录失败", Toast.LENGTH_SHORT).show();
                    dismissDialog();
                }

                @Override
                public void onSuccess(GYResponse gyResponse) {
                    // Only the dual-SIM branch parses this response, which refreshes phoneNumber
                    // for the dialog text.
                    int simCount = GYManager.getInstance().getSimCount(LoginActivity.this);
                    // 如果是双卡设备 先给出提示
                    if (simCount > 1) {
                        // 获取运营商提供的掩码号码
                        handlePreLoginResult(gyResponse);

                        showDualSimDialog(phoneNumber);
                    } else {
                        //一键登录
                        loginByAccount(themeConfig);
                    }
                }
            });
        }
    }

    private void showDualSimDialog(String phoneNumber) {
        // No dialog is built once the activity is finishing.
        if (isFinishing()) return;

        new AlertDialog.Builder(this).setTitle("温馨提醒")
                .setMessage(String.format("检测到当前是双卡设备，以下将使用默认上网卡进行登录，如需更换账号，请前往设置切换上网卡。当前可登录账号为%1$s", phoneNumber))
                .setNegativeButton("更换账号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system data-roaming settings with request code 10;
                        // onActivityResult matches that code to restart pre-login when the user
                        // returns.
                        startActivityForResult(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS), 10);
                    }
                }).setPositiveButton("直接登录", new DialogInterface.OnClickListener() {
                    // Continues one-key login with the number shown in the message.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //一键登录
                        loginByAccount(themeConfig);
                    }
                }).setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the prompt only dismisses the loading dialog; no login is
                        // attempted.
                        dismissDialog();
                    }
                })
                .show();
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings trip from showDualSimDialog uses code 10. After it, pre-login runs
        // again and, on success, one-key login follows without a second dual-SIM prompt.
        if (requestCode == 10) {
            //重新触发预登录
            GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
                @Override
                public void onFailed(GYResponse gyResponse) {
                    Toast.makeText(LoginActivity.this, "预登录失败", Toast.LENGTH_SHORT).show();
                    dismissDialog();
                }

                @Override
                public void onSuccess(GYResponse gyResponse) {
                    // 获取运营商提供的掩码号码
                    handlePreLoginResult(gyResponse);
                    loginByAccount(themeConfig);
                }
            });
        }
    }

    /**
     * 一键登录，获取token
     */
    private void loginByAccount(ELoginThemeConfig themeConfig) {
        // Does nothing unless the pre-login result is still valid and a theme exists.
        if (GYManager.getInstance().isPreLoginResultValid()) {
            if (themeConfig == null) {
                return;
            }
            GYManager.getInstance().eAccountLogin(themeConfig, new GyCallBack() {
                @Override
                public void onFailed(GYResponse gyResponse) {
                    // Failure closes the SDK page and this activity without opening
                    // Login2Activity.
                    dismissDialog();
                    Log.d(tag, "response:" + gyResponse);
                    GYManager.getInstance().finishAuthActivity();
                    finish();
                }

                @Override
                public void onSuccess(GYResponse gyResponse) {
                    Log.d(tag, "onSuccess--response:" + gyResponse);
                    dismissDialog();

                    try {
                        // Token and expiredTime are read from the data object inside the response
                        // message; a missing key throws, is caught below, and performLogin is not
                        // reached.
                        JSONObject jsonObject = new JSONObject(gyResponse.getMsg()).getJSONObject("data");
                        token = jsonObject.getString("token");
                        long expiredTime = jsonObject.getLong("expiredTime");

                        // Keeps a gyuid already set from preferences or pre-login, and falls back
                        // to this response's value only when the field is null.
                        if (gyuid == null) {
                            gyuid = gyResponse.getGyuid();
                        }

                        GYManager.getInstance().finishAuthActivity();
                        // One-key request: type 2, empty code, mobileType 1, so performLogin
                        // attaches token and gyuid and signs mobile_type=1 with the carrier
                        // phoneNumber as name.
                        performLogin(phoneNumber, "", 2, 1);
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
