/*
 * Edits one LocationReminder for a care friend. handleIntent builds the reminder, either parsed
 * from the reminder extra or created new with status 1 and the friend's id as care_id. initData
 * shows the reminder, and the map screen, started for REQUEST_PLACE, returns latitude, longitude,
 * radius and address into it. onConfirm sends the reminder through the static request builder,
 * which LocationReminderSettingActivity also uses for its on/off switch.
 */
package com.ck.location.app.remind.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.api.ApiCallback;
import app.api.ApiCalls;
import app.databinding.BaseEditBinding;
import app.edit.EditCallback;
import app.edit.EditViewModel;
import app.util.AppContextHolder;
import app.util.JsonUtils;
import app.util.ToastUtils;

import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.LocationReminder;
import com.ck.location.bean.request.LocationSetReminderRequest;
import com.ck.location.db.entity.UserCareFriend;

import csom.ckaa.location.R;

/**
 * Add or edit a location reminder for a care friend (extras "userFriend", optional "reminder"):
 * a remark name, and the place with its radius chosen on the map (title bar right button ->
 * RewindLocationActivity). Save sends setLocationReminder.
 */
public class EditLocationRemindActivity extends BaseActivity implements EditCallback {

    /**
     * onActivityResult matches this request code to pick up the map screen's answer.
     */
    public static final int REQUEST_PLACE = 301;

    public BaseEditBinding editBinding;
    public EditViewModel viewModel;
    public UserCareFriend careFriend;
    public LocationReminder reminder;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_location_remind;
    }

    @Override
    public void handleIntent(Intent intent) {
        String friend = intent.getStringExtra("userFriend");
        if (!TextUtils.isEmpty(friend)) {
            careFriend = JsonUtils.fromJson(friend, UserCareFriend.class);
        }
        String old = intent.getStringExtra("reminder");
        // An empty or missing extra means a new reminder; otherwise the passed JSON is the
        // reminder being edited, id included.
        reminder = TextUtils.isEmpty(old) ? new LocationReminder() : JsonUtils.fromJson(old, LocationReminder.class);
        if (TextUtils.isEmpty(old)) {
            // Only new reminders get defaults: status 1 and, when a friend was given, that
            // friend's id narrowed to int. An edited reminder keeps its own values.
            reminder.setStatus(1);
            if (careFriend != null) reminder.setCare_id((int) careFriend.getId());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        editBinding = (BaseEditBinding) binding;
        viewModel = new EditViewModel();
        // This relies on handleIntent having set reminder. An id of 0 marks a reminder not yet
        // saved, which picks the add title.
        viewModel.getTitle().set(reminder.getId() == 0 ? "添加提醒" : "编辑提醒");
        editBinding.setCallback(this);
        editBinding.setViewModel(viewModel);
        setStatusBarMargin(editBinding.titleBar.titleLayout);
        editBinding.titleBar.mTvRight.setText("选择位置");
        editBinding.titleBar.mTvRight.setVisibility(View.VISIBLE);
        editBinding.etInput.setText(reminder.getRemark_name());
        showPlace();
    }

    @Override
    public void initViews() {
    }

    public final void showPlace() {
        // With no address the placeholder shows; otherwise the label is the address, two spaces
        // and the radius in metres, so a radius of 500 ends in "  500米".
        viewModel.getNameField().set(TextUtils.isEmpty(reminder.getLocation_address()) ? "未选择提醒位置"
                : reminder.getLocation_address() + "  " + reminder.getRadius() + "米");
    }

    /** The request that sets this reminder (reminder_id 0 = a new one). */
    public static LocationSetReminderRequest request(LocationReminder reminder, int careId, String remarkName, int status) {
        // careId and status come in as arguments rather than from the reminder, so the switch can
        // send a flipped status without changing the object first; the id is narrowed to int.
        LocationSetReminderRequest request = new LocationSetReminderRequest();
        request.setReminder_id((int) reminder.getId());
        request.setCare_id(careId);
        request.setLatitude(reminder.getLatitude());
        request.setLongitude(reminder.getLongitude());
        request.setRadius(reminder.getRadius());
        request.setLocation_address(reminder.getLocation_address());
        request.setRemark_name(remarkName);
        request.setStatus(status);
        // This is always 0, because this request only saves and never deletes.
        request.setIs_delete(0);
        return request;
    }

    @Override
    public void onConfirm() {
        // The remark is trimmed, and an empty remark is still sent; only the place is required.
        String remark = editBinding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(reminder.getLocation_address())) {
            ToastUtils.showToast(AppContextHolder.getContext(), "请选择提醒位置");
            return;
        }
        ApiCalls.setLocationReminder(this, request(reminder, reminder.getCare_id(), remark, reminder.getStatus()),
                new ApiCallback<LocationReminder>(this) {
                    @Override
                    public void onError(Throwable t, String msg) {
                        ToastUtils.showToast(AppContextHolder.getContext(), msg);
                    }

                    @Override
                    public void onSuccess(LocationReminder data) {
                        ToastUtils.showToast(AppContextHolder.getContext(), "保存成功");
                        // The screen closes only on success; on error it stays open with its input
                        // so the user can retry.
                        finish();
                    }
                });
    }

    @Override
    public void rightClick(View view) {
        Intent intent = new Intent(this, RewindLocationActivity.class);
        // Coordinates and radius are sent only when the reminder already has a place, so the map
        // opens on that place; otherwise the map screen starts from the user's own position.
        if (!TextUtils.isEmpty(reminder.getLocation_address())) {
            intent.putExtra("latitude", reminder.getLatitude());
            intent.putExtra("longitude", reminder.getLongitude());
            intent.putExtra("radius", reminder.getRadius());
        }
        startActivityForResult(intent, REQUEST_PLACE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PLACE && resultCode == RESULT_OK && data != null) {
            reminder.setLatitude(data.getDoubleExtra("latitude", 0));
            reminder.setLongitude(data.getDoubleExtra("longitude", 0));
            // Missing extras fall back to 0 for the coordinates and to the map screen's default
            // radius of 500.
            reminder.setRadius(data.getIntExtra("radius", RewindLocationActivity.DEFAULT_RADIUS));
            reminder.setLocation_address(data.getStringExtra("address"));
            showPlace();
        }
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }
}
