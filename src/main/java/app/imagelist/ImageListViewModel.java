package app.imagelist;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * State of the "me" page: the VIP count (above 0 shows the VIP block), whether the user is
 * followed (hides the follow block) and a status text.
 */
public class ImageListViewModel {

    /**
     * Zero or below keeps the VIP block hidden.
     */
    public ObservableInt vipCount = new ObservableInt();

    /**
     * true hides the follow block.
     */
    public ObservableBoolean followed = new ObservableBoolean();

    public ObservableField<String> statusText = new ObservableField<>();

    public ObservableInt getVipCount() {
        return vipCount;
    }

    public ObservableBoolean getFollowed() {
        return followed;
    }

    public ObservableField<String> getStatusText() {
        return statusText;
    }
}
