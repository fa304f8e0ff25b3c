/*
 * Binds one cared-friend list item: it hides the setting text when the friend has no user name and
 * routes three clicks to a CareFriendPresenter. Three ClickHandler objects built in the
 * constructor call back into onClick() with a source id. onClick() reads the current friend and
 * presenter at click time, so those listeners are attached once, on a full rebind, and never
 * replaced. setFriend() and setPresenter() record the new value, raise a dirty bit and request a
 * rebind. executeBindings() consumes the bits under the lock and recomputes only what they cover.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ck.location.db.entity.UserCareFriend;

import csom.ckaa.location.R;

/**
 * Item binding. Dirty bits: 0x1 friend set, 0x2 presenter set, 0x4 full rebind. Bits 0x8 and 0x10
 * are set only on the local copy inside executeBindings().
 */
public class CareFriendItemBindingImpl extends CareFriendItemBinding implements app.callback.ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id land in slots 3 to 9 of the 10-slot array; slots 0 to 2 are the tagged
     * root, setting text and add text.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.ivLocation, 7);
        sViewsWithIds.put(R.id.tvLocation, 8);
        sViewsWithIds.put(R.id.tv_setLocation, 9);
    }
    // listeners
    public final android.view.View.OnClickListener mSettingListener;
    public final android.view.View.OnClickListener mAddListener;
    public final android.view.View.OnClickListener mDetailListener;

    public CareFriendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 goes in as the fourth TextView argument and so becomes tvSetting, and slot 2 becomes
     * tvAdd. These are the two tagged TextViews whose tags are cleared below.
     */
    public CareFriendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.tvSetting.setTag(null);
        this.tvAdd.setTag(null);
        setRootTag(view);
        // The ints are the sourceId values handled in onClick: 1 detail, 2 setting, 3 add.
        mSettingListener = new app.callback.ClickHandler(this, 2);
        mAddListener = new app.callback.ClickHandler(this, 3);
        mDetailListener = new app.callback.ClickHandler(this, 1);
        // Runs after the three listeners are assigned, because the pass it schedules attaches them
        // under bit 0x4.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies in both masks of executeBindings(), so this single bit makes the next
            // pass set visibility and attach all three listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable is registered, so editing the friend's fields in place is not seen.
        // Calling setFriend() again is what refreshes the visibility.
        return false;
    }

    @Override
    public void setFriend(UserCareFriend Friend) {
        this.mFriend = Friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable() maps to setFriend().
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(app.presenter.CareFriendPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 appears in no mask in executeBindings(). The presenter is read in onClick, so setting it
            // schedules a pass without changing the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvSettingAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        boolean androidTextTextUtilsIsEmptyFriendUser_name = false;
        UserCareFriend friend = mFriend;

        // Mask 0x5 covers friend set (0x1) and full rebind (0x4). Example: for a friend with an
        // empty user name, or for no friend at all, isEmpty is true and tvSetting becomes GONE,
        // while any non-empty name gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read TextUtils.isEmpty(friend.user_name), a missing friend counts as empty
                androidTextTextUtilsIsEmptyFriendUser_name = TextUtils.isEmpty(friend != null ? friend.getUser_name() : null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidTextTextUtilsIsEmptyFriendUser_name) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read TextUtils.isEmpty(friend.user_name) ? View.GONE : View.VISIBLE
                tvSettingAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((androidTextTextUtilsIsEmptyFriendUser_name) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Visibility is applied only when the friend changed or a full rebind is pending, so
        // setting just the presenter leaves it untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvSetting.setVisibility(tvSettingAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
        // Only the full-rebind bit attaches listeners. Each ClickHandler is final and reads state
        // at click time, so later friend or presenter changes need no reattach.
        if ((dirtyFlags & 0x4L) != 0) {
            app.bindings.BindingAdapters.setOnClick(this.rootLayout, mDetailListener);
            app.bindings.BindingAdapters.setOnClick(this.tvSetting, mSettingListener);
            app.bindings.BindingAdapters.setOnClick(this.tvAdd, mAddListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read at click time, so a click reflects the latest setFriend() and
        // setPresenter() calls even if no binding pass has run since.
        UserCareFriend friend = mFriend;
        app.presenter.CareFriendPresenter presenter = mPresenter;


        boolean presenterJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter the click is dropped, and a null friend is passed on as is.
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(friend);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onSettingClick(friend);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openAddFriend();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 sets the friend and id 2 the presenter. Other ids return false without touching
        // state, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setFriend((UserCareFriend) variable);
        }
        else if (2 == variableId) {
            setPresenter((app.presenter.CareFriendPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
