/*
 * Wires five views of a contact page to ContactActions callbacks through five click handlers, each
 * created with its own click id. The listeners are attached on the full-rebind bit and hold no
 * reference to the actions object: onClick reads actions when a click happens, so setActions only
 * has to store the new value. A click while actions is null does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;
import app.callback.ClickHandler;
import app.callback.ClickHandler.ClickCallback;
import app.support.ContactActions;
import app.bindings.BindingAdapters;

public class ContactBinding extends ContactBaseBinding implements ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Entries map views with no binding tag to array slots 6 to 10 by resource id; slots 0 to 5
     * are found by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The ids match the onClick cases: 1 title, 2 add QQ, 3 WeChat, 4 QQ, 5 service.
     */
    public final View.OnClickListener callback4;
    public final View.OnClickListener callback5;
    public final View.OnClickListener callback2;
    public final View.OnClickListener callback3;
    public final View.OnClickListener callback1;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView weixinText2;
    public final TextView qqText2;
    public final TextView serviceText;
    /**
     * Bits: 1 actions set, 2 full rebind; -1 until the constructor's invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.kefu_txt, 6);
        sViewsWithIds.put(R.id.add_weixin, 7);
        sViewsWithIds.put(R.id.txt_weixin, 8);
        sViewsWithIds.put(R.id.add_qq, 9);
        sViewsWithIds.put(R.id.txt_qq, 10);
    }

    public ContactBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns eleven views, indices 0 to 10, which the other constructor casts by
        // position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, ContactBinding.sIncludes, ContactBinding.sViewsWithIds));
    }

    public ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[9], (RelativeLayout) bindings[7], (RelativeLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[10]);
        this.addQqLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.weixinText2 = (TextView) bindings[3];
        this.weixinText2.setTag(null);
        this.qqText2 = (TextView) bindings[4];
        this.qqText2.setTag(null);
        this.serviceText = (TextView) bindings[5];
        this.serviceText.setTag(null);
        this.setRootTag(root);
        // Each handler receives this binding as its callback and a click id, and onClick below
        // switches on that id.
        this.callback4 = new ClickHandler(this, 4);
        this.callback5 = new ClickHandler(this, 5);
        this.callback2 = new ClickHandler(this, 2);
        this.callback3 = new ClickHandler(this, 3);
        this.callback1 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, the bit that executeBindings tests to attach the listeners.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to answer.
        return false;
    }

    @Override
    public void setActions(ContactActions actions) {
        this.actions = actions;
        synchronized (this) {
            // The new actions take effect from the next click on, since onClick reads the field at
            // that time; executeBindings reapplies listeners only for bit 2.
            this.mDirtyFlags |= 1;
        }

        // Id 2 is the same id setVariable uses for the actions.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int clickId, View view) {
        ContactActions currentActions;
        // Each case copies actions to a local and returns early when it is null, so a click before
        // setActions, or after actions were set to null, is ignored; for example clickId 3 with
        // actions set calls onWeixinClick once.
        switch (clickId) {
            case 2: {
                currentActions = this.actions;

                if (currentActions == null) {
                    return;
                }

                currentActions.onAddQqClick();
                break;
            }

            case 3: {
                currentActions = this.actions;
                if (currentActions == null) {
                    return;
                }
                currentActions.onWeixinClick();
                break;
            }

            case 1: {
                currentActions = this.actions;
                if (currentActions == null) {
                    return;
                }
                currentActions.onTitleClick();
                break;
            }

            case 4: {
                currentActions = this.actions;

                if (currentActions == null) {
                    return;
                }

                currentActions.onQqClick();
                break;
            }

            case 5: {
                currentActions = this.actions;
                if (currentActions == null) {
                    return;
                }
                currentActions.onServiceClick();
                break;
            }
            // Any other click id is ignored.
            default: {
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are set only on the full-rebind pass; a pass with bit 1 alone gives dirty & 2
        // = 0 and changes nothing.
        if ((dirty & (2)) != 0) {
            BindingAdapters.setOnClick(this.addQqLayout, this.callback2);
            BindingAdapters.setOnClick(this.titleText, this.callback1);
            BindingAdapters.setOnClick(this.weixinText2, this.callback3);
            BindingAdapters.setOnClick(this.qqText2, this.callback4);
            BindingAdapters.setOnClick(this.serviceText, this.callback5);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes id 2 through setActions so the flag and notification steps run too; any other id
        // returns false.
        if (2 == variableId) {
            setActions((ContactActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
