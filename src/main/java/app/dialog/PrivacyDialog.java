/*
 * Shows the privacy consent dialog: a sentence with two clickable links (user agreement and
 * privacy policy) plus cancel and confirm buttons. Each link click records an event and tells the
 * optional PrivacyDialogListener. Either button reports its choice to the listener and then
 * dismisses the dialog. Touches outside the dialog do not close it, so the user has to pick a
 * button.
 */
package app.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import csom.ckaa.location.R;

import app.base.BaseDialog;
import app.util.AppContextHolder;
import app.util.PrefsUtils;

//隐私协议弹窗
public class PrivacyDialog extends BaseDialog implements View.OnClickListener {

    public PrivacyDialogListener listener;

    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        boolean vipFree = (Boolean) PrefsUtils.get(AppContextHolder.getContext(), "vipFree", false);

        TextView textView = findViewById(R.id.tv_click);
        textView.setText("欢迎使用我们产品，在使用我们的产品前,请阅读并同意");
        // Each link is its own SpannableString with a ClickableSpan over its whole length,
        // appended after the plain lead-in text, so only the bracketed titles respond to taps.
        SpannableString spannableString = new SpannableString("《用户协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                trackEvent("点击用户协议");
                // The listener may be unset; the click is still tracked either way.
                if (listener != null) {
                    listener.onAgreementClick();
                }
            }
        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
        textView.append("  ");
        SpannableString spannableStringPrivacy = new SpannableString("《隐私政策》");
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                trackEvent("隐私协议");
                if (listener != null) {
                    listener.onPrivacyClick();
                }
            }
        };
        spannableStringPrivacy.setSpan(clickableSpanPrivacy, 0, spannableStringPrivacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableStringPrivacy);
        textView.append("，同意后才能使用我们产品哦！在注册成功后，您将开通一个用户账号，请您自行负责保管。并且有可能会用到以下权限或信息：");
        // Without LinkMovementMethod the TextView would not pass touches on to the ClickableSpans,
        // and the links would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // Only tv_cancel and tv_confirm get this listener, so any view that is not tv_cancel
        // counts as confirm.
        if (v.getId() == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
        } else {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        dismiss();
    }

    public void setListener(PrivacyDialogListener listener) {
        this.listener = listener;
    }
}
