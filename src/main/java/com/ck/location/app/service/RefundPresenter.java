/*
 * Runs the refund and order-list requests for a screen and hands the results to a RefundListener.
 * Failures in both requests are shown as a toast and never reach the listener.
 * encodeImagesAndRefund first encodes the image files in an Rx chain composed with
 * ThreadUtils.ioScheduler, then calls requestRefund with the encoded strings. clearListener
 * detaches the listener so responses that arrive later are dropped.
 */
package com.ck.location.app.service;

import android.content.Context;

import com.ck.location.bean.RefundData;
import com.ck.location.bean.response.UserOrderListResponse;

import app.api.ApiCallback;
import app.api.ApiCalls;

import io.reactivex.functions.Consumer;

import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import app.rx.ThreadUtils;

import app.util.AppContextHolder;
import app.util.ImageUploader;
import app.util.ToastUtils;

public class RefundPresenter {
    /**
     * Null after clearListener; every callback checks it before use.
     */
    public RefundListener listener;

    public interface RefundListener {
        void onRefundSuccess(RefundData data);
        void onOrderListLoaded(UserOrderListResponse data);
    }

    public RefundPresenter(RefundListener listener) {
        this.listener = listener;
    }

    /**
     * 提交退款申请
     */
    public void requestRefund(Context context, long orderId, String refundText, String refundReason, List<String> imagePaths) {
        // imagePaths is passed to the API unchanged; through encodeImagesAndRefund it holds
        // encoded image strings rather than file paths.
        ApiCalls.submitRefund(context, orderId, imagePaths, refundText, refundReason, new ApiCallback<RefundData>(context) {
            @Override
            public void onSuccess(RefundData data) {
                if (listener != null) {
                    listener.onRefundSuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }
        });
    }

    public void encodeImagesAndRefund(Context context, long orderId, String refundText, String refundReason, List<String> imagePaths) {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // One entry per path, in input order. An empty input list still emits an empty
                // list, so the refund is submitted without images.
                final List<String> encodes = new ArrayList<>();
                for (String imagePath : imagePaths) {
                    String encode = ImageUploader.getInstance().encode(imagePath);
                    encodes.add(encode);
                }
                emitter.onNext(encodes);
                emitter.onComplete();
            }
        }).compose(ThreadUtils.ioScheduler(context))
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> encodes) throws Exception {
                        // Runs after the composed scheduling from ThreadUtils.ioScheduler and
                        // submits the refund with the encoded list in place of the paths.
                        requestRefund(context, orderId, refundText, refundReason, encodes);
                    }
                });
    }

    /**
     * 加载订单列表
     */
    public void loadOrderList(Context context, int pageNo) {
        // pageNo is passed through unchanged; paging is left to the caller.
        ApiCalls.fetchOrderList(context, pageNo, new ApiCallback<UserOrderListResponse>(context) {
            @Override
            public void onSuccess(UserOrderListResponse data) {
                if (listener != null) {
                    listener.onOrderListLoaded(data);
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtils.showToast(AppContextHolder.getContext(), msg);
            }
        });
    }

    public void clearListener() {
        this.listener = null;
    }
}
