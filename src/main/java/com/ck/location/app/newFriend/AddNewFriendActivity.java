package com.ck.location.app.newFriend;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import app.care.ContactPicker;
import app.databinding.AddCareBinding;
import app.friend.AddFriendCallback;
import app.util.AppContextHolder;
import app.util.CryptoUtils;
import app.util.ToastUtils;

import com.ck.location.application.IApplication;
import com.ck.location.base.activity.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import csom.ckaa.location.R;

/**
 * 添加关心的人: by the phone number typed in, or by one picked from the phone's contacts (request
 * 201). The request goes through ContactPicker.sendAddRequest, which keeps the VIP gate; the
 * friend shows in the care list once the other user agrees.
 */
public class AddNewFriendActivity extends BaseActivity implements AddFriendCallback {

    public static final int REQUEST_PICK_CONTACT = 201;

    public AddCareBinding addBinding;
    public ContactPicker contactPicker;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_new_friend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        addBinding = (AddCareBinding) binding;
        addBinding.setViewModel(this);
        contactPicker = new ContactPicker(this, null);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void addNewCare(View view) {
        addByPhone(addBinding.inputEdit.getText().toString().trim());
    }

    public final void addByPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(AppContextHolder.getContext(), "请输入对方手机号");
            return;
        }
        if (!CryptoUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(AppContextHolder.getContext(), "手机号码格式错误");
            return;
        }
        contactPicker.sendAddRequest(phone);
    }

    @Override
    public void readContact(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_CONTACT);
    }

    @Override
    public void addWxFriend(View view) {
        // Invites a friend over a WeChat chat to add the user by phone, as this screen adds by phone.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null, false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(AppContextHolder.getContext(), "您还未安装微信");
            return;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = "我在用" + getString(R.string.app_real_name) + "，快来添加我的手机号" + IApplication.getInstance().getUserInfor().getName() + "为关心的人吧";
        WXMediaMessage message = new WXMediaMessage(textObject);
        message.description = textObject.text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_CONTACT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String phone = readPhone(data.getData());
        if (phone != null) {
            phone = CryptoUtils.removePhonePrefix(phone.replace(" ", "").replace("-", ""));
            addBinding.inputEdit.setText(phone);
            addByPhone(phone);
        }
    }

    private String readPhone(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            logMessage("readPhone " + e);
        }
        return null;
    }
}
