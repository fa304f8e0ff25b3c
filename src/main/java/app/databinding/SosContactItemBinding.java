/*
 * Binds one SOS contact row: the remark name and phone number from the contact, whether the remark
 * is visible, and a click on the avatar. There are no included layouts, no views mapped by id and
 * no observable fields. Changes therefore arrive only through setContact, setCallback and
 * invalidateAll, each of which sets a bit in mDirtyFlags and requests a rebind. onClick reads the
 * current contact and callback when the avatar is tapped.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bindings.BindingAdapters;
import app.callback.ClickHandler;
import com.ck.location.bean.SOSContacts;
import androidx.databinding.DataBindingComponent;
import app.sos.SosContactCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SosContactItemBinding extends BaseSosContactBinding implements ClickHandler.ClickCallback {

    /**
     * Both are null because none of the four views comes from an include or an id; mapBindings
     * still gets four slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final LinearLayout mLayoutRoot;
    public final ImageView mIvAvatar;
    public final TextView mTvPhoneNum;
    public final TextView mTvRemarkName;

    public final View.OnClickListener mClickListener;
    public long mDirtyFlags = -1;

    public SosContactItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SosContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mLayoutRoot = (android.widget.LinearLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mTvRemarkName = (android.widget.TextView) bindings[1];
        this.mTvRemarkName.setTag(null);
        this.mTvPhoneNum = (android.widget.TextView) bindings[2];
        this.mTvPhoneNum.setTag(null);
        this.mIvAvatar = (android.widget.ImageView) bindings[3];
        this.mIvAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; 0x1 marks the contact and 0x2 the callback.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCallback(SosContactCallback Callback) {
        this.callback = Callback;
        synchronized (this) {
            // No step in executeBindings tests bit 0x2. onClick reads this.callback at click time,
            // so the new callback works without a rebind, though hasPendingBindings reports true
            // until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setContact(SOSContacts contact) {
        this.contact = contact;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // contact
        final SOSContacts contact = this.contact;
        // callback
        final SosContactCallback callback = this.callback;
        // A null callback ignores the click, while a null contact is still passed on as null.
        boolean callbackNotNull = (callback != null);
        if (callbackNotNull) {
            callback.onContactClick((contact));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // remark_name
        String contactRemarkName = null;
        // phone_num
        String contactPhoneNum = null;
        // contact == null
        final boolean contactNull = this.contact == null;
        int contactRemarkNameEmptyViewVisibilityGone = 0;
        // Mask 0x5 is the contact bit or the full bit. With a null contact, both strings stay
        // null. TextUtils.isEmpty is true for a null or empty remark, which makes the remark view
        // GONE, while a remark such as Home keeps it VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            // contact != null
            if (!contactNull) {
                contactRemarkName = this.contact.getRemark_name();
                contactPhoneNum = this.contact.getPhone_num();
            }
            // empty(remark_name)
            final boolean contactRemarkNameEmpty = TextUtils.isEmpty(contactRemarkName);
            dirtyFlags |= contactRemarkNameEmpty ? 0x10L : 0x8L;
            // empty(remark_name) ? View.GONE : View.VISIBLE
            contactRemarkNameEmptyViewVisibilityGone = contactRemarkNameEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The phone text is set even when the remark is hidden, so the row shows the number
            // whenever the contact has one.
            TextViewBindingAdapter.setText(this.mTvRemarkName, contactRemarkName);
            this.mTvRemarkName.setVisibility(contactRemarkNameEmptyViewVisibilityGone);
            TextViewBindingAdapter.setText(this.mTvPhoneNum, contactPhoneNum);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the avatar is clickable, and its listener is attached only on a full rebind.
            BindingAdapters.setOnClick(this.mIvAvatar, this.mClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setCallback((SosContactCallback) variable);
        }
        else if (4 == variableId) {
            setContact((SOSContacts) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
