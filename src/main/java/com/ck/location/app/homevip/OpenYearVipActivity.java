/*
 * Shows a screen whose toolbar binding gets the activity itself as page model and a title model
 * built here, with the layout taken from getLayoutResId; the back, right-click, view and intent
 * hooks do nothing.
 */
package com.ck.location.app.homevip;

import app.databinding.ToolbarBindingBase;
import app.base.ActivityView;
import app.base.TitleModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ck.location.base.activity.BaseActivity;

import csom.ckaa.location.R;

public class OpenYearVipActivity extends BaseActivity implements ActivityView {

    @Override
    public void initData(Bundle bundle) {
        // The cast throws if the binding held by the base class is not a ToolbarBindingBase, so
        // the layout returned below must produce that binding type.
        ToolbarBindingBase toolbarBinding=(ToolbarBindingBase)binding;
        toolbarBinding.setPageModel(this);
        toolbarBinding.setListModel(createTitleModel());
    }

    private TitleModel createTitleModel(){
        TitleModel model = new TitleModel();
        model.getTitle().set("关于我们");
        return model;
    }

    @Override
    public void outAct(View v) {

    }

    @Override
    public void rightClick(View v) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_open_year_vip;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
