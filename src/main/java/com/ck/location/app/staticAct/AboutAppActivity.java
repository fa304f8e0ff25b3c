/*
 * Shows the app's display name and version on a static page with a title bar. Everything is filled
 * in once in initData, and the back action exits.
 */
package com.ck.location.app.staticAct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.AboutBaseBinding;
import app.util.AppContextHolder;
import app.util.AppInfoUtils;

import com.ck.location.base.activity.BaseActivity;

import csom.ckaa.location.R;

import app.base.ActivityView;
import app.base.TitleModel;

/**
 * 关于应用页面
 * <p>
 * 展示应用基本信息
 */
public class AboutAppActivity extends BaseActivity implements ActivityView {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_app;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout from getLayoutResId must generate an AboutBaseBinding for this cast to
        // succeed.
        AboutBaseBinding about = (AboutBaseBinding) binding;
        about.setInfo(this);
        about.setPresenter(createTitleModel());
        setStatusBarMargin(about.titleBar.titleLayout);
        about.appNameText.setText(AppContextHolder.getString(R.string.app_real_name));
        // The version name from AppInfoUtils is shown after the fixed "版本号：" prefix.
        about.versionText.setText("版本号：" + AppInfoUtils.getVersionName(this));
    }

    public final TitleModel createTitleModel() {
        TitleModel titleModel = new TitleModel();
        titleModel.getTitle().set("关于我们");
        return titleModel;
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
