/*
 * Lists the user's orders. initData wires the ListBinding, the title model and an OrderListAdapter
 * whose clicks come back to this activity. Every onResume calls refresh, which fetches page 1 of
 * the order list and replaces the adapter's items, so returning from the refund form reloads the
 * list. After each successful load, the row count is stored in the view model's value.
 */
package com.ck.location.app.order.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiCallback;
import app.api.ApiCalls;
import app.binding.ObservableViewModel;
import app.binding.Refreshable;
import app.databinding.ListBinding;
import app.order.OrderActionListener;
import app.order.OrderListAdapter;
import app.util.AppContextHolder;
import app.util.ToastUtils;

import com.ck.location.app.service.ApplyRefundActivity;
import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.UserOrder;
import com.ck.location.bean.response.UserOrderListResponse;

import csom.ckaa.location.R;

/**
 * 我的订单 (activity_user_order): the user's orders (fetchOrderList), refreshed by the empty
 * view's button; a paid order's action opens the refund form.
 */
public class UserOrderActivity extends BaseActivity implements Refreshable, OrderActionListener {

    public ListBinding listBinding;
    public ObservableViewModel viewModel;
    public OrderListAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The base class inflates activity_user_order, and its binding must be of the ListBinding
        // type or this cast fails.
        listBinding = (ListBinding) binding;
        viewModel = new ObservableViewModel();
        viewModel.getTitle().set("我的订单");
        listBinding.setPresenter(this);
        listBinding.setViewModel(viewModel);
        setStatusBarMargin(listBinding.titleBar.titleLayout);
        adapter = new OrderListAdapter(this, this);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void refresh() {
        // Only page 1 is requested; no further pages are loaded here.
        ApiCalls.fetchOrderList(this, 1, new ApiCallback<UserOrderListResponse>(this) {
            @Override
            public void onError(Throwable t, String msg) {
                // On failure the message is toasted and the current rows stay as they were.
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }

            @Override
            public void onSuccess(UserOrderListResponse data) {
                // Clearing first means a response with null data or a null list shows zero rows,
                // and the value is set to 0.
                adapter.getItems().clear();
                if (data != null && data.getList() != null) {
                    adapter.getItems().addAll(data.getList());
                }
                viewModel.getValue().set(adapter.getItems().size());
            }
        });
    }

    @Override
    public void onPayClick(UserOrder userOrder) {
        startActivityByClass(ApplyRefundActivity.class);
    }

    @Override
    public void onOrderClick(UserOrder userOrder) {
        // Tapping an order only logs its order number.
        logMessage("order " + userOrder.getOrder_no());
    }

    @Override
    public void onClose() {
        logMessage("onClose");
    }

    @Override
    public void outAct(View view) {
        exitActivity();
    }

    @Override
    public void rightClick(View view) {
    }
}
