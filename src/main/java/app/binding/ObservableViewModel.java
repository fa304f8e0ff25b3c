/*
 * Holds one observable integer, starting at 0, that data-bound views can read and watch.
 */
package app.binding;

import androidx.databinding.ObservableInt;

import app.base.TitleModel;

public class ObservableViewModel extends TitleModel {

    public ObservableInt value=new ObservableInt(0);

    public ObservableInt getValue() {
        return value;
    }

}
