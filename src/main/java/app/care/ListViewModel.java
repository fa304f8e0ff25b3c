/*
 * Data-binding state for a list screen: an int count starting at 0 and two flags, loading and
 * enabled, both starting false. The getters return the same observable objects, so bound views see
 * later changes.
 */
package app.care;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

public class ListViewModel {

    public ListViewModel() {
        count = new ObservableInt();
        loading = new ObservableBoolean();
        enabled = new ObservableBoolean(false);
    }

    public ObservableBoolean loading;
    public ObservableBoolean enabled;
    public ObservableInt count;

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableBoolean getEnabled() {
        return enabled;
    }

    public ObservableInt getCount() {
        return count;
    }
}
