/*
 * Final screen after a refund request. Its button, the title bar's back and closeActivity all set
 * result code 2201 with the intent this screen was started with, so the caller gets its own extras
 * back along with the result.
 */
package com.ck.location.app.order.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base.TitleModel;
import app.databinding.LogoffBaseBinding;
import app.logoff.LogoffPresenter;

import com.ck.location.base.activity.BaseActivity;

import csom.ckaa.location.R;

/**
 * Refund submitted (activity_refund_aplly_success). Its button and back answer the refund form
 * with 2201, which closes the form too. Extras: userOrder (JSON), index, APPlyRefoundActivity.
 */
public class RefundApplySuccessActivity extends BaseActivity implements LogoffPresenter {

    public static final int RESULT_DONE = 2201;

    public LogoffBaseBinding successBinding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_refund_aplly_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout's binding is the shared LogoffBaseBinding, so its button arrives as
        // LogoffPresenter.onLogoffClick.
        successBinding = (LogoffBaseBinding) binding;
        TitleModel title = new TitleModel();
        title.getTitle().set(getString(R.string.apply_refund));
        successBinding.setPresenter(this);
        successBinding.setViewModel(title);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onLogoffClick() {
        done();
    }

    @Override
    public void outAct(View view) {
        done();
    }

    @Override
    public void rightClick(View view) {
    }

    @Override
    public void closeActivity() {
        // Back (BaseActivity.exitActivity) also answers the refund form.
        setResult(RESULT_DONE, getIntent());
        super.closeActivity();
    }

    /**
     * The result is set before finish so the caller's onActivityResult receives 2201 instead of
     * the cancel default.
     */
    public final void done() {
        setResult(RESULT_DONE, getIntent());
        finish();
    }
}
