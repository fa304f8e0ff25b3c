package com.ck.location.app.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ck.location.app.main.MainActivity;
import com.ck.location.base.activity.BaseActivity;

import csom.ckaa.location.R;

import app.account.AccountPresenter;
import app.account.AccountViewModel;
import app.databinding.BaseSettingBinding;

/**
 * Shown after a paid VIP order (when the server's paySuccessViewOpen is set): back to the home
 * tab, or on to online customer service (MainActivity opens the chat for type 2 from here).
 */
public class PaySuccessActivity extends BaseActivity implements AccountPresenter {

    public BaseSettingBinding paySuccessBinding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        paySuccessBinding = (BaseSettingBinding) binding;
        AccountViewModel viewModel = new AccountViewModel();
        viewModel.getTitle().set("支付成功");
        paySuccessBinding.setViewModel(viewModel);
        paySuccessBinding.setHandler(this);
        setStatusBarMargin(paySuccessBinding.titleBar.titleLayout);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onLeftClick() {
        // Type 1 opens the home tab. This screen then closes.
        MainActivity.launch(this, 1, 0, null);
        closeActivity();
    }

    @Override
    public void onRightClick() {
        // Type 2 makes MainActivity open the online customer service chat.
        MainActivity.launch(this, 2, 0, null);
        closeActivity();
    }

    @Override
    public void outAct(View view) {
        // Back only closes the screen and launches nothing.
        exitActivity();
    }

    @Override
    public void rightClick(View view) {
    }
}
