/*
 * Builds the settings screen and routes each menu tap to its target screen. initData binds the
 * layout to this presenter, sets the title header and fills the RecyclerView with menu labels. The
 * adapter reports taps back through onFunctionClick, which turns the label into an Intent for
 * startIntent. The close-account entry and the logout text depend on the inherited vipLevel being
 * non-zero. logout clears the stored user, posts a FriendMessageEvent, clears analytics and closes
 * the screen.
 */
package com.ck.location.app.main.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SettingFunctionAdapter;
import app.analytics.EventTracker;
import app.databinding.ListBindingBase;
import app.event.FriendMessageEvent;
import app.list.ListPresenter;
import app.list.ListViewModel;
import app.listener.SettingFunctionListener;
import app.analytics.AnalyticsManager;

import com.ck.location.app.staticAct.AboutAppActivity;
import com.ck.location.app.staticAct.AgreementActivity;
import com.ck.location.app.staticAct.CloseAccountActivity;
import com.ck.location.application.IApplication;
import com.ck.location.base.activity.BaseActivity;

import csom.ckaa.location.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity implements ListPresenter, SettingFunctionListener {

    private ListBindingBase settingBinding;

    @Override
    public void initViews() {

    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // binding is the base class's inflated binding for the layout from getLayoutResId, so this
        // cast holds only while activity_setting generates a ListBindingBase.
        settingBinding = (ListBindingBase) binding;
        settingBinding.setPresenter(this);
        settingBinding.setViewModel(buildHeader());

        setStatusBarMargin(settingBinding.mTitleBar.titleLayout);

        settingBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the labels and this activity as its listener. The same strings are the
        // case keys in onFunctionClick, so renaming a label means changing its case too.
        SettingFunctionAdapter adapter = new SettingFunctionAdapter(getMenuItems(), this);
        settingBinding.mRecyclerView.setAdapter(adapter);
    }

    private List<String> getMenuItems() {
        List<String> items = new ArrayList<>();
        items.add("用户协议");
        items.add("隐私政策");
        items.add("关于我们");
        items.add("会员付费协议");
        // vipLevel is read once here, so the close-account entry reflects the value when the
        // screen is created, while the logout text is rechecked on every resume.
        if (vipLevel != 0) {
            items.add("注销账号");
        }


        return items;
    }

    @Override
    public void onFunctionClick(String tag) {
        Intent intent;
        // The switch keys on the label text. A tag matching no case leaves intent null, and that
        // null is still passed to startIntent.
        switch (tag) {
            case "注销账号":
                EventTracker.onEvent("settingAct_zxzh");
                intent = new Intent(this, CloseAccountActivity.class);
                break;
            case "会员付费协议":
                // The paid-membership agreement uses the same screen as the two agreements below
                // and passes its label as "tag", but sends no tracking event.
                intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("tag", tag);
                break;
            case "关于我们":
                EventTracker.onEvent("settingAct_gywm");
                intent = new Intent(this, AboutAppActivity.class);
                break;
            case "用户协议":
            case "隐私政策":
                // Both labels share one case. TextUtils.equals only picks the tracking event, and
                // the "tag" extra tells AgreementActivity which text to show.
                if (TextUtils.equals(tag, "用户协议")) {
                    EventTracker.onEvent("settingAct_yhxy");
                } else {
                    EventTracker.onEvent("settingAct_yszc");
                }
                intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("tag", tag);
                break;
            default:
                intent = null;
                break;
        }

        startIntent(intent);
    }

    private ListViewModel buildHeader() {
        ListViewModel header = new ListViewModel();
        header.getTitle().set("设置");
        return header;
    }


    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void rightClick(View view) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void logout() {
        EventTracker.onEvent("settingAct_login_out");
        // The user info is set to null before the event is posted, so a subscriber that reads it
        // while handling the event already finds no user.
        IApplication.getInstance().setUserInfor(null);
        EventBus.getDefault().post(new FriendMessageEvent(1));
        AnalyticsManager.getInstance().clear();
        closeActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mLogoutText is hidden when vipLevel is 0 and shown otherwise. It is set on every resume
        // so it follows any change to vipLevel made while away.
        settingBinding.mLogoutText.setVisibility(vipLevel == 0 ? View.GONE : View.VISIBLE);
    }
}
