package com.ck.location.app.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiCallback;
import app.api.ApiCalls;
import app.databinding.BaseRecyclerBinding;
import app.message.MessagePresenter;
import app.state.EmptyState;
import app.state.ErrorState;
import app.util.AppContextHolder;
import app.util.ToastUtils;

import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.MessageItem;
import com.ck.location.bean.request.ActionMessageRequest;
import com.ck.location.bean.response.ListMessageResponse;

import csom.ckaa.location.R;

/**
 * 消息通知: the user's messages (fetchMessages). Tapping a waiting friend request accepts it,
 * its reject button refuses it (sendActionMessage status 1 / 2); other taps mark a message read.
 */
public class NoticeActivity extends BaseActivity implements ErrorState, MessagePresenter {

    public BaseRecyclerBinding listBinding;
    public NoticeAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        listBinding = (BaseRecyclerBinding) binding;
        EmptyState title = new EmptyState();
        title.getTitle().set("消息通知");
        listBinding.setErrorState(this);
        listBinding.setEmptyState(title);
        setStatusBarMargin(listBinding.titleBar.titleLayout);
        adapter = new NoticeAdapter(this, this);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        loadMessages();
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    public final void loadMessages() {
        ApiCalls.fetchMessages(this, 1, new ApiCallback<ListMessageResponse>(this) {
            @Override
            public void onError(Throwable t, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }

            @Override
            public void onSuccess(ListMessageResponse data) {
                adapter.getItems().clear();
                if (data != null && data.getList() != null) {
                    adapter.getItems().addAll(data.getList());
                }
            }
        });
    }

    public final void sendAction(MessageItem item, int status) {
        ActionMessageRequest request = new ActionMessageRequest();
        request.setMsg_id(item.getId());
        request.setCare_id(item.getCare_id());
        request.setIs_read(1);
        request.setStatus(status);
        ApiCalls.sendActionMessage(this, request, new ApiCallback(this) {
            @Override
            public void onError(Throwable t, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }

            @Override
            public void onSuccess(Object data) {
                loadMessages();
            }
        });
    }

    private boolean isWaitingRequest(MessageItem item) {
        return item.getType() == 1 && item.getStatus() == 0;
    }

    @Override
    public void onAcceptClick(MessageItem item) {
        sendAction(item, isWaitingRequest(item) ? 1 : 0);
    }

    @Override
    public void onRejectClick(MessageItem item) {
        if (isWaitingRequest(item)) {
            sendAction(item, 2);
        }
    }

    @Override
    public void onDetailClick(MessageItem item) {
        if (item.getIs_read() == 0) {
            sendAction(item, 0);
        }
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void rightClick(View view) {
    }
}
