/*
 * Closes the user's account. A checkbox enables the logoff control, and a link opens the logoff
 * agreement in AgreementActivity. logoff calls the closeAccount API. On success it clears the
 * in-memory user, posts FriendMessageEvent(1) and launches MainActivity.
 */
package com.ck.location.app.staticAct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.api.ApiCallback;
import app.api.ApiCalls;
import app.databinding.BaseCheckBinding;
import app.util.AppContextHolder;
import app.util.ToastUtils;

import com.ck.location.app.main.MainActivity;
import com.ck.location.application.IApplication;
import com.ck.location.base.activity.BaseActivity;

import csom.ckaa.location.R;

import app.event.FriendMessageEvent;

import app.analytics.EventTracker;

import app.closeaccount.CheckViewModel;

import org.greenrobot.eventbus.EventBus;

import app.base.TitleModel;

/**
 * 注销账号页面
 * <p>
 * 勾选同意注销协议后可注销账号，注销成功后清除用户信息并回到主页。
 */
public class CloseAccountActivity extends BaseActivity implements CheckViewModel {

    public BaseCheckBinding closeAccountBinding;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_close_account;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        closeAccountBinding = (BaseCheckBinding) binding;
        closeAccountBinding.setViewModel(this);
        TitleModel titleModel = new TitleModel();
        titleModel.getTitle().set("注销账号");
        closeAccountBinding.setHandler(titleModel);
        setStatusBarMargin(closeAccountBinding.titleBar.titleLayout);
        // The logoff control is enabled only while the box is checked. Its starting state comes
        // from the layout.
        closeAccountBinding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            closeAccountBinding.logoffText.setEnabled(isChecked);
        });
        closeAccountBinding.agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CloseAccountActivity.this, AgreementActivity.class);
                // This tag must equal AgreementActivity's "注销协议" branch exactly, or that page
                // loads no URL.
                intent.putExtra("tag", "注销协议");
                startIntent(intent);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }


    @Override
    public void logoff(View view) {
        EventTracker.onEvent("close_account_act_zx");
        ApiCalls.closeAccount(this, new ApiCallback(this) {
            @Override
            public void onError(Throwable errorModel, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }

            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(AppContextHolder.getContext(), "注销成功");
                // The user is cleared before the event is posted, so anything that reads it
                // afterwards sees no signed-in user.
                IApplication.getInstance().setUserInfor(null);
                EventBus.getDefault().post(new FriendMessageEvent(1));
                MainActivity.launch(CloseAccountActivity.this, 1, 2, null);

            }
        });
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void rightClick(View view) {

    }

}
