/*
 * Offers a time-limited VIP discount. It shows the discounted and original yearly price from
 * IApplication.vipInfo, a running countdown, and a choice between WeChat Pay and Alipay. initViews
 * binds the widgets, and once the dialog is shown it starts CountdownManager; ticks redraw the
 * timer and the finish closes the dialog. Tapping the buy area sends a buy request, stores the
 * returned order number in orderNo and opens the web payment page. While shown, the dialog listens
 * on EventBus for CouponDismissEvent. A success code triggers an order lookup that records the
 * payment, updates the cached user's VIP dates and closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.location.app.vip.PaySuccessActivity;
import com.ck.location.app.webpay.WebPayActivity;
import com.ck.location.application.IApplication;
import com.ck.location.bean.BuyVipWebData;
import com.ck.location.bean.FindOrderData;
import com.ck.location.bean.H5PayBean;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.request.BuyVipRequest;

import csom.ckaa.location.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsManager;
import app.api.ApiCallback;
import app.api.ApiCalls;
import app.base.BaseDialog;
import app.device.PayTracker;
import app.event.CouponDismissEvent;
import app.util.AppContextHolder;
import app.util.CountdownManager;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 限时折扣开通VIP弹窗,显示倒计时,可选择支付方式
 */
public class SpecialDiscountDialog extends BaseDialog implements CountdownManager.TickListener, View.OnClickListener {

    /**
     * Countdown views for hours, minutes, seconds and fraction, all filled by updateTimeDisplay.
     */
    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;
    public TextView millisText;
    public TextView discountText;
    public TextView priceText;

    /**
     * Each pay method has an outer row, whose visibility follows pay_btn_show, and a select area
     * that switches payType and both icons.
     */
    public LinearLayout wechatPayLayout;
    public RelativeLayout wechatSelectLayout;
    public ImageView wechatSelectIcon;

    public LinearLayout alipayLayout;
    public RelativeLayout alipaySelectLayout;
    public ImageView alipaySelectIcon;

    public TextView buyButtonPriceText;
    public TextView originalPriceText;

    public LinearLayout openVipLayout;
    public RelativeLayout closeLayout;

    // 1 微信支付, 2 支付宝
    public int payType = 2;

    /**
     * The order created by startPayment, looked up once the payment page reports back.
     */
    public String orderNo;

    public SpecialDiscountDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_special_time_discount);
        // A transparent window background leaves only the layout's own shapes visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        initViews();

    }

    @Override
    public void onTick(String time) {
        updateTimeDisplay(time);
    }

    @Override
    public void onFinish() {
        // The offer closes when the countdown runs out.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.id_ll_open_vip:

                // Uses payType as it stands at the moment of the tap, and the VIP id from
                // IApplication.vipInfo.
                startPayment(new H5PayBean(0, false, payType, 0, 3, IApplication.vipInfo.getId()));

                break;
            case R.id.id_rl_alipay_select:

                // Selecting one method marks its icon selected and the other unselected, so only
                // one method looks chosen.
                payType = 2;

                alipaySelectIcon.setBackgroundResource(R.mipmap.special_discount_pay_select);
                wechatSelectIcon.setBackgroundResource(R.mipmap.special_discount_pay_unselect);

                break;
            case R.id.id_rl_wxpay_select:

                payType = 1;

                wechatSelectIcon.setBackgroundResource(R.mipmap.special_discount_pay_select);
                alipaySelectIcon.setBackgroundResource(R.mipmap.special_discount_pay_unselect);

                break;
            case R.id.id_rl_close:

                dismiss();

                break;
        }
    }

    // 1 表示支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(CouponDismissEvent event) {
        // Code 1 means the payment page reported success, and the stored orderNo is looked up; any
        // other code only shows a payment-cancelled toast. If startPayment never succeeded,
        // orderNo is still null when it is passed on.
        if (event == null) return;
        if (event.getCode() == 1) {
            queryOrder(orderNo);
        } else {
            ToastUtils.showToast(AppContextHolder.getContext(), "支付取消");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so events reach this dialog only between
        // show and dismiss. onEventbus runs on the main thread because it shows toasts and
        // dismisses the dialog.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 倒计时格式: 时:分:秒.毫秒
    public void updateTimeDisplay(String time) {
        // Splits on ':' into hours, minutes and "SS.mmm". Seconds are chars 0-1 of the third part
        // and the fraction is chars 3-5, so the input needs three parts and a third part at least
        // six chars long, or indexing throws. For "01:05:09.123" the views show 01, 05, 09 and
        // 123. A part that is not all digits leaves that view's previous text in place.
        String[] times = time.split(":");

        DecimalFormat decimalFormat = new DecimalFormat("00");
        if (TextUtils.isDigitsOnly(times[0])) {
            int hour = Integer.parseInt(times[0]);
            hourText.setText(decimalFormat.format(hour) + "");
        }
        if (TextUtils.isDigitsOnly(times[1])) {
            int minute = Integer.parseInt(times[1]);
            minuteText.setText(decimalFormat.format(minute) + "");
        }

        if (TextUtils.isDigitsOnly(times[2].substring(0, 2))) {

            int second = Integer.parseInt(times[2].substring(0, 2));
            secondText.setText(decimalFormat.format(second) + "");
        }
        if (TextUtils.isDigitsOnly(times[2].substring(3, 6))) {
            int fraction = Integer.parseInt(times[2].substring(3, 6));
            // Unlike the other fields, the fraction is not padded, so "045" shows as 45.
            millisText.setText(fraction + "");
        }
    }

    public final void startPayment(H5PayBean h5PayBean) {

        // Copies the pay bean into the buy request; the boolean issue flag is sent as 1 or 0.
        BuyVipRequest bvr = new BuyVipRequest(h5PayBean.getVipType(), h5PayBean.getPayType());
        bvr.setReduction(h5PayBean.getReduction());
        bvr.setIssue_order(h5PayBean.isIssue() ? 1 : 0);
        bvr.setDiscount_type(h5PayBean.getDisType());
        bvr.setVip_id(h5PayBean.getVipId());
        ApiCalls.buyVip(context, bvr, new ApiCallback<BuyVipWebData>(context) {

            @Override
            public void onError(Throwable t, String message) {
                ToastUtils.showToast(AppContextHolder.getContext(), message);
            }

            @Override
            public void onSuccess(BuyVipWebData bean) {
                // Kept for the later CouponDismissEvent, because queryOrder is called with this
                // field; a new purchase overwrites the previous order number.
                orderNo = bean.getOrder_no();
                WebPayActivity.start(SpecialDiscountDialog.this.context, bean);
            }
        });
    }

    /*
     * 支付完成后去请求订单状态,确认是否支付成功
     * */

    public final void queryOrder(String orderNo) {

        // Passes a querying-order message to the callback; on error, only the returned message is
        // shown in a toast.
        ApiCalls.findOrder(context, orderNo, new ApiCallback<FindOrderData>(context, "正在查询订单") {
            @Override
            public void onError(Throwable t, String message) {
                ToastUtils.showToast(AppContextHolder.getContext(), message);
            }

            @Override
            public void onSuccess(FindOrderData findOrderData) {
                // Reached only after the server returns the order, and always reports it as paid,
                // using the order's own pay type, price and VIP name.
                reportPayment(findOrderData.order.getPay_type(), findOrderData.order.getOrder_no(), true, (float) findOrderData.order.getOrder_price(), findOrderData.order.getVip_name());

                // Only the VIP level, start and end are copied onto the cached user, which is then
                // stored back through setUserInfor.
                UserInfor userInfor = IApplication.getInstance().getUserInfor();
                userInfor.setVip_level(findOrderData.user.getVip_level());
                userInfor.setVip_start(findOrderData.user.getVip_start());
                userInfor.setVip_end(findOrderData.user.getVip_end());

                IApplication.getInstance().setUserInfor(userInfor);

                Boolean open = (Boolean) PrefsUtils.get(AppContextHolder.getContext(), "paySuccessViewOpen", false);

                // The paySuccessViewOpen preference, false when unset, decides whether a success
                // screen is opened from the dialog's context; the dialog is dismissed in both
                // cases.
                if (open) {

                    SpecialDiscountDialog.this.dismiss();

                    Intent intent = new Intent(SpecialDiscountDialog.this.context, PaySuccessActivity.class);
                    SpecialDiscountDialog.this.context.startActivity(intent);

                }

                SpecialDiscountDialog.this.dismiss();
            }
        });

    }

    public final void initViews() {

        closeLayout = findViewById(R.id.id_rl_close);

        hourText = findViewById(R.id.id_tv_time1);
        minuteText = findViewById(R.id.id_tv_time2);
        secondText = findViewById(R.id.id_tv_time3);
        millisText = findViewById(R.id.id_tv_time4);

        discountText = findViewById(R.id.id_tv_discount);
        priceText = findViewById(R.id.id_tv_price);

        wechatPayLayout = findViewById(R.id.id_ll_wxpay);
        wechatSelectLayout = findViewById(R.id.id_rl_wxpay_select);
        wechatSelectIcon = findViewById(R.id.id_iv_wxpay_select);

        alipayLayout = findViewById(R.id.id_ll_alipay);
        alipaySelectLayout = findViewById(R.id.id_rl_alipay_select);
        alipaySelectIcon = findViewById(R.id.id_iv_alipay_select);

        buyButtonPriceText = findViewById(R.id.id_tv_btn_price);

        originalPriceText = findViewById(R.id.id_tv_original_price);
        openVipLayout = findViewById(R.id.id_ll_open_vip);

        alipaySelectLayout.setOnClickListener(this);
        wechatSelectLayout.setOnClickListener(this);
        openVipLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);

        // The labels come from the shared IApplication.vipInfo, so it must be loaded before this
        // dialog is built.
        discountText.setText(IApplication.vipInfo.getDiscount() + "折");
        priceText.setText(IApplication.vipInfo.getPrice() + "元/年");

        buyButtonPriceText.setText("立即抢购 ￥" + IApplication.vipInfo.getPrice() + "/年");
        originalPriceText.setText("原价 ￥" + IApplication.vipInfo.getOriginal_price() + "/年");
        // setFlags replaces the paint's flags, so only strike-through and anti-aliasing remain on
        // the original price.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // pay_btn_show, which is 2 when unset, picks the offered methods. 0 shows both with Alipay
        // preselected, 1 shows and selects only WeChat Pay, and 2 shows only Alipay. Any other
        // value keeps the layout's visibility and payType 2 from the field initializer, which runs
        // before this.
        int payBtnShow = (int) PrefsUtils.get(AppContextHolder.getContext(), "pay_btn_show", 2);

        switch (payBtnShow) {

            case 0:

                alipayLayout.setVisibility(View.VISIBLE);
                wechatPayLayout.setVisibility(View.VISIBLE);
                payType = 2;

                break;
            case 1:

                alipayLayout.setVisibility(View.GONE);
                wechatPayLayout.setVisibility(View.VISIBLE);
                payType = 1;

                break;
            case 2:

                alipayLayout.setVisibility(View.VISIBLE);
                wechatPayLayout.setVisibility(View.GONE);
                payType = 2;

                break;
        }

        // The countdown starts on show rather than in the constructor, with this dialog as the
        // TickListener, so ticks begin only when the dialog appears.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CountdownManager.start(SpecialDiscountDialog.this);
            }
        });
    }

    public final void reportPayment(String originPayType, String orderId, boolean payStatus, float payMoney, String payTag) {
        Map<String, Object> params = new HashMap<>();
        // Only "ali_pay" maps to "alipay"; "wechat_pay", null or any other value maps to "weixin".
        params.put("pay_type", !TextUtils.equals(originPayType, "wechat_pay") && TextUtils.equals(originPayType, "ali_pay") ? "alipay" : "weixin");
        params.put("order_id", orderId);
        params.put("pay_money", payMoney);
        params.put("pay_status", payStatus);
        params.put("pay_tag", payTag);
        AnalyticsManager.getInstance().onEvent("vip_pay", params);
        if (payStatus) {
            // Only successful payments reach the purchase tracker, and every call from queryOrder
            // is one. The amount is cast to int, so 29.9 is sent as 29.
            PayTracker.onPurchase("vip", payTag, orderId, 1, originPayType, "¥", true, (int) payMoney);
        }
    }
}
