/*
 * Lists the location reminders of one care friend and lets each one be switched on or off or
 * edited. Every onResume reloads page 1 through the inherited listCallback, which keeps only
 * reminders whose care_id matches the friend and writes their number into the view model's count,
 * so edits saved in EditLocationRemindActivity show on return. The adapter reports row events to
 * this activity as a ReminderListener, and both the add action and edits go through openEditor.
 */
package com.ck.location.app.remind.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiCallback;
import app.api.ApiCalls;
import app.callback.ReminderListener;
import app.databinding.ListPageBindingBase;
import app.list.PagePresenter;
import app.list.PageViewModel;
import app.location.adapter.ReminderSettingAdapter;
import app.util.AppContextHolder;
import app.util.JsonUtils;
import app.util.ToastUtils;

import com.ck.location.app.remind.CareFriendListActivity;
import com.ck.location.bean.LocationReminder;

import csom.ckaa.location.R;

/**
 * 位置提醒设置 of one care friend (extra "userFriend"): the friend's reminders (fetchReminderList)
 * with their on/off switch (setLocationReminder); add or edit one in EditLocationRemindActivity.
 */
public class LocationReminderSettingActivity extends CareFriendListActivity<LocationReminder> implements PagePresenter, ReminderListener {

    public ListPageBindingBase pageBinding;
    public PageViewModel viewModel;
    public ReminderSettingAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting_location_reminder;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pageBinding = (ListPageBindingBase) binding;
        viewModel = new PageViewModel();
        viewModel.getTitle().set("位置提醒");
        // The subtitle is the friend's remark name, or the user name when the remark is empty;
        // without a friend it stays unset.
        if (careFriend != null) {
            viewModel.getText().set(TextUtils.isEmpty(careFriend.getRemark_name()) ? careFriend.getUser_name() : careFriend.getRemark_name());
        }
        pageBinding.setPresenter(this);
        pageBinding.setViewModel(viewModel);
        setStatusBarMargin(pageBinding.titleBar.titleLayout);
        adapter = new ReminderSettingAdapter(this);
        adapter.setListener(this);
        pageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pageBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        loadReminders();
    }

    public final void loadReminders() {
        ApiCalls.fetchReminderList(this, 1, listCallback(adapter.getItems(), viewModel.getCount()));
    }

    @Override
    public int careId(LocationReminder reminder) {
        return reminder.getCare_id();
    }

    @Override
    public void onHeaderClick() {
    }

    @Override
    public void onActionClick() {
        openEditor(null);
    }

    @Override
    public void onReminderEdit(LocationReminder reminder) {
        openEditor(reminder);
    }

    @Override
    public void onReminderToggle(LocationReminder reminder) {
        // The row's switch: turn the reminder on or off.
        final int status = reminder.getStatus() == 1 ? 0 : 1;
        // Any status other than 1 flips to 1, and 1 flips to 0. The request carries the reminder
        // as stored except for that status, built by the editor's request builder.
        ApiCalls.setLocationReminder(this, EditLocationRemindActivity.request(reminder, reminder.getCare_id(), reminder.getRemark_name(), status),
                new ApiCallback<LocationReminder>(this) {
                    @Override
                    public void onError(Throwable t, String msg) {
                        ToastUtils.showToast(AppContextHolder.getContext(), msg);
                        // On failure the list is fetched again, so the rows are rebuilt from the
                        // server's data.
                        loadReminders();
                    }

                    @Override
                    public void onSuccess(LocationReminder data) {
                        // The local object changes only after the server accepts, so a later
                        // toggle flips from the saved value.
                        reminder.setStatus(status);
                    }
                });
    }

    public final void openEditor(LocationReminder reminder) {
        Intent intent = new Intent(this, EditLocationRemindActivity.class);
        // The friend JSON is always forwarded. A reminder is added as JSON only for edits, and
        // when it is absent the editor creates a new one.
        intent.putExtra("userFriend", friendJson);
        if (reminder != null) {
            intent.putExtra("reminder", JsonUtils.toJson(reminder));
        }
        startActivity(intent);
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void rightClick(View view) {
    }
}
