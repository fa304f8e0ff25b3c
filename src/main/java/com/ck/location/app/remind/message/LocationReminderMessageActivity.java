/*
 * Shows the remind messages of one care friend. initData wires a ListBaseBinding with an
 * OnlineStatusViewModel and a ReminderMessageAdapter. initViews then loads page 1 once through the
 * inherited listCallback, which keeps only messages whose care_id matches the friend's id and
 * writes their number into the model's online-status field. The friend's raw JSON is passed on
 * unchanged to the settings screen.
 */
package com.ck.location.app.remind.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiCalls;
import app.databinding.ListBaseBinding;
import app.location.adapter.ReminderMessageAdapter;
import app.viewmodel.OnlineStatusViewModel;
import app.viewmodel.ViewModelContract;

import com.ck.location.app.remind.CareFriendListActivity;
import com.ck.location.app.remind.setting.LocationReminderSettingActivity;
import com.ck.location.bean.RemindMessage;

import csom.ckaa.location.R;

/**
 * 位置提醒消息 of one care friend (extra "userFriend", JSON): the reminder messages of that
 * friend's care relation (fetchRemindMessages; fetching marks them read). The title bar's right
 * button opens the friend's reminder settings.
 */
public class LocationReminderMessageActivity extends CareFriendListActivity<RemindMessage> implements ViewModelContract {

    public ListBaseBinding listBinding;
    public OnlineStatusViewModel model;
    public ReminderMessageAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_location_reminder_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        listBinding = (ListBaseBinding) binding;
        model = new OnlineStatusViewModel();
        model.getTitle().set("位置提醒消息");
        listBinding.setListModel(this);
        listBinding.setModel(model);
        setStatusBarMargin(listBinding.includedItem.titleLayout);
        listBinding.includedItem.mTvRight.setText("提醒设置");
        listBinding.includedItem.mTvRight.setVisibility(View.VISIBLE);
        adapter = new ReminderMessageAdapter(this);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        // Messages are loaded only here, not in onResume, so coming back from the settings screen
        // does not fetch them again.
        loadMessages();
    }

    public final void loadMessages() {
        // The online-status ObservableInt serves as the row counter that listCallback sets.
        ApiCalls.fetchRemindMessages(this, 1, listCallback(adapter.getItems(), model.getOnlineStatus()));
    }

    @Override
    public int careId(RemindMessage message) {
        // listCallback compares this key with the care friend's id to filter the messages.
        return message.getCare_id();
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void rightClick(View view) {
        Intent intent = new Intent(this, LocationReminderSettingActivity.class);
        // The JSON string is forwarded as received, so the settings screen parses the same friend;
        // it is null when none was given.
        intent.putExtra("userFriend", friendJson);
        startActivity(intent);
    }
}
