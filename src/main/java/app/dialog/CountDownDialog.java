/*
 * Fills the offer texts in the constructor and starts the shared CountdownManager when the dialog
 * is shown; the manager then calls onTick with the remaining time and onFinish at the end, which
 * closes the dialog. The two buttons only forward to the listener and do not dismiss, so the
 * listener decides whether the dialog closes. parseDuration is a standalone helper that turns
 * countdown text back into milliseconds.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.base.BaseDialog;
import app.util.CountdownManager;

import csom.ckaa.location.R;

/**
 * Coupon offer with the two-hour coupon countdown (CountdownManager): discount, price, original
 * price and the time left. Both buttons go to the listener; the countdown's end closes it.
 */
public class CountDownDialog extends BaseDialog implements CountdownManager.TickListener {

    public interface CountDownListener {
        void onUseCoupon();

        void onOpenVip();
    }

    public CountDownListener listener;
    public TextView timeText;

    public CountDownDialog(Context context, String discount, String price, String originalPrice) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_count_down);
        ((TextView) findViewById(R.id.tv_count_down_discount)).setText(discount + "折");
        ((TextView) findViewById(R.id.tv_count_down_price)).setText("券后价 ¥" + price);
        TextView originalPriceText = findViewById(R.id.tv_count_down_original_price);
        originalPriceText.setText("原价 ¥" + originalPrice);
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        timeText = findViewById(R.id.tv_count_down_time);
        findViewById(R.id.tv_use_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onUseCoupon();
            }
        });
        findViewById(R.id.tv_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onOpenVip();
            }
        });
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Starting on show rather than in the constructor means the countdown begins only
                // once the dialog is visible, and each show calls start again.
                CountdownManager.start(CountDownDialog.this);
            }
        });
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        dismiss();
    }

    @Override
    public void onTick(String tick) {
        timeText.setText("剩余 " + tick);
    }

    /**
     * Reads back a countdown text "HH:mm:ss.SSS" (TimeFormat.formatDuration) as milliseconds;
     * 0 for text of another form.
     */
    public static long parseDuration(String duration) {
        if (TextUtils.isEmpty(duration))
            return 0;
        String[] parts = duration.split(":");
        // Text without exactly two colons, such as "05:00" or "1:2:3:4", returns 0.
        if (parts.length != 3)
            return 0;
        try {
            String[] seconds = parts[2].split("\\.");
            // Example: "01:30:05.250" gives 1*3600000 + 30*60000 + 5*1000 = 5405000, and the
            // fraction below adds 250 for 5405250.
            long millis = Long.parseLong(parts[0]) * 60 * 60 * 1000
                    + Long.parseLong(parts[1]) * 60 * 1000
                    + Long.parseLong(seconds[0]) * 1000;
            // Text without a fractional part, such as "00:00:07", counts whole seconds only and
            // gives 7000.
            if (seconds.length > 1)
                millis += Long.parseLong(seconds[1]);
            return millis;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
