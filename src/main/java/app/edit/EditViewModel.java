package app.edit;

import androidx.databinding.ObservableField;

import app.base.TitleModel;

/**
 * Title and the name shown on the edit-reminder-name screen.
 */
public class EditViewModel extends TitleModel {

    /**
     * Observable, so the bound name text updates whenever it is set.
     */
    public ObservableField<String> nameField = new ObservableField<>();

    public ObservableField<String> getNameField() {
        return nameField;
    }
}
