/*
 * Lets a user ask for a refund on a paid order: they pick an order and a reason from drop-down
 * popups, attach one to three gallery images, type an optional explanation and submit. The layout
 * calls back into the activity through OrderPresenter, and RefundPresenter loads the order list
 * and sends the request, answering through RefundListener. buildOrderLabels and selectOrder use
 * the same filter (order_status 1), so a label's position maps back to its order. A successful
 * request opens the result screen with request code 202, and a RESULT_DONE answer from there is
 * passed up before this screen finishes.
 */
package com.ck.location.app.service;

import app.databinding.ReportFormBinding;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.util.JsonUtils;
import app.page.OrderPresenter;
import app.page.OrderViewModel;
import app.util.AppContextHolder;
import app.util.DimenUtils;
import app.util.ImageLoader;
import app.util.ImageUriUtils;
import app.util.TimeFormat;
import app.util.ToastUtils;

import com.ck.location.app.order.applyBack.ReasonPopup;
import com.ck.location.app.order.result.RefundApplySuccessActivity;
import com.ck.location.base.activity.BaseActivity;
import com.ck.location.bean.RefundData;
import com.ck.location.bean.UserOrder;
import com.ck.location.bean.response.UserOrderListResponse;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import csom.ckaa.location.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseActivity implements OrderPresenter, RefundPresenter.RefundListener {

    /**
     * Set in initData from the base class binding; every method that touches views relies on
     * initData having run first.
     */
    public ReportFormBinding refundBinding;
    public OrderViewModel titleModel;
    public RefundPresenter presenter;
    /**
     * orderId, orderIndex and userOrder are set together by selectOrder and keep their defaults
     * until an order row is confirmed.
     */
    public long orderId;
    public UserOrderListResponse orderListResponse;
    /**
     * File paths of the attached images, at most three, in display order; refreshImageViews maps
     * indexes 0 to 2 onto imageView1 to imageView3.
     */
    public List<String> imagePaths = new ArrayList<>();
    public int orderIndex;
    public UserOrder userOrder;

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_apply_refund_wl;
    }

    @Override
    public void initViews() {
        // presenter is created in initData, so the order list is only requested if initData ran
        // before this; the answer arrives in onOrderListLoaded.
        if (presenter != null) presenter.loadOrderList(this, 1);
        // Starts with no attachments, so only the add control shows.
        imagePaths.clear();
        refreshImageViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refundBinding = (ReportFormBinding) binding;
        refundBinding.setCallbacks(this);
        refundBinding.setViewModel(createTitleModel());
        // The presenter receives this activity here and is detached from it again in
        // releaseActivity.
        presenter = new RefundPresenter(this);
        refundBinding.linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        refundBinding.linkText.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void releaseActivity() {
        super.releaseActivity();
        if (presenter != null) presenter.clearListener();
    }

    @Override
    public void rightClick(View view) {

    }

    @Override
    public void outAct(View v) {
        closeActivity();
    }

    // ===== RefundListener =====
    @Override
    public void onRefundSuccess(RefundData data) {
        Intent intent = new Intent(this, RefundApplySuccessActivity.class);
        // The result screen gets the chosen order as JSON and its position in the loaded list,
        // both recorded by selectOrder.
        intent.putExtra("userOrder", JsonUtils.toJson(userOrder));
        intent.putExtra("index", orderIndex);
        intent.putExtra("APPlyRefoundActivity", "APPlyRefoundActivity");
        // Request code 202 marks this launch; onActivityResult closes this screen when the result
        // screen answers RESULT_DONE.
        startActivityForResultWithIntent(intent, 202);
    }

    @Override
    public void onOrderListLoaded(UserOrderListResponse response) {
        Log.d(tag, "userOrderListResponse----");
        // Only stored here; the order popup builds its labels from it each time it opens.
        this.orderListResponse = response;
    }

    /**
     * Builds the rows of the order popup: the prompt first, then one label per order with
     * order_status 1, in list order, made of the vip name, the price with 元 and the formatted pay
     * time. A null response gives an empty list, without even the prompt. Example: three orders
     * with statuses 0, 1, 1 give [prompt, label of the second order, label of the third].
     */
    public final List<String> buildOrderLabels(UserOrderListResponse response) {
        List<String> labels = new ArrayList<>();
        if (response != null) {
            labels.add(getString(R.string.select_refund_order));
            for (int i = 0; i < response.getList().size(); i++) {
                UserOrder userOrder = response.getList().get(i);
                if (userOrder.getOrder_status() == 1) {
                    String vipName = null;
                    // vip_level 1, 2 and 3 pick the name; any other level leaves vipName null,
                    // which string concatenation writes as "null".
                    if (userOrder.getVip_level() == 1) {
                        vipName = getString(R.string.month_vip);
                    } else if (userOrder.getVip_level() == 2) {
                        vipName = getString(R.string.year_vip_m);
                    } else if (userOrder.getVip_level() == 3) {
                        vipName = getString(R.string.year_vip);
                    }
                    String label = vipName + " " + userOrder.getOrder_price() + "元 " + TimeFormat.formatDateTime(userOrder.getPay_time());
                    labels.add(label);
                }

            }
        }
        return labels;
    }

    public void callService(View v) {//拨打电话
        // ACTION_CALL places the call directly, so it is started only once CALL_PHONE is granted;
        // otherwise the permission is requested and this tap does nothing more.
        if (XXPermissions.isHasPermission(this, Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + "100 0000 0000"));
            startActivity(intent);
        } else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.CALL_PHONE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {

                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {

                        }
                    });
        }
    }

    @Override
    public void showOrderPopup() {
        ReasonPopup reasonPopup = new ReasonPopup(this);
        // Labels are rebuilt from the latest loaded list each time the popup opens.
        reasonPopup.setReasons(buildOrderLabels(orderListResponse));
        reasonPopup.setListener(new ReasonPopup.ReasonListener() {
            @Override
            public void onConfirm(String order) {
                // Choosing the placeholder row leaves the order field unchanged; a real row
                // records the chosen order for the refund request.
                if (!getString(R.string.select_refund_order).equals(order)) {
                    // indexOf returns the first match, so identical labels resolve to the earlier
                    // order; a missing label gives -1, which matches no order and leaves the
                    // selection unchanged.
                    selectOrder(buildOrderLabels(orderListResponse).indexOf(order));
                    refundBinding.orderNo.setText(order);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // The popup hangs from imageRow1, moved left by the dp_12 dimension and down by dp_16,
        // each converted to pixels through DimenUtils.
        int offsetX = -1 * DimenUtils.dpToPx(AppContextHolder.getContext(), DimenUtils.getDimension(R.dimen.dp_12));
        int offsetY = DimenUtils.dpToPx(AppContextHolder.getContext(), DimenUtils.getDimension(R.dimen.dp_16));
        reasonPopup.showAsDropDown(refundBinding.imageRow1, offsetX, offsetY);
    }

    /**
     * Records the order of the given order label (label 0 is the prompt, label n the n-th paid
     * order of the list): its id for the request, the order and its list index for the result
     * screen.
     */
    public final void selectOrder(int labelIndex) {
        int paid = 0;
        for (int i = 0; i < orderListResponse.getList().size(); i++) {
            UserOrder order = orderListResponse.getList().get(i);
            // Because && short-circuits, paid is only incremented for paid orders, so the n-th
            // counted order is label n. Example: statuses 0, 1, 1 and labelIndex 2: paid becomes 1
            // at i = 1 and 2 at i = 2, so orderIndex is 2. labelIndex 0 or one beyond the count
            // matches nothing and leaves the fields unchanged.
            if (order.getOrder_status() == 1 && ++paid == labelIndex) {
                userOrder = order;
                orderId = order.getId();
                orderIndex = i;
                return;
            }
        }
    }

    // 原因数据构建
    public final List<String> buildReasonList() {
        List<String> reasons = new ArrayList<>();
        // Index 0 is a prompt row; showReasonPopup ignores it and submitRefund rejects it.
        reasons.add(getString(R.string.apply_refund_reason));
        reasons.add(getString(R.string.not_conform_to_expectation));
        reasons.add(getString(R.string.inaccurate_product_positioning));
        reasons.add(getString(R.string.unable_locate_real_time));
        reasons.add(getString(R.string.other_reason));
        return reasons;
    }

    @Override
    public void showReasonPopup() {
        ReasonPopup reasonPopup = new ReasonPopup(this);
        reasonPopup.setReasons(buildReasonList());
        reasonPopup.setListener(new ReasonPopup.ReasonListener() {
            @Override
            public void onConfirm(String reason) {
                // Confirming the prompt row keeps the earlier reason.
                if (!getString(R.string.apply_refund_reason).equals(reason)) {
                    //初始化退款信息展示
                    refundBinding.getViewModel().getSelectedReason().set(reason);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        int offsetX = -1 * DimenUtils.dpToPx(AppContextHolder.getContext(), DimenUtils.getDimension(R.dimen.dp_12));
        int offsetY = DimenUtils.dpToPx(AppContextHolder.getContext(), DimenUtils.getDimension(R.dimen.dp_16));
        reasonPopup.showAsDropDown(refundBinding.imageRow1, offsetX, offsetY);
    }

    public final OrderViewModel createTitleModel() {
        titleModel = new OrderViewModel();
        titleModel.getTitle().set(getString(R.string.apply_refund));
        return titleModel;
    }

    @Override
    public void submitRefund() {
        //1、判断退款原因是否为空
        String reason = refundBinding.getViewModel().getSelectedReason().get();
        // An unset reason and the prompt text both count as no reason.
        if (TextUtils.isEmpty(reason) || getString(R.string.apply_refund_reason).equals(reason)) {
            ToastUtils.showToast(AppContextHolder.getContext(), getString(R.string.select_refund_reason));
            return;
        }

        //2、是否至少有一张凭证
        if (imagePaths.size() == 0) {
            ToastUtils.showToast(AppContextHolder.getContext(), getString(R.string.please_upload_payment_voucher));
            return;
        }

        //3、获取输入框内容
        String explain = refundBinding.inputDesc.getText().toString().trim();
        // The explanation is optional; after trimming it may be at most 200 characters, so 200
        // passes while 201 shows the refund_explain toast and stops.
        if (!TextUtils.isEmpty(explain)) {
            //验证
            if (explain.length() > 200) {
                ToastUtils.showToast(AppContextHolder.getContext(), getString(R.string.refund_explain));
                return;
            }
        }
        logMessage("reason:" + reason);

        // 发请求
        presenter.requestRefund(this, orderId, explain, reason, imagePaths);
    }

    /**
     * Shows one image row per attached path: with n images, rows 2 to n+1 are visible and load
     * paths 0 to n-1, and the rest are hidden. closeIcon stays visible below three images and is
     * hidden at three; any size of three or more takes the last branch and shows the first three.
     */
    public final void refreshImageViews() {
        int size = imagePaths.size();
        if (size == 0) {
            refundBinding.imageRow2.setVisibility(View.GONE);
            refundBinding.imageRow3.setVisibility(View.GONE);
            refundBinding.imageRow4.setVisibility(View.GONE);
            refundBinding.closeIcon.setVisibility(View.VISIBLE);
        } else if (size == 1) {
            refundBinding.imageRow2.setVisibility(View.VISIBLE);
            ImageLoader.loadImageFile(new File(imagePaths.get(0)), refundBinding.imageView1);
            refundBinding.imageRow3.setVisibility(View.GONE);
            refundBinding.imageRow4.setVisibility(View.GONE);
            refundBinding.closeIcon.setVisibility(View.VISIBLE);
        } else if (size == 2) {
            refundBinding.imageRow2.setVisibility(View.VISIBLE);
            ImageLoader.loadImageFile(new File(imagePaths.get(0)), refundBinding.imageView1);
            refundBinding.imageRow3.setVisibility(View.VISIBLE);
            ImageLoader.loadImageFile(new File(imagePaths.get(1)), refundBinding.imageView2);
            refundBinding.imageRow4.setVisibility(View.GONE);
            refundBinding.closeIcon.setVisibility(View.VISIBLE);
        } else {
            refundBinding.imageRow2.setVisibility(View.VISIBLE);
            ImageLoader.loadImageFile(new File(imagePaths.get(0)), refundBinding.imageView1);
            refundBinding.imageRow3.setVisibility(View.VISIBLE);
            ImageLoader.loadImageFile(new File(imagePaths.get(1)), refundBinding.imageView2);
            refundBinding.imageRow4.setVisibility(View.VISIBLE);
            ImageLoader.loadImageFile(new File(imagePaths.get(2)), refundBinding.imageView3);
            refundBinding.closeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void pickImage() {
        //读写文件的权限
        if (XXPermissions.isHasPermission(AppContextHolder.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Request code 201 routes the chosen image to onActivityResult.
            startActivityForResult(intent, 201);
        } else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, 201);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.showToast(AppContextHolder.getContext(), "请给予存储权限");
                        }
                    });
        }


    }

    @Override
    public void removeImage(int index) {
        // index is a position in imagePaths; an index outside 0 to size-1 makes ArrayList.remove
        // throw IndexOutOfBoundsException.
        imagePaths.remove(index);
        //更新图片
        refreshImageViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 201) {
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The content Uri is turned into a file path because attachments are kept and
                    // loaded as files; an empty path or a fourth image is dropped without a
                    // message.
                    String path = ImageUriUtils.getPathFromUri(this, uri);
                    if (!TextUtils.isEmpty(path) && imagePaths.size() < 3) {
                        imagePaths.add(path);
                        refreshImageViews();
                    }
                }
            }

        } else if (requestCode == 202) {
            // Only RESULT_DONE passes the result code and data up and closes this screen; other
            // results leave it open.
            if (resultCode == RefundApplySuccessActivity.RESULT_DONE) {
                setResult(resultCode, data);
                finish();
            }
        } else {
            // Codes 201 and 202 are handled above without calling super.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }


}
