/*
 * Holds the refund form's bindable texts on top of the title model; the layout redraws whenever
 * one is set.
 */
package app.page;

import androidx.databinding.ObservableField;

import app.base.TitleModel;

/**
 * Texts of the refund form: the chosen reason and the order's details.
 */
public class OrderViewModel extends TitleModel {

    /**
     * Starts as null until a reason is set.
     */
    public ObservableField<String> selectedReason = new ObservableField<>();

    /**
     * The remaining fields describe the chosen order and all start as null. The getters return
     * these same objects, so binding through a field or through its getter sees one value.
     */
    public ObservableField<String> name = new ObservableField<>();

    public ObservableField<String> phone = new ObservableField<>();

    public ObservableField<String> status = new ObservableField<>();

    public ObservableField<String> price = new ObservableField<>();

    public ObservableField<String> address = new ObservableField<>();

    public ObservableField<String> date = new ObservableField<>();

    public ObservableField<String> orderNo = new ObservableField<>();

    public ObservableField<String> getSelectedReason() {
        return selectedReason;
    }

    public ObservableField<String> getName() {
        return name;
    }

    public ObservableField<String> getPhone() {
        return phone;
    }

    public ObservableField<String> getStatus() {
        return status;
    }

    public ObservableField<String> getPrice() {
        return price;
    }

    public ObservableField<String> getAddress() {
        return address;
    }

    public ObservableField<String> getDate() {
        return date;
    }

    public ObservableField<String> getOrderNo() {
        return orderNo;
    }
}
