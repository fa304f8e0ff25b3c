/*
 * Binds a feedback form layout to a FeedbackViewModel and an ApplyBackView listener, and embeds an
 * included title bar binding. Seven ObservableField<String> values from the view model fill seven
 * text views. Each field sits in its own observable slot, so a set() on it reaches onFieldChange,
 * raises one bit in mDirtyFlags and requests a rebind. executeBindings() takes and clears the bits
 * under the lock and rereads only the fields whose masks match. Six ClickHandler objects route
 * taps to onClick, which forwards them to whatever listener is current at click time, and the
 * title bar is rebound after this binding on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import csom.ckaa.location.R;

import app.bindings.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import app.feedback.ApplyBackView;
import app.feedback.FeedbackViewModel;
import app.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 email, 0x2 content, 0x4 name, 0x8 title bar, 0x10 label, 0x20 title, 0x40
 * address, 0x80 submit, 0x100 item listener, 0x200 view model and 0x400 full rebind.
 */
public class FeedbackBinding extends BaseEditLocationBinding implements ClickHandler.ClickCallback {

    /**
     * Click listeners are created once in the constructor and attached only on a full rebind; the
     * numbers in their names are not the source ids they carry.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback6;

    /**
     * Twenty-two view slots for mapBindings; setIncludes marks slot 14, inside the root at slot 0,
     * as the included title bar layout.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(22);
    /**
     * Views located by resource id rather than by binding tag, placed in slots 15 to 21 and handed
     * to the base constructor.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"common_white_title_bar_layout"}, new int[]{14}, new int[]{R.layout.common_white_title_bar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_input_des, 15);
        viewsWithIds.put(R.id.rl_image1, 16);
        viewsWithIds.put(R.id.iv_image1, 17);
        viewsWithIds.put(R.id.rl_image2, 18);
        viewsWithIds.put(R.id.iv_image2, 19);
        viewsWithIds.put(R.id.rl_image3, 20);
        viewsWithIds.put(R.id.iv_image3, 21);
    }
    /**
     * Pending-change bits guarded by synchronized(this); setters OR bits in and executeBindings()
     * swaps the value for zero.
     */
    public long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView emailView;
    public final ImageView imageIcon2;
    public final ImageView imageIcon3;
    public final Button submitButton;
    public final TextView addressView;
    public final TextView submitView;
    public final TextView titleView;
    public final TextView labelView;
    public final TextView contentView;
    public final TextView nameView;
    public final ImageView imageIcon1;

    public FeedbackBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills a 22-entry array indexed by the slot
        // numbers above; the three-argument constructor then casts each entry to its view type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, includes, viewsWithIds));
    }
    public FeedbackBinding(DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // The 8 is the number of observable slots, and it matches localFieldId values 0 to 7 in
        // onFieldChange().
        super(bindingComponent, root_view, 8
            , (EditText) bindings[15]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[20]
            , (TitleBarBinding) bindings[14]
            );
        // All bits start set so that nothing counts as clean before invalidateAll() assigns the real initial
        // mask.
        this.mDirtyFlags = -1L;
        // Each setTag(null) clears the binding marker that mapBindings read to place the view in
        // the array.
        this.addImageView.setTag(null);
        this.selectLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailView = (TextView) bindings[1];
        this.emailView.setTag(null);
        this.imageIcon2 = (ImageView) bindings[10];
        this.imageIcon2.setTag(null);
        this.imageIcon3 = (ImageView) bindings[11];
        this.imageIcon3.setTag(null);
        this.submitButton = (Button) bindings[13];
        this.submitButton.setTag(null);
        this.addressView = (TextView) bindings[2];
        this.addressView.setTag(null);
        this.submitView = (TextView) bindings[3];
        this.submitView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.labelView = (TextView) bindings[5];
        this.labelView.setTag(null);
        this.contentView = (TextView) bindings[6];
        this.contentView.setTag(null);
        this.nameView = (TextView) bindings[8];
        this.nameView.setTag(null);
        this.imageIcon1 = (ImageView) bindings[9];
        this.imageIcon1.setTag(null);
        // Registers titleBar as a child binding so it is bound together with this one.
        setContainedBinding(titleBar);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root_view);
        // listeners
        mCallback3 = new ClickHandler(this, 5);
        // The second ClickHandler argument is the source id that onClick switches on. For
        // example, id 1 becomes onSelectClick and ids 2, 3 and 4 become onImageClick(0),
        // onImageClick(1) and onImageClick(2).
        mCallback7 = new ClickHandler(this, 1);
        // Id 2 goes on imageIcon1, id 6 on submitButton, id 4 on imageIcon3 and id 3 on
        // imageIcon2; id 5 on addImageView reports onAddClick and id 6 reports onSubmitClick.
        mCallback4 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 6);
        mCallback2 = new ClickHandler(this, 4);
        mCallback6 = new ClickHandler(this, 3);
        // Sets the full rebind bit, so the first executeBindings() reads every field and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // The included title bar keeps its own flags, so its pending work also counts as pending
        // here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, the full rebind bit; it replaces every other bit because each field
            // mask in executeBindings() already contains 0x400.
            mDirtyFlags = 1024L;
        }
        // Marks the title bar for a full rebind as well, so both bindings repaint on the next
        // pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result tells the framework
        // a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmailText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeContentText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 3 :
                // Slot 3 is tied to the title bar handler, but executeBindings() never calls
                // updateRegistration(3, ...), so this case relies on a registration made
                // elsewhere.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 4 :
                return onChangeLabelText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeAddressText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeSubmitText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmailText(ObservableField<String> EmailText, int fieldId) {
        // Only fieldId 0, a change reported for the whole observable, sets the bit; any other
        // property id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentText(ObservableField<String> ContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNameText(ObservableField<String> NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Marks 0x8 when the included title bar reports a change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabelText(ObservableField<String> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAddressText(ObservableField<String> AddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubmitText(ObservableField<String> SubmitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemListener(ApplyBackView ItemListener) {
        // Sets the field before raising 0x100 so that the next executeBindings() reads the new listener. The
        // same value is also read by onClick at click time.
        this.itemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // 2 is the same variable id that setVariable maps to this setter.
        notifyPropertyChanged(2);
        // Schedules executeBindings(), which passes the new listener to the title bar through mask
        // 0x500.
        super.requestRebind();
    }
    @Override
    public void setViewModel(FeedbackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every field mask, so a new view model makes all seven fields be
            // read and re-registered on the next pass.
            mDirtyFlags |= 0x200L;
        }
        // 4 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty_flag = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirty_flag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals snapshot the variables so the whole pass uses one listener and one model even if
        // a setter runs meanwhile.
        ApplyBackView itemListener = this.itemListener;
        FeedbackViewModel vm = this.viewModel;
        // 0x500 is the full rebind bit plus the listener bit, so the listener reaches the title
        // bar on the first pass and after each setItemListener call.
        long itemListenerFlags = dirty_flag & 0x500L;
        String emailTextGet = null;
        String contentTextGet = null;
        String nameTextGet = null;
        String labelTextGet = null;
        String titleTextGet = null;
        String addressTextGet = null;
        String submitTextGet = null;


        // 0x6f7 covers the full rebind, the view model and the seven field bits but not 0x8 or
        // 0x100, so a listener-only change skips every field read.
        if ((dirty_flag & 0x6f7L) != 0) {

                // Each mask is the field's own bit plus 0x600. Example: after setViewModel the
                // flags are 0x200, 0x200 & 0x601 is nonzero and the email field is read; after
                // only the content field changes the flags are 0x2, so only the 0x602 block runs.
                if ((dirty_flag & 0x601L) != 0) {
                        ObservableField<String> field = null;
                        if (vm != null) {
                            field = vm.getEmailText();
                        }
                        // Points slot 0 at the current field, so later set() calls on it arrive as
                        // localFieldId 0; a null field leaves the slot with nothing to observe.
                        updateRegistration(0, field);

                        // With no view model or no field the text stays null, and the view is
                        // given null below.
                        if (field != null) {
                            emailTextGet = field.get();
                        }
                }
                if ((dirty_flag & 0x602L) != 0) {
                        ObservableField<String> field = null;
                        if (vm != null) {
                            field = vm.getContentText();
                        }
                        updateRegistration(1, field);

                        if (field != null) {
                            contentTextGet = field.get();
                        }
                }
                if ((dirty_flag & 0x604L) != 0) {
                        ObservableField<String> field = null;
                        if (vm != null) {
                            field = vm.getNameText();
                        }
                        updateRegistration(2, field);

                        if (field != null) {
                            nameTextGet = field.get();
                        }
                }
                if ((dirty_flag & 0x610L) != 0) {
                        ObservableField<String> field = null;
                        if (vm != null) {
                            field = vm.getLabelText();
                        }
                        updateRegistration(4, field);

                        if (field != null) {
                            labelTextGet = field.get();
                        }
                }
                if ((dirty_flag & 0x620L) != 0) {
                        ObservableField<String> field = null;
                        if (vm != null) {
                            field = vm.getTitleText();
                        }
                        updateRegistration(5, field);

                        if (field != null) {
                            titleTextGet = field.get();
                        }
                }
                if ((dirty_flag & 0x640L) != 0) {
                        ObservableField<String> field = null;
                        if (vm != null) {
                            field = vm.getAddressText();
                        }
                        updateRegistration(6, field);

                        if (field != null) {
                            addressTextGet = field.get();
                        }
                }
                if ((dirty_flag & 0x680L) != 0) {
                        ObservableField<String> field = null;
                        if (vm != null) {
                            field = vm.getSubmitText();
                        }
                        updateRegistration(7, field);

                        if (field != null) {
                            submitTextGet = field.get();
                        }
                }
        }
        // click listeners are bound once, on the full rebind
        if ((dirty_flag & 0x400L) != 0) {
            // A later setItemListener needs no re-attach, because onClick reads the listener at
            // click time.
            BindingAdapters.setOnClick(this.addImageView, mCallback3);
            BindingAdapters.setOnClick(this.selectLayout, mCallback7);
            BindingAdapters.setOnClick(this.imageIcon2, mCallback6);
            BindingAdapters.setOnClick(this.imageIcon3, mCallback2);
            BindingAdapters.setOnClick(this.submitButton, mCallback5);
            BindingAdapters.setOnClick(this.imageIcon1, mCallback4);
        }
        // Each view is written under the same mask as its read block, so a view is never
        // overwritten with a null from a block that was skipped.
        if ((dirty_flag & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.emailView, emailTextGet);
        }
        if ((dirty_flag & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.addressView, addressTextGet);
        }
        if ((dirty_flag & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.submitView, submitTextGet);
        }
        if ((dirty_flag & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleTextGet);
        }
        if ((dirty_flag & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelTextGet);
        }
        if ((dirty_flag & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, contentTextGet);
        }
        if ((dirty_flag & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameTextGet);
        }
        if (itemListenerFlags != 0) {
            // The item listener goes to the title bar's setViewModel and the view model to its
            // setHandler.
            this.titleBar.setViewModel(itemListener);
        }
        if ((dirty_flag & 0x600L) != 0) {
            this.titleBar.setHandler(vm);
        }
        // Runs after the title bar's variables are set, so the child binds the values handed over
        // in this same pass.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is the id given to the ClickHandler; ids outside 1 to 6 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ApplyBackView itemListener = this.itemListener;
                boolean itemListenerJavaLangObjectNull = (itemListener) != (null);

                // With no listener set, the click is dropped.
                if (itemListenerJavaLangObjectNull) {
                    itemListener.onSelectClick();
                }
                break;
            }
            case 2: {
                ApplyBackView itemListener = this.itemListener;
                boolean itemListenerJavaLangObjectNull = (itemListener) != (null);

                if (itemListenerJavaLangObjectNull) {
                    itemListener.onImageClick(0);
                }
                break;
            }
            case 3: {
                ApplyBackView itemListener = this.itemListener;
                boolean itemListenerJavaLangObjectNull = (itemListener) != (null);

                if (itemListenerJavaLangObjectNull) {
                    itemListener.onImageClick(1);
                }
                break;
            }
            case 4: {
                ApplyBackView itemListener = this.itemListener;
                boolean itemListenerJavaLangObjectNull = (itemListener) != (null);

                if (itemListenerJavaLangObjectNull) {
                    itemListener.onImageClick(2);
                }
                break;
            }
            case 5: {
                ApplyBackView itemListener = this.itemListener;
                boolean itemListenerJavaLangObjectNull = (itemListener) != (null);

                if (itemListenerJavaLangObjectNull) {
                    // Id 5 comes from addImageView.
                    itemListener.onAddClick();
                }
                break;
            }
            case 6: {
                ApplyBackView itemListener = this.itemListener;
                boolean itemListenerJavaLangObjectNull = (itemListener) != (null);

                if (itemListenerJavaLangObjectNull) {
                    // Id 6 comes from submitButton.
                    itemListener.onSubmitClick();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false and changes nothing, so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (2 == variableId) {
            setItemListener((ApplyBackView) variable);
        }
        else if (4 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
