/*
 * Binds a phone login layout to a LoginObservables view model and a LoginPresenter handler. The
 * view model supplies two observables, the send-code button text and its disabled flag, which the
 * binding watches so either change updates the button on the next pass. The handler backs five
 * reusable click listeners, attached to the send-code button, the login, agreement and privacy
 * texts, and the out-act layout. Setters and observable callbacks only raise bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings() then tests a snapshot of those bits against
 * masks and redoes only the affected parts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class LoginBindingImpl extends RegisterActivityBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 6 to 13 of the 14-slot array; slots 0 to 5 are the tagged views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(csom.ckaa.location.R.id.ll_normal_login, 6);
        sViewsWithIds.put(csom.ckaa.location.R.id.et_phone, 7);
        sViewsWithIds.put(csom.ckaa.location.R.id.et_code, 8);
        sViewsWithIds.put(csom.ckaa.location.R.id.ll_akey_login, 9);
        sViewsWithIds.put(csom.ckaa.location.R.id.tv_phone_number, 10);
        sViewsWithIds.put(csom.ckaa.location.R.id.tv_akey_login, 11);
        sViewsWithIds.put(csom.ckaa.location.R.id.checkbox, 12);
        sViewsWithIds.put(csom.ckaa.location.R.id.tv_to_number_login, 13);
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView tvLogin;
    public final TextView tvAgreement;
    public final TextView tvPrivacy;
    // listeners
    public UserAgreementClickListener mUserAgreementClickCallback1;
    public SendCodeClickListener mSendCodeClickCallback4;
    public PrivacyClickListener mPrivacyClickCallback2;
    public LoginClickListener mLoginClickCallback3;
    public OutActClickListener mOutActClickCallback5;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }
    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the button text and 1 for the disabled flag.
        // updateRegistration() and onFieldChange() use them by those indexes.
        super(bindingComponent, view, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // The two superclass views that executeBindings() binds were also found by tag, so their
        // tags are reset like the local ones.
        this.sendCodeButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[3];
        this.tvLogin.setTag(null);
        this.tvAgreement = (android.widget.TextView) bindings[4];
        this.tvAgreement.setTag(null);
        this.tvPrivacy = (android.widget.TextView) bindings[5];
        this.tvPrivacy.setTag(null);
        this.outActLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setHandler(app.login.LoginPresenter handler) {
        this.mHandler = handler;
        synchronized(this) {
            // Bit 0x8 falls only in the listener mask 0x18, so a new handler rewires the clicks
            // without re-reading the observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(app.login.LoginObservables viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0x15 and 0x16, so a new view model re-reads and re-registers
            // both observables but leaves the listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, because 0x10 alone lies inside every mask checked
            // in executeBindings(), which forces a full rebind.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateRegistration(): 0 for the text field, 1 for the
        // disabled flag. Any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeCodeButtonText((ObservableField<java.lang.String>) variable, fieldId);
        case 1 :
            return onChangeCodeButtonDisabled((ObservableBoolean) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeCodeButtonText(ObservableField<java.lang.String> ViewModelCodeButtonText, int fieldId) {
        // fieldId 0 is the whole-value change id that ObservableField and ObservableBoolean report
        // from set(), and returning true makes the framework schedule a rebind. Example: setting a
        // new button text arrives here and sets 0x1, and the next pass runs only the 0x15 parts,
        // re-reading the text and calling setText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCodeButtonDisabled(ObservableBoolean ViewModelCodeButtonDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects only the 0x16 parts, which recompute and apply the enabled
                    // state.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the bits in one locked step means an observable change during this
        // pass raises new bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sendCodeText = null;
        boolean sendCodeEnabled = false;
        app.login.LoginObservables viewModel = mViewModel;
        app.login.LoginPresenter handler = mHandler;
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<java.lang.String> codeButtonText = null;
                // With no view model, codeButtonText stays null. updateRegistration(0, null) then
                // drops the observer on any previous view model's field, and the button text is
                // later set to null.
                if (viewModel != null) {
                    codeButtonText = viewModel.getCodeButtonText();
                }
                updateRegistration(0, codeButtonText);
                if (codeButtonText != null) {
                    sendCodeText = codeButtonText.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableBoolean codeButtonDisabled = null;
                if (viewModel != null) {
                    codeButtonDisabled = viewModel.getCodeButtonDisabled();
                }
                updateRegistration(1, codeButtonDisabled);
                if (codeButtonDisabled != null) {
                    sendCodeEnabled = codeButtonDisabled.get();
                }
                // The observable holds "disabled", so the value is inverted. A missing view model
                // or flag reads as false and leaves the button enabled. Example: a disabled value
                // of true gives setEnabled(false).
                sendCodeEnabled = !sendCodeEnabled;
            }
        }
        UserAgreementClickListener userAgreementListener = null;
        SendCodeClickListener sendCodeListener = null;
        PrivacyClickListener privacyListener = null;
        LoginClickListener loginListener = null;
        OutActClickListener outActListener = null;
        // Mask 0x18 covers handler set (0x8) and full rebind (0x10); a null handler leaves all
        // five listeners null.
        if ((dirtyFlags & 0x18L) != 0 && handler != null) {
            if (mUserAgreementClickCallback1 == null) {
                mUserAgreementClickCallback1 = new UserAgreementClickListener();
            }
            // setHandler returns null for a null handler. Reusing the same listener objects
            // avoids a new allocation on every rebind.
            userAgreementListener = mUserAgreementClickCallback1.setHandler(handler);
            if (mSendCodeClickCallback4 == null) {
                mSendCodeClickCallback4 = new SendCodeClickListener();
            }
            sendCodeListener = mSendCodeClickCallback4.setHandler(handler);
            if (mPrivacyClickCallback2 == null) {
                mPrivacyClickCallback2 = new PrivacyClickListener();
            }
            privacyListener = mPrivacyClickCallback2.setHandler(handler);
            if (mLoginClickCallback3 == null) {
                mLoginClickCallback3 = new LoginClickListener();
            }
            loginListener = mLoginClickCallback3.setHandler(handler);
            if (mOutActClickCallback5 == null) {
                mOutActClickCallback5 = new OutActClickListener();
            }
            outActListener = mOutActClickCallback5.setHandler(handler);
        }
        // Uses the same mask as the computation above, so sendCodeEnabled here is always the
        // freshly computed value, never its initial false.
        if ((dirtyFlags & 0x16L) != 0) {
            this.sendCodeButton.setEnabled(sendCodeEnabled);
        }
        // Runs even for a null handler, passing a null listener to every one of the five views.
        if ((dirtyFlags & 0x18L) != 0) {
            app.bindings.BindingAdapters.setOnClick(this.sendCodeButton, sendCodeListener);
            app.bindings.BindingAdapters.setOnClick(this.tvLogin, loginListener);
            app.bindings.BindingAdapters.setOnClick(this.tvAgreement, userAgreementListener);
            app.bindings.BindingAdapters.setOnClick(this.tvPrivacy, privacyListener);
            app.bindings.BindingAdapters.setOnClick(this.outActLayout, outActListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so
            // re-sending the same string does not reset the button text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeButton, sendCodeText);
        }
    }
    // Listener Stub Implementations
    public static class UserAgreementClickListener implements android.view.View.OnClickListener{
        public app.login.LoginPresenter value;
        public UserAgreementClickListener setHandler(app.login.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value must be non-null here. The binding attaches this listener only after
            // setHandler returned it, which only happens when value is non-null.
            this.value.userAgreement(arg0);
        }
    }
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        public app.login.LoginPresenter value;
        public SendCodeClickListener setHandler(app.login.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from sendCodeButton.
            this.value.sendCode(arg0);
        }
    }
    public static class PrivacyClickListener implements android.view.View.OnClickListener{
        public app.login.LoginPresenter value;
        public PrivacyClickListener setHandler(app.login.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from tvPrivacy.
            this.value.privacyAgreement(arg0);
        }
    }
    public static class LoginClickListener implements android.view.View.OnClickListener{
        public app.login.LoginPresenter value;
        public LoginClickListener setHandler(app.login.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from tvLogin.
            this.value.login(arg0);
        }
    }
    public static class OutActClickListener implements android.view.View.OnClickListener{
        public app.login.LoginPresenter value;
        public OutActClickListener setHandler(app.login.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from outActLayout.
            this.value.outAct(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the handler and id 4 the view model, matching the ids their setters notify. Any
        // other id returns false.
        if (2 == variableId) {
            setHandler((app.login.LoginPresenter) variable);
        }
        else if (4 == variableId) {
            setViewModel((app.login.LoginObservables) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
