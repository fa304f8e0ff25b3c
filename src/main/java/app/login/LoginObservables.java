package app.login;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of the login screens' send-code button, as the bindings draw it: its text (starts as the
 * button's own text, since the first bind writes it into the button) and whether it is disabled.
 */
public class LoginObservables {
    /**
     * The starting text must equal the button's own label, because the first bind overwrites the
     * label with it.
     */
    public final ObservableField<String> codeButtonText = new ObservableField<>("发送验证码");
    /**
     * Starts false, so the button takes clicks until something sets this to true.
     */
    public final ObservableBoolean codeButtonDisabled = new ObservableBoolean(false);

    public ObservableField<String> getCodeButtonText() {
        return codeButtonText;
    }

    public ObservableBoolean getCodeButtonDisabled() {
        return codeButtonDisabled;
    }
}
