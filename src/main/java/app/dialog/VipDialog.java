/*
 * Offers a yearly VIP plan in a full-screen dialog with a countdown and a per-day price. Its
 * layout is set and its views are bound in onCreate. When shown, it starts CountdownManager; ticks
 * redraw the timer and the finish closes the dialog. The open button buys with the pay method set
 * by the pay_btn_show preference, stores the returned order number and opens the web payment page.
 * While shown, it listens for CouponDismissEvent. A success code looks up the order, records the
 * payment, updates the cached user's VIP dates and closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.location.app.vip.PaySuccessActivity;
import com.ck.location.app.webpay.WebPayActivity;
import com.ck.location.application.IApplication;
import com.ck.location.bean.BuyVipWebData;
import com.ck.location.bean.FindOrderData;
import com.ck.location.bean.H5PayBean;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.VipInfo;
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

public class VipDialog extends BaseDialog implements CountdownManager.TickListener {

    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;
    public TextView fractionText;

    /**
     * Supplies only the per-day price text; the purchase itself uses the id from
     * IApplication.vipInfo.
     */
    public VipInfo vipInfo;

    public TextView perDayText;
    public RelativeLayout closeLayout;

    public TextView openButton;

    /**
     * The order created by startPayment, looked up once the payment page reports back.
     */
    public String orderNo;

    public VipDialog(Context context, VipInfo vipInfo) {
        // Uses the MyDialog style; nothing is inflated here, because that happens in onCreate.
        super(context, R.style.MyDialog);
        this.vipInfo = vipInfo;
    }

    @Override
    public void onTick(String time) {
        updateTimeDisplay(time);
    }

    @Override
    public void onFinish() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after this setContentView, so initViews must come after it; the window
        // is then stretched to fill the screen.
        setContentView(R.layout.dialog_home_open_year_vip);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initViews();
    }

    // 1 表示支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(CouponDismissEvent event) {
        // Code 1 looks up the order stored by startPayment, which is still null if no buy request
        // succeeded; other codes show a payment-cancelled toast.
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
        // Subscribed only from show until dismiss, when onStop unregisters it; onEventbus runs on
        // the main thread.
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
        // Expects hours:minutes:SS.mmm with a third part at least six chars long, or indexing
        // throws. For example, "00:59:07.050" shows 00, 59, 07 and 50, because the fraction is not
        // padded. A part with non-digits leaves that view's old text.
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
            fractionText.setText(fraction + "");
        }
    }

    public final void startPayment(H5PayBean h5PayBean) {

        // Copies the pay bean into the buy request, turning the issue flag into 1 or 0.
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
                // Stored so the later payment event can query this order; the next purchase
                // overwrites it.
                orderNo = bean.getOrder_no();
                WebPayActivity.start(VipDialog.this.context, bean);
            }
        });
    }

    /*
     * 支付完成后去请求订单状态,确认是否支付成功
     * */

    public final void queryOrder(String orderNo) {

        // Passes a querying-order message to the callback; on error, only the returned message is
        // toasted.
        ApiCalls.findOrder(context, orderNo, new ApiCallback<FindOrderData>(context, "正在查询订单") {
            @Override
            public void onError(Throwable t, String message) {
                ToastUtils.showToast(AppContextHolder.getContext(), message);
            }

            @Override
            public void onSuccess(FindOrderData findOrderData) {
                reportPayment(findOrderData.order.getPay_type(), findOrderData.order.getOrder_no(), true, (float) findOrderData.order.getOrder_price(), findOrderData.order.getVip_name());

                // Copies only the VIP level, start and end onto the cached user before storing it
                // back.
                UserInfor userInfor = IApplication.getInstance().getUserInfor();
                userInfor.setVip_level(findOrderData.user.getVip_level());
                userInfor.setVip_start(findOrderData.user.getVip_start());
                userInfor.setVip_end(findOrderData.user.getVip_end());

                IApplication.getInstance().setUserInfor(userInfor);

                // When paySuccessViewOpen is true (unset means false), a success screen opens from
                // the dialog's context; the dialog closes either way.
                Boolean open = (Boolean) PrefsUtils.get(AppContextHolder.getContext(), "paySuccessViewOpen", false);

                if (open) {

                    VipDialog.this.dismiss();

                    Intent intent = new Intent(VipDialog.this.context, PaySuccessActivity.class);
                    VipDialog.this.context.startActivity(intent);

                }

                VipDialog.this.dismiss();
            }
        });

    }

    public final void initViews() {

        hourText = findViewById(R.id.id_tv_time1);
        minuteText = findViewById(R.id.id_tv_time2);
        secondText = findViewById(R.id.id_tv_time3);
        fractionText = findViewById(R.id.id_tv_time4);
        perDayText = findViewById(R.id.id_tv_per_day);
        // Needs the VipInfo given to the constructor, since the text shows its day price.
        perDayText.setText("每天仅需" + vipInfo.getDay_price() + "元");
        closeLayout = findViewById(R.id.id_rl_close);

        openButton = findViewById(R.id.id_tv_open);

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time: 1 pays with method 1 (WeChat Pay), while 0 and 2 pay with
                // method 2 (Alipay); any other value starts no payment. Unlike the discount
                // dialog, the user is offered no choice of method.
                int payBtnShow = (int) PrefsUtils.get(AppContextHolder.getContext(), "pay_btn_show", 2);

                switch (payBtnShow) {

                    case 0:

                        startPayment(new H5PayBean(0, false, 2, 0, 3, IApplication.vipInfo.getId()));

                        break;
                    case 1:

                        startPayment(new H5PayBean(0, false, 1, 0, 3, IApplication.vipInfo.getId()));

                        break;
                    case 2:

                        startPayment(new H5PayBean(0, false, 2, 0, 3, IApplication.vipInfo.getId()));

                        break;
                }

            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Started on show, with this dialog as the TickListener, so the timer begins when
                // the dialog appears.
                CountdownManager.start(VipDialog.this);
            }
        });
    }

    public final void reportPayment(String originPayType, String orderId, boolean payStatus, float payMoney, String payTag) {
        Map<String, Object> params = new HashMap<>();
        // Only "ali_pay" becomes "alipay"; any other pay type, null included, becomes "weixin".
        params.put("pay_type", !TextUtils.equals(originPayType, "wechat_pay") && TextUtils.equals(originPayType, "ali_pay") ? "alipay" : "weixin");
        params.put("order_id", orderId);
        params.put("pay_money", payMoney);
        params.put("pay_status", payStatus);
        params.put("pay_tag", payTag);
        AnalyticsManager.getInstance().onEvent("vip_pay", params);
        if (payStatus) {
            // Sent only for successful payments, with the money cast to int, so 19.9 goes out as
            // 19.
            PayTracker.onPurchase("vip", payTag, orderId, 1, originPayType, "¥", true, (int) payMoney);
        }
    }
}
