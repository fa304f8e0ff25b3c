/*
 * Bindable texts for a confirm dialog; each starts as null and redraws its bound view when set.
 */
package app.presenter;

import androidx.databinding.ObservableField;

/**
 * Texts of the confirm dialog: title, message and the two button labels.
 */
public class ContactModel {

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> content = new ObservableField<>();

    /**
     * The button labels are bound too, so one dialog layout serves different confirms;
     * ContactPresenter's onCancelClick and rightClick handle the buttons they label.
     */
    public ObservableField<String> cancelText = new ObservableField<>();

    public ObservableField<String> confirmText = new ObservableField<>();

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableField<String> getCancelText() {
        return cancelText;
    }

    public ObservableField<String> getConfirmText() {
        return confirmText;
    }
}
