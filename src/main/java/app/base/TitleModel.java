package app.base;

import androidx.databinding.ObservableField;

/**
 * Texts of the title bar; bindings observe the title.
 */
public class TitleModel {

    /**
     * Set its value rather than replacing the field; bindings observe this instance.
     */
    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> getTitle() {
        return title;
    }
}
