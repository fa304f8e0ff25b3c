/*
 * Binds an order detail and refund form: eight observable string fields of an OrderViewModel fill
 * eight text views, and seven click listeners route taps to an OrderPresenter. Each observed field
 * and each setter sets its own bit in mDirtyFlags under this object's lock. executeBindings takes
 * and clears those bits, then re-reads, re-registers and rewrites only the fields they select.
 * onFieldChange maps a registration index back to its bit, and onClick maps a listener id to a
 * presenter call. The included title bar is invalidated, checked for pending work and executed
 * together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.bindings.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;
import app.callback.ClickHandler;
import app.page.OrderPresenter;
import app.page.OrderViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderDetailBinding extends ReportFormBinding implements ClickHandler.ClickCallback {

    /**
     * Declares one include, the white title bar, placed under view 0 and stored in binding slot
     * 16. The value 28 is the total number of slots mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have no binding expression their slots, 17 to 27. For example, et_input_des
     * lands in slot 20, which the second constructor passes on as an EditText.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"common_white_title_bar_layout"}, new int[]{16}, new int[]{R.layout.common_white_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_detail, 17);
        sViewsWithIds.put(R.id.order_status, 18);
        sViewsWithIds.put(R.id.oder_no, 19);
        sViewsWithIds.put(R.id.et_input_des, 20);
        sViewsWithIds.put(R.id.rl_image1, 21);
        sViewsWithIds.put(R.id.iv_image1, 22);
        sViewsWithIds.put(R.id.rl_image2, 23);
        sViewsWithIds.put(R.id.iv_image2, 24);
        sViewsWithIds.put(R.id.rl_image3, 25);
        sViewsWithIds.put(R.id.iv_image3, 26);
        sViewsWithIds.put(R.id.tv_phone, 27);
    }

    // views
    public final LinearLayout rootLayout;
    public final TextView descText;
    public final TextView statusText;
    public final ImageView image1View;
    public final ImageView image2View;
    public final ImageView image3View;
    public final Button submitButton;
    public final TextView dateText;
    public final TextView orderNoText;
    public final TextView addressText;
    public final TextView priceText;
    public final TextView phoneText;
    public final TextView nameText;
    // listeners
    public final android.view.View.OnClickListener callback7;
    public final android.view.View.OnClickListener callback5;
    public final android.view.View.OnClickListener callback2;
    public final android.view.View.OnClickListener callback6;
    public final android.view.View.OnClickListener callback4;
    public final android.view.View.OnClickListener callback3;
    public final android.view.View.OnClickListener callback1;

    /**
     * mapBindings scans the inflated root into a 28-slot array using the two tables above, then
     * the array constructor does the rest.
     */
    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Casts fixed slots to their view types for ReportFormBinding and reserves nine observed
     * fields, matching registration indexes 0 to 8 in executeBindings and onFieldChange. A slot
     * that does not hold the expected type fails here with a ClassCastException.
     */
    public OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (android.widget.EditText) bindings[20]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[19]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[7]
                , (TitleBarBinding) bindings[16]
                , (android.widget.TextView) bindings[27]
        );
        // closeIcon and imageRow1 are superclass fields filled by the super call above, so they
        // are already set when their tags are cleared.
        this.closeIcon.setTag(null);
        this.imageRow1.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (android.widget.TextView) bindings[1];
        this.descText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[10];
        this.statusText.setTag(null);
        this.image1View = (android.widget.ImageView) bindings[11];
        this.image1View.setTag(null);
        this.image2View = (android.widget.ImageView) bindings[12];
        this.image2View.setTag(null);
        this.image3View = (android.widget.ImageView) bindings[13];
        this.image3View.setTag(null);
        this.submitButton = (android.widget.Button) bindings[15];
        this.submitButton.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.orderNoText = (android.widget.TextView) bindings[3];
        this.orderNoText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[4];
        this.addressText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[6];
        this.phoneText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[8];
        this.nameText.setTag(null);
        this.imageContainer.setTag(null);
        // Makes this binding the container of the title bar, so a rebind request from the bar is
        // forwarded here. It must follow the super call, which assigns titleBar.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        this.callback7 = new ClickHandler(this, 7);
        this.callback5 = new ClickHandler(this, 5);
        this.callback2 = new ClickHandler(this, 2);
        this.callback6 = new ClickHandler(this, 6);
        this.callback4 = new ClickHandler(this, 4);
        this.callback3 = new ClickHandler(this, 3);
        this.callback1 = new ClickHandler(this, 1);
        // Starts from bit 0x800, which every condition in executeBindings includes. The first pass
        // therefore reads all fields and attaches all listeners.
        invalidateAll();
    }

    /**
     * Each change handler below sets one bit only for fieldId 0, the id an ObservableField reports
     * when its value is set. It then returns true so a rebind is requested. Any other fieldId
     * returns false and changes nothing. The title bar uses bit 0x10.
     */
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeOrderNoField(ObservableField<String> OrderNo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNameField(ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAddressField(ObservableField<String> Address, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePhoneField(ObservableField<String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePriceField(ObservableField<String> Price, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration index 0 maps to bit 0x1. For example, setting a new value on selectedReason
     * marks 0x1, and the next pass refreshes descText and no other label.
     */
    public final boolean onChangeDescField(ObservableField<String> Desc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatusField(ObservableField<String> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDateField(ObservableField<String> Date, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }


    /**
     * Dispatches on the index given to updateRegistration: 0 desc, 1 name, 2 phone, 3 status, 4
     * title bar, 5 price, 6 address, 7 date, 8 order number. The casts assume each index always
     * holds that type. An unknown index returns false, so nothing is rebound.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDescField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeNameField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangePhoneField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeStatusField((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 5:
                return onChangePriceField((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeAddressField((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeDateField((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeOrderNoField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the presenter, sets bit 0x200 and notifies property id 2, the same id setVariable
     * accepts. Listeners are not rebuilt, because onClick reads this.callbacks at tap time; a new
     * presenter applies at once, and null turns taps into no-ops.
     */
    @Override
    public void setCallbacks(OrderPresenter Callbacks) {
        this.callbacks = Callbacks;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x400 is part of every field mask (0xc01 through 0xd00). The next pass therefore
     * re-reads all eight fields from the new model and moves each registration off the old one.
     */
    @Override
    public void setViewModel(OrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // written then sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelPriceGet = null;
        java.lang.String viewModelAddressGet = null;
        java.lang.String viewModelDateGet = null;
        OrderPresenter callbacks = this.callbacks;
        OrderViewModel viewModel = this.viewModel;
        java.lang.String viewModelOrderNoGet = null;

        // Each mask combines a field's own bit with 0x400 (new view model) and 0x800 (full
        // invalidate). For example, 0xc01 = 0x800 | 0x400 | 0x1, so a phone change (0x4) skips
        // this block and leaves descText alone.
        if ((dirtyFlags & 0xc01L) != 0) {
            ObservableField<String> viewModelDesc = null;
            if (viewModel != null) {
                // read viewModel.selectedReason
                viewModelDesc = viewModel.getSelectedReason();
            }
            // Runs even when the field is null, so a listener left on the previous model's field
            // is dropped. The index must match its case in onFieldChange.
            updateRegistration(0, viewModelDesc);
            if (viewModelDesc != null) {
                viewModelDescGet = viewModelDesc.get();
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            ObservableField<String> viewModelName = null;
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
            updateRegistration(1, viewModelName);
            if (viewModelName != null) {
                viewModelNameGet = viewModelName.get();
            }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ObservableField<String> viewModelPhone = null;
            if (viewModel != null) {
                // read viewModel.phone
                viewModelPhone = viewModel.getPhone();
            }
            updateRegistration(2, viewModelPhone);
            if (viewModelPhone != null) {
                viewModelPhoneGet = viewModelPhone.get();
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            ObservableField<String> viewModelStatus = null;
            if (viewModel != null) {
                // read viewModel.status
                viewModelStatus = viewModel.getStatus();
            }
            updateRegistration(3, viewModelStatus);
            if (viewModelStatus != null) {
                viewModelStatusGet = viewModelStatus.get();
            }
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            ObservableField<String> viewModelPrice = null;
            if (viewModel != null) {
                // read viewModel.price
                viewModelPrice = viewModel.getPrice();
            }
            updateRegistration(5, viewModelPrice);
            if (viewModelPrice != null) {
                viewModelPriceGet = viewModelPrice.get();
            }
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ObservableField<String> viewModelAddress = null;
            if (viewModel != null) {
                // read viewModel.address
                viewModelAddress = viewModel.getAddress();
            }
            updateRegistration(6, viewModelAddress);
            if (viewModelAddress != null) {
                viewModelAddressGet = viewModelAddress.get();
            }
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            ObservableField<String> viewModelDate = null;
            if (viewModel != null) {
                // read viewModel.date
                viewModelDate = viewModel.getDate();
            }
            updateRegistration(7, viewModelDate);
            if (viewModelDate != null) {
                viewModelDateGet = viewModelDate.get();
            }
        }
        // Mask 0xd00 = 0x800 | 0x400 | 0x100, the order number's own bit.
        if ((dirtyFlags & 0xd00L) != 0) {
            ObservableField<String> viewModelOrderNo = null;
            if (viewModel != null) {
                // read viewModel.orderNo
                viewModelOrderNo = viewModel.getOrderNo();
            }
            updateRegistration(8, viewModelOrderNo);
            if (viewModelOrderNo != null) {
                viewModelOrderNoGet = viewModelOrderNo.get();
            }
        }
        // Listeners are attached only on a full invalidate, since each one looks up the presenter
        // when tapped. imageContainer maps to 1, imageRow1 to 2, the three image views to 3
        // through 5, closeIcon to 6 and submitButton to 7.
        if ((dirtyFlags & 0x800L) != 0) {

            BindingAdapters.setOnClick(this.closeIcon, this.callback6);
            BindingAdapters.setOnClick(this.imageRow1, this.callback2);
            BindingAdapters.setOnClick(this.image1View, this.callback3);
            BindingAdapters.setOnClick(this.image2View, this.callback4);
            BindingAdapters.setOnClick(this.image3View, this.callback5);
            BindingAdapters.setOnClick(this.submitButton, this.callback7);
            BindingAdapters.setOnClick(this.imageContainer, this.callback1);
        }
        // Views are written only after every read. A missing view model or field leaves its string
        // null, and null is what reaches the label.
        if ((dirtyFlags & 0xc01L) != 0) {

            TextViewBindingAdapter.setText(this.descText, viewModelDescGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelStatusGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, viewModelDateGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            TextViewBindingAdapter.setText(this.orderNoText, viewModelOrderNoGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, viewModelAddressGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, viewModelPriceGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.titleBar.setViewModel(callbacks);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.titleBar.setHandler(viewModel);
        }
        // Runs the title bar's pending bindings in the same pass as this binding's own bindings.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    /**
     * Routes a tap by listener id: 1 shows the order popup, 2 the reason popup, 3 to 5 remove the
     * image at index 0 to 2, 6 picks an image and 7 submits the refund. A null presenter makes the
     * tap do nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        switch (sourceId) {
            case 1: {
                OrderPresenter callbacks = this.callbacks;
                boolean callbacksJavaLangObjectNull = false;


                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {


                    callbacks.showOrderPopup();
                }
                break;
            }
            case 2: {
                OrderPresenter callbacks = this.callbacks;
                boolean callbacksJavaLangObjectNull = false;


                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {


                    callbacks.showReasonPopup();
                }
                break;
            }
            case 3: {
                OrderPresenter callbacks = this.callbacks;
                boolean callbacksJavaLangObjectNull = false;


                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {


                    callbacks.removeImage(0);
                }
                break;
            }
            case 4: {
                OrderPresenter callbacks = this.callbacks;
                boolean callbacksJavaLangObjectNull = false;


                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {


                    callbacks.removeImage(1);
                }
                break;
            }
            case 5: {
                OrderPresenter callbacks = this.callbacks;
                boolean callbacksJavaLangObjectNull = false;


                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {


                    callbacks.removeImage(2);
                }
                break;
            }
            case 6: {
                OrderPresenter callbacks = this.callbacks;
                boolean callbacksJavaLangObjectNull = false;


                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {


                    callbacks.pickImage();
                }
                break;
            }
            case 7: {
                OrderPresenter callbacks = this.callbacks;
                boolean callbacksJavaLangObjectNull = false;


                callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {


                    callbacks.submitRefund();
                }
                break;
            }
        }
    }

    /**
     * Reports work pending if any of this binding's bits is set, including 0x10 from the title
     * bar, or if the title bar itself has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x800 instead of OR-ing, since that bit alone selects every block
     * in executeBindings. The title bar is invalidated as well, so both are rebuilt together.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts id 2 for the presenter and 4 for the view model, the same ids given to
     * notifyPropertyChanged. Any other id returns false. A value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setCallbacks((OrderPresenter) variable);
        }
        else if (4 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
