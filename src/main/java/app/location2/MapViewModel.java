/*
 * Observable address and time that the map layout binds to; the address starts as placeholder text
 * until a located address replaces it.
 */
package app.location2;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

public class MapViewModel {

    public ObservableLong time=new ObservableLong();
    public ObservableField<String> address=new ObservableField<>("位置获取中");

    public  ObservableField<String> getAddress() {
        return address;
    }

    public  ObservableLong getTime() {
        return time;
    }
}
