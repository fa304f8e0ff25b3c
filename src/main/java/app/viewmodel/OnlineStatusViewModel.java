/*
 * Adds an observable online-status integer, starting at 0, to TitleModel for layouts to bind.
 */
package app.viewmodel;

import androidx.databinding.ObservableInt;

import app.base.TitleModel;

public class OnlineStatusViewModel extends TitleModel {
    public ObservableInt onlineStatus = new ObservableInt();

    public ObservableInt getOnlineStatus() {
        return onlineStatus;
    }

}
