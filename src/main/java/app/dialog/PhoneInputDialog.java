package app.dialog;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.base.BaseDialog;
import app.popup.DialogCallback;
import app.databinding.InputBindingBase;

import csom.ckaa.location.R;

/**
 * One-line input dialog (dialog_change_remark): the care tab edits a remark with it, the SOS
 * screens take a phone number. Confirm hands the trimmed text to the listener and closes.
 */
public class PhoneInputDialog extends BaseDialog implements DialogCallback {

    public InputBindingBase binding;
    public RemarkListener remarkListener;

    public PhoneInputDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_remark;
    }

    @Override
    public void onBind(ViewDataBinding dataBinding) {
        binding = (InputBindingBase) dataBinding;
        binding.setViewModel(this);
    }

    public void setRemarkListener(RemarkListener listener) {
        this.remarkListener = listener;
    }

    /**
     * Clears the previous text on every show. binding must already be set by onBind.
     */
    @Override
    public void show() {
        binding.mInputEdit.setText("");
        super.show();
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    /**
     * The text is trimmed and may be empty. For example, "  138 " is passed as "138" with length
     * 3, before the dialog closes.
     */
    @Override
    public void onConfirm() {
        String text = binding.mInputEdit.getText().toString().trim();
        if (remarkListener != null) {
            remarkListener.onRemarkConfirm(text, text.length());
        }
        dismiss();
    }
}
