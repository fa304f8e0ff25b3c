/*
 * Holds seven bindable texts of the feedback form on top of the title model. Each starts as null,
 * and the layout redraws whenever one is set.
 */
package app.feedback;

import androidx.databinding.ObservableField;

import app.base.TitleModel;

/**
 * Texts of the feedback form.
 */
public class FeedbackViewModel extends TitleModel {

    /**
     * The public field and its getter return the same object, so a value set through either
     * reaches every binding of that text.
     */
    public ObservableField<String> emailText = new ObservableField<>();

    public ObservableField<String> contentText = new ObservableField<>();

    public ObservableField<String> nameText = new ObservableField<>();

    public ObservableField<String> labelText = new ObservableField<>();

    public ObservableField<String> titleText = new ObservableField<>();

    public ObservableField<String> addressText = new ObservableField<>();

    /**
     * The submit button's label is bound as well, so the page can change it without touching the
     * view.
     */
    public ObservableField<String> submitText = new ObservableField<>();

    public ObservableField<String> getEmailText() {
        return emailText;
    }

    public ObservableField<String> getContentText() {
        return contentText;
    }

    public ObservableField<String> getNameText() {
        return nameText;
    }

    public ObservableField<String> getLabelText() {
        return labelText;
    }

    public ObservableField<String> getTitleText() {
        return titleText;
    }

    public ObservableField<String> getAddressText() {
        return addressText;
    }

    public ObservableField<String> getSubmitText() {
        return submitText;
    }
}
