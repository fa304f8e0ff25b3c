/*
 * Binds the login screen: it observes the view model's code-button text and disabled flag, and
 * routes clicks on five views to the handler through small listener classes. Setters and
 * observable-change callbacks OR bits into dirtyFlags under the lock. executeBindings takes and
 * clears the bits, reads only the view-model fields whose bits are set, re-subscribes to them,
 * then updates text, enabled state and click listeners. The listener objects are made lazily the
 * first time a handler is present and are reused, with their handler replaced on each handler or
 * full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.bindings.BindingAdapters;
import app.login.LoginObservables;
import app.login.LoginPresenter;
import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;

/**
 * Login binding; dirty bits are 0x1 code button text, 0x2 its disabled flag, 0x4 view model, 0x8
 * handler, 0x10 full rebind.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, and eight views are located by id into slots 6 to 13.
        // Slots 0 to 5 hold the root, outActLayout, the send-code button and three texts, whose
        // tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_normal_login, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.et_code, 8);
        sViewsWithIds.put(R.id.ll_akey_login, 9);
        sViewsWithIds.put(R.id.tv_phone_number, 10);
        sViewsWithIds.put(R.id.tv_akey_login, 11);
        sViewsWithIds.put(R.id.checkbox, 12);
        sViewsWithIds.put(R.id.tv_to_key_login, 13);
    }

    public final TextView loginText;

    public final TextView privacyText;
    public final LinearLayout rootLayout;
    public final TextView userAgreementText;
    /**
     * Starts at -1, and the constructor's invalidateAll replaces it with 0x10.
     */
    public long dirtyFlags = -1;
    /**
     * These listener caches are created on the first bind with a non-null handler and reused
     * afterwards.
     */
    public PrivacyListener privacyListener;
    public SendCodeListener sendCodeListener;
    public UserAgreementListener userAgreementListener;
    public LoginListener loginListener;
    public OutActListener outActListener;

    public LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the code button text, slot 1 its disabled flag.
        super(bindingComponent, root, 2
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
        // Clears the tag each mapped view carried from the layout, after mapBindings has used it.
        this.sendCodeButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginText = (TextView) bindings[3];
        this.loginText.setTag(null);
        this.userAgreementText = (TextView) bindings[4];
        this.userAgreementText.setTag(null);
        this.privacyText = (TextView) bindings[5];
        this.privacyText.setTag(null);
        this.outActLayout.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first executeBindings applies every view.
        invalidateAll();
    }

    @Override
    public void setHandler(LoginPresenter handler) {
        // Only marks 0x8; the listeners get the new handler on the next executeBindings, not here.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LoginObservables viewModel) {
        // Marks 0x4, which on the next executeBindings re-reads both observables and re-registers
        // them.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included binding exists here, so only this object's bits count.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 rather than OR-ing, dropping pending finer bits because a full rebind
            // covers them.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot numbers passed to updateRegistration in executeBindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCodeButtonText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelCodeButtonDisabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelCodeButtonText(ObservableField<String> ViewModelCodeButtonText, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField raises on set; other ids are not
        // treated as changes.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCodeButtonDisabled(ObservableBoolean ViewModelCodeButtonDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // For example, setViewModel followed by setHandler before a frame gives 0xc, which passes
        // all five masks below, so one pass refreshes text, enabled state and listeners.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelCodeButtonTextGet = null;
        LoginPresenter handler = this.handler;
        boolean viewModelCodeButtonDisabledNot = false;
        LoginObservables viewModel = this.viewModel;
        OutActListener outActListenerSetHandlerToLoginViewModelOutAct = null;
        LoginListener loginListenerSetHandlerToLoginViewModelLogin = null;
        UserAgreementListener userAgreementListenerSetHandlerToLoginViewModelUserAgreement = null;
        PrivacyListener privacyListenerSetHandlerToLoginViewModelPrivacyAgreement = null;
        SendCodeListener sendCodeListenerSetHandlerToLoginViewModelSendCode = null;
        ObservableBoolean viewModelCodeButtonDisabled = null;
        ObservableField<java.lang.String> viewModelCodeButtonText = null;

        // 0x17 covers button text, disabled flag, view model and full rebind; handler-only changes
        // skip reading the view model.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 is button text, view model or full rebind; e.g. a text change gives 0x1, which
            // passes.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeButtonText
                    viewModelCodeButtonText = viewModel.getCodeButtonText();
                }
                // Re-points observation slot 0 at the current text field. A null field, as when
                // viewModel is null, leaves the slot observing nothing.
                updateRegistration(0, viewModelCodeButtonText);


                if (viewModelCodeButtonText != null) {
                    // read viewModel.codeButtonText.get()
                    viewModelCodeButtonTextGet = viewModelCodeButtonText.get();
                }
            }

            // 0x16 is disabled flag, view model or full rebind. A text change alone (0x1) fails
            // here, so the flag is neither re-read nor re-applied.
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeButtonDisabled
                    viewModelCodeButtonDisabled = viewModel.getCodeButtonDisabled();
                }
                // Re-points observation slot 1 at the current disabled flag in the same way.
                updateRegistration(1, viewModelCodeButtonDisabled);


                if (viewModelCodeButtonDisabled != null) {
                    // read viewModel.codeButtonDisabled.get()
                    viewModelCodeButtonDisabledNot = viewModelCodeButtonDisabled.get();
                }


                // A null view model or disabled field reads as false, so the result is true and the
                // button is enabled.
                viewModelCodeButtonDisabledNot = !viewModelCodeButtonDisabledNot;
            }
        }

        // 0x18 is handler or full rebind. With a null handler every listener variable stays null,
        // and null is passed to setOnClick for all five views.
        if ((dirtyFlags & 0x18L) != 0) {



                if (handler != null) {
                    // read (handler::userAgreement)
                    userAgreementListenerSetHandlerToLoginViewModelUserAgreement = (userAgreementListener == null) ? (userAgreementListener = new UserAgreementListener()) : userAgreementListener;
                    userAgreementListenerSetHandlerToLoginViewModelUserAgreement = userAgreementListenerSetHandlerToLoginViewModelUserAgreement.setHandler(handler);
                }
                if (handler != null) {
                    // read (handler::sendCode)
                    sendCodeListenerSetHandlerToLoginViewModelSendCode = (sendCodeListener == null) ? (sendCodeListener = new SendCodeListener()) : sendCodeListener;
                    sendCodeListenerSetHandlerToLoginViewModelSendCode = sendCodeListenerSetHandlerToLoginViewModelSendCode.setHandler(handler);
                }
                if (handler != null) {
                    // read (handler::privacyAgreement)
                    privacyListenerSetHandlerToLoginViewModelPrivacyAgreement = (privacyListener == null) ? (privacyListener = new PrivacyListener()) : privacyListener;
                    privacyListenerSetHandlerToLoginViewModelPrivacyAgreement = privacyListenerSetHandlerToLoginViewModelPrivacyAgreement.setHandler(handler);
                }
                if (handler != null) {
                    // read (handler::login)
                    loginListenerSetHandlerToLoginViewModelLogin = (loginListener == null) ? (loginListener = new LoginListener()) : loginListener;
                    loginListenerSetHandlerToLoginViewModelLogin = loginListenerSetHandlerToLoginViewModelLogin.setHandler(handler);
                }
                if (handler != null) {
                    // read (handler::outAct)
                    outActListenerSetHandlerToLoginViewModelOutAct = (outActListener == null) ? (outActListener = new OutActListener()) : outActListener;
                    outActListenerSetHandlerToLoginViewModelOutAct = outActListenerSetHandlerToLoginViewModelOutAct.setHandler(handler);
                }
        }

        if ((dirtyFlags & 0x16L) != 0) {

            // The button is enabled only while disabled is false, the inverse of the observed flag.
            this.sendCodeButton.setEnabled(viewModelCodeButtonDisabledNot);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Click targets are paired as written: the send-code button runs sendCode, and
            // loginText runs login.
            BindingAdapters.setOnClick(this.sendCodeButton, sendCodeListenerSetHandlerToLoginViewModelSendCode);
            BindingAdapters.setOnClick(this.loginText, loginListenerSetHandlerToLoginViewModelLogin);
            BindingAdapters.setOnClick(this.userAgreementText, userAgreementListenerSetHandlerToLoginViewModelUserAgreement);
            BindingAdapters.setOnClick(this.privacyText, privacyListenerSetHandlerToLoginViewModelPrivacyAgreement);
            BindingAdapters.setOnClick(this.outActLayout, outActListenerSetHandlerToLoginViewModelOutAct);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Passes the current button text, or null when there is no view model or text field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeButton, viewModelCodeButtonTextGet);
        }
    }
    // Listener Stub Implementations
    public static class UserAgreementListener implements android.view.View.OnClickListener{
        /**
         * Replaced on each handler or full rebind; onClick forwards the clicked view to its
         * userAgreement method.
         */
        public LoginPresenter handler;

        /**
         * Stores the handler and returns this, or null when the handler is null; the other four
         * listener classes follow the same pattern.
         */
        public UserAgreementListener setHandler(LoginPresenter value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.handler.userAgreement(arg0);
        }
    }
    /**
     * Forwards clicks on sendCodeButton to handler.sendCode.
     */
    public static class SendCodeListener implements android.view.View.OnClickListener{
        public LoginPresenter handler;

        public SendCodeListener setHandler(LoginPresenter value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.handler.sendCode(arg0);
        }
    }
    /**
     * Forwards clicks on privacyText to handler.privacyAgreement.
     */
    public static class PrivacyListener implements android.view.View.OnClickListener{
        public LoginPresenter handler;

        public PrivacyListener setHandler(LoginPresenter value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.handler.privacyAgreement(arg0);
        }
    }
    /**
     * Forwards clicks on loginText to handler.login.
     */
    public static class LoginListener implements android.view.View.OnClickListener{
        public LoginPresenter handler;

        public LoginListener setHandler(LoginPresenter value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.handler.login(arg0);
        }
    }
    /**
     * Forwards clicks on outActLayout to handler.outAct.
     */
    public static class OutActListener implements android.view.View.OnClickListener{
        public LoginPresenter handler;

        public OutActListener setHandler(LoginPresenter value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.handler.outAct(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 goes to setHandler and id 4 to setViewModel, the same ids those setters notify;
        // other ids return false and nothing is stored.
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((LoginPresenter) variable);
        }
        else if (4 == variableId) {
            setViewModel((LoginObservables) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
