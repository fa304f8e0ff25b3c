/*
 * Logs in with a phone number and an SMS code, and this activity serves as the data-binding
 * handler for the LoginPresenter actions. sendCode validates the number, requests a code and
 * starts a 60-second countdown on the send button. The countdown is driven by countdownRunnable
 * and updateSendCodeButton re-posting each other. login checks the agreement box, the number and a
 * six-digit code, then sends a signed LoginRequest. On success it caches the user info and token,
 * posts a FriendMessageEvent and opens MainActivity. The one-key login link switches to
 * LoginActivity only when a SIM card is present.
 */
package com.ck.location.app.main.login;

import app.databinding.LoginActivityBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ck.location.app.main.MainActivity;
import com.ck.location.app.staticAct.AgreementActivity;
import com.ck.location.application.IApplication;
import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.PhoneCode;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.request.LoginRequest;

import csom.ckaa.location.R;

import app.api.ApiCalls;
import app.api.ApiCallback;

import app.util.AppContextHolder;
import app.util.CryptoUtils;
import app.util.KvStore;
import app.util.MainThread;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util.ToastUtils;

import app.login.LoginObservables;
import app.login.LoginPresenter;

import app.event.FriendMessageEvent;
import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

public class Login2Activity extends BaseActivity implements LoginPresenter,View.OnClickListener{

  public LoginActivityBinding loginBinding;
  /**
   * Holds the seconds left before another code can be sent. Zero means the send button is enabled.
   */
  public int countdown;
  public Runnable countdownRunnable = new Runnable() {
    @Override
    public void run() {
      // Each tick lowers the count by one and hands it to updateSendCodeButton, which schedules
      // the next tick until the count reaches zero.
      countdown--;
      updateSendCodeButton(countdown);
    }
  };
  @Override
  public int getLayoutResId() {
    return R.layout.activity_login2;
  }

  @Override
  public void initViews() {
    
  }

  @Override
  public void initData(Bundle savedInstanceState) {
       loginBinding = (LoginActivityBinding) binding;
       loginBinding.setHandler(this);
       loginBinding.setViewModel(new LoginObservables());
       loginBinding.toKeyLoginText.setOnClickListener(this);
       countdown=0;
       // This only restores the checkbox from the login_view_status preference. This class never
       // writes that key.
       Boolean agreementCheck = (Boolean) PrefsUtils.get(AppContextHolder.getContext(), "login_view_status", false);
       loginBinding.agreementCheckBox.setChecked(agreementCheck);
       // Starting at zero enables the button and clears any tick left queued.
       updateSendCodeButton(0);
       setStatusBarMargin(loginBinding.outActLayout);
  }

  @Override
  public void releaseActivity() {
        super.releaseActivity();
   //清除  handler消息，防止内存泄露
        MainThread.removeCallbacks(countdownRunnable);
  }

  /**
   * Zero re-enables the button and ends the tick chain. Any other value disables the button and
   * shows the remaining seconds.
   */
  public final void updateSendCodeButton(int seconds) {
    if (seconds == 0) {
      loginBinding.sendCodeButton.setEnabled(true);
      loginBinding.sendCodeButton.setText("发送验证码");
      // With no tick queued, the countdown stops until sendCode succeeds again.
      MainThread.removeCallbacks(countdownRunnable);
    } else {
      loginBinding.sendCodeButton.setEnabled(false);
      loginBinding.sendCodeButton.setText("剩余" + seconds + "秒");
      // Schedules the next tick, so one call keeps the countdown running on its own; a tick
      // already queued is dropped, so only one chain runs.
      MainThread.removeCallbacks(countdownRunnable);
      MainThread.postDelayed(countdownRunnable, 1000);
    }
  }

  @Override
  public void login(View v) {
    // The checks run in order, and the first one that fails shows its toast and returns before any
    // request is built.
    if (!loginBinding.agreementCheckBox.isChecked()) {
      ToastUtils.showToast(AppContextHolder.getContext(), "请同意协议");
      return;
    }
    String name = loginBinding.phoneEdit.getText().toString();

    if (TextUtils.isEmpty(name)) {
      ToastUtils.showToast(this, "手机号码不能为空");
      return;
    }

    if (!CryptoUtils.isPhoneNumber(name)) {
      ToastUtils.showToast(this, "请输入正确的手机号码");
      return;
    }

    String code = loginBinding.codeEdit.getText().toString();

    if (TextUtils.isEmpty(code)) {
      ToastUtils.showToast(this, "验证码不能为空");
      return;
    }

    // Only an exact length of six is accepted. The content is not checked to be digits.
    if (code.length() != 6) {
      ToastUtils.showToast(this, "请输入正确的验证码");
      return;
    }
    LoginRequest loginRequest = new LoginRequest();
    loginRequest.setCode(code);
    loginRequest.setUser_type(1);
    loginRequest.setName(name);
    loginRequest.setType(2);
    String currentTime = TimeFormat.nowCompactStamp();
    loginRequest.setCurrent_time(currentTime);

    // The signature covers the timestamp (the same value as on the request), a fixed mobile_type
    // of 0 and the number, with the salt appended.
    String signText =
        "current_time=" + currentTime + "&mobile_type=" + 0 + "&name=" + name + "YOUR_SIGN_SALT";
    // The MD5 digest of signText is sent as the sign field, alongside the same current_time value.
    loginRequest.setSign(CryptoUtils.md5(signText));
    ApiCalls.login(this, loginRequest, new ApiCallback<UserInfor>(this) {

        @Override
        public void onFailure(Throwable e, String errorMsg) {
          ToastUtils.showToast(AppContextHolder.getContext(), errorMsg);
        }
  
        @Override
        public void onSuccess(UserInfor entity) {
          // The user JSON and token are cached under the keys userInfor and token, while
          // IApplication keeps the in-memory copy.
          KvStore.cacheString("userInfor",JsonUtils.toJson(entity));
          KvStore.cacheString("token",entity.getToken());
          IApplication.getInstance().setUserInfor(entity);
          // Event code 6 is posted after a successful login, and handleIntent posts code 5.
          FriendMessageEvent msg = new FriendMessageEvent(6);
          EventBus.getDefault().post(msg);
        
         MainActivity.launch(Login2Activity.this, 1, 0, null);
        }
     });
  }

    @Override
    public void handleIntent(Intent intent) {
            // Every intent delivered to this activity posts event code 5, whatever it contains.
            FriendMessageEvent msg = new FriendMessageEvent(5);
            EventBus.getDefault().post(msg);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_to_key_login) {
                //新建电话管理类
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                int state = telephonyManager.getSimState();

               // Only an absent SIM blocks the switch. Any other SIM state proceeds to
               // LoginActivity.
               if (state == TelephonyManager.SIM_STATE_ABSENT) {
                    //没有SIM卡
                   Toast.makeText(this, "没有SIM卡!", Toast.LENGTH_SHORT).show();
               } else {
                       startActivity(new Intent(this, LoginActivity.class));
                       // Finishing here keeps this screen out of the back stack behind
                       // LoginActivity.
                       finish();
               }
           }
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void privacyAgreement(View view) {
        // The privacy and user agreement links differ only in the tag value passed to
        // AgreementActivity.
        Intent intent =new Intent(this, AgreementActivity.class);
        intent.putExtra("tag","隐私政策");
        startIntent(intent);
    }

    @Override
    public void sendCode(View view) {
        String name = loginBinding.phoneEdit.getText().toString();

    // These are the same number checks as in login, so both requests reject the same input.
    if (TextUtils.isEmpty(name)) {
      ToastUtils.showToast(this, "手机号码不能为空");
      return;
    }

    if (!CryptoUtils.isPhoneNumber(name)) {
      ToastUtils.showToast(this, "请输入正确的手机号码");
      return;
    }
    ApiCalls.sendPhoneCode(this, name, new ApiCallback<PhoneCode>(this) {
      @Override
      public void onFailure(Throwable e, String errorMsg) {
        ToastUtils.showToast(AppContextHolder.getContext(), errorMsg);
      }

      @Override
      public void onSuccess(PhoneCode entity) {
        ToastUtils.showToast(AppContextHolder.getContext(), "验证码发送成功");
        // The button is disabled while countdown is above zero, so this usually starts from zero.
        // For example, 0 + 60 = 60 shows "剩余60秒" and then ticks down once per second.
        countdown+=60;
        updateSendCodeButton(countdown);
      }
    });
    }

    @Override
    public void userAgreement(View view) {
         Intent intent =new Intent(this, AgreementActivity.class);
        intent.putExtra("tag","用户协议");
        startIntent(intent);
    }
}
