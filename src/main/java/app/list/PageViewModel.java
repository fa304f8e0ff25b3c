package app.list;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.TitleModel;

/**
 * Header text and item count of a list page; the count decides whether the list or its empty
 * view shows.
 */
public class PageViewModel extends TitleModel {

    public ObservableField<String> text = new ObservableField<>();

    /**
     * Update it whenever the list changes, so the list or the empty view shows correctly.
     */
    public ObservableInt count = new ObservableInt();

    public ObservableField<String> getText() {
        return text;
    }

    public ObservableInt getCount() {
        return count;
    }
}
