/*
 * Shows the support contact screen and acts on its taps. initViews reads boolean flags from
 * PrefsUtils to decide which of the hint, phone, WeChat and QQ rows appear, and fills them with
 * stored values; a flag that is unset counts as false and hides its row. Taps arrive through
 * ContactPageView and dial the stored number, copy the stored QQ or WeChat id, open
 * ApplyRefundActivity, or start online chat through ChatSdk. The chat client is kept in
 * supportService so that onActivityResult can forward results to it.
 */
package com.ck.location.app.service;

import app.databinding.SettingsBaseBinding;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.chat.ChatSdk;
import app.chatconfig.ChatConfig;
import app.page.ContactPageView;
import app.page.ContactTitleModel;
import app.util.AppContextHolder;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.ck.location.application.IApplication;
import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.UserInfor;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import csom.ckaa.location.R;

import java.util.List;

public class ContactServiceActivity extends BaseActivity implements ContactPageView {

    /**
     * Set in initData; initViews reads it, so initData must run first.
     */
    public SettingsBaseBinding contactBinding;

    public ChatSdk supportService;


    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_contact_service_wl;
    }

    @Override
    public void initViews() {
        // Each flag is read under its own key; the cast needs a Boolean stored there, and a
        // missing key yields the false default.
        if ((boolean) PrefsUtils.get(AppContextHolder.getContext(), "refund_view_status", false)) {
            contactBinding.hintView.setVisibility(View.VISIBLE);
        } else {
            contactBinding.hintView.setVisibility(View.GONE);
        }
        boolean wechatVisible = (boolean) PrefsUtils.get(AppContextHolder.getContext(), "wechat_view_status", false);
        boolean qqVisible = (boolean) PrefsUtils.get(AppContextHolder.getContext(), "qq_view_status", false);
        if ((boolean) PrefsUtils.get(AppContextHolder.getContext(), "custom_view_status", false)) {
            contactBinding.valueView.setVisibility(View.VISIBLE);
            // Shows the same contact_service value that onDialClick dials; a missing value shows
            // an empty number.
            contactBinding.valueView.setText("客服电话：" + PrefsUtils.get(AppContextHolder.getContext(), "contact_service", ""));
        } else {
            contactBinding.valueView.setVisibility(View.GONE);
        }
        if (wechatVisible) {//微信
            contactBinding.contentView.setVisibility(View.VISIBLE);
            contactBinding.contentView.setText("点击复制微信：" + PrefsUtils.get(AppContextHolder.getContext(), "wx", ""));
        } else {
            contactBinding.contentView.setVisibility(View.GONE);
        }

        if (qqVisible) {//qq
            contactBinding.titleView.setVisibility(View.VISIBLE);
            contactBinding.titleView.setText("点击复制QQ：" + PrefsUtils.get(AppContextHolder.getContext(), "qq", ""));
        } else {
            contactBinding.titleView.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        contactBinding = (SettingsBaseBinding) binding;
        // The activity itself handles the layout's taps, while the title model supplies the header
        // text.
        contactBinding.setViewModel(this);
        contactBinding.setPresenter(createTitleModel());
    }

    @Override
    public void rightClick(View view) {

    }

    @Override
    public void outAct(View view) {
        closeActivity();
    }

    @Override
    public void onOnlineServiceClick() {
        startOnlineService();
    }

    @Override
    public void onDialClick() {
        // Prefixing "" turns the stored object into text, so a missing value opens the dialer with
        // an empty tel: number.
        dialPhone("" + PrefsUtils.get(AppContextHolder.getContext(), "contact_service", ""));
    }

    /**
     * Copies the stored QQ id as plain text to the clipboard, or an empty string when none is
     * stored, and confirms with a toast; copyWechat does the same with the wx value.
     */
    @Override
    public void copyQq() {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(
                Context.CLIPBOARD_SERVICE);

        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText(null,
                "" + PrefsUtils.get(AppContextHolder.getContext(), "qq", ""));

        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void copyWechat() {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(
                Context.CLIPBOARD_SERVICE);

        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText(null,
                ""+PrefsUtils.get(AppContextHolder.getContext(), "wx", ""));

        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void openRefundPage() {
        // Opens the refund form with no extras; ApplyRefundActivity's handleIntent reads nothing
        // from its intent.
        startActivity(new Intent(this, ApplyRefundActivity.class));
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. When the
     * permission is missing it is asked for; the dialer opens whatever the answer, as ACTION_DIAL
     * needs no permission.
     */
    public final void dialPhone(String phone) {//拨打电话
        if (XXPermissions.isHasPermission(this, Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.CALL_PHONE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                // With the permission now granted, the recursive call takes the
                                // first branch and opens the dialer.
                                dialPhone(phone);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                        }
                    });
        }
    }

    public final ContactTitleModel createTitleModel() {
        ContactTitleModel model = new ContactTitleModel();
        model.getTitle().set("联系客服");
        return model;
    }

    /**
     * Needs a logged-in user: without one it shows a toast and builds nothing. The user number
     * serves as both the chat user id and the display name, and history is turned off in the
     * config. Each call builds a new client and replaces supportService.
     */
    public void startOnlineService() {
        // 创建自定义配置
        ChatConfig config = new ChatConfig();
        config.setEnableHistory(false);
        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        if (userInfor == null) {
            ToastUtils.showToast(AppContextHolder.getContext(), "请先登录");
            return;
        }
        supportService = new ChatSdk.ChatSdkBuilder()
                // chat 创建的app对应的
                .setAppId("YOUR_CHAT_APP_ID")
                .setUserId(userInfor.getUser_no())
                .setUserName(userInfor.getUser_no())
                .setConfig(config)
                .build();
        supportService.start(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // supportService is null until chat has been started, so results that arrive before then
        // reach only the base class.
        if (supportService != null) {
            supportService.handleResult(requestCode, resultCode, data);
        }
    }


}
