/*
 * Binds a user profile layout to a view model and to a presenter that receives clicks. The view
 * model supplies three observables: a VIP count, a boolean read through getFollowed and a status
 * text. Observable changes reach onFieldChange by local id and set one dirty bit each.
 * executeBindings snapshots and clears the bits, re-registers the observables that are affected,
 * derives visibilities and text, and only then writes them to views. Clicks go through three
 * reusable forwarder objects that hold the current presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import csom.ckaa.location.R;
import app.imagelist.ImageListPresenter;
import app.imagelist.ImageListViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserListBinding extends BaseUserProfileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven views found by id fill slots 8–14 and all go to the base constructor; slots 0–7 hold
     * the remaining views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_ztl, 8);
        sViewsWithIds.put(R.id.layout_top, 9);
        sViewsWithIds.put(R.id.tv_user_id, 10);
        sViewsWithIds.put(R.id.tv_user_level, 11);
        sViewsWithIds.put(R.id.ivAvatar, 12);
        sViewsWithIds.put(R.id.recycler_view_user, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }

    // views
    public final ImageView mIvAvatar;
    public final LinearLayout mLayoutContainer;
    public final LinearLayout mLayoutList;
    public final RelativeLayout mLayoutTop;
    public final TextView mTvUserLevel;
    public final TextView mTvUserId;
    public ClickForwarderA mForwarderA;
    public ClickForwarderB mForwarderB;
    public ClickForwarderC mForwarderC;
    public long mDirtyFlags = -1;

    public UserListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public UserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observables, matching the cases of onFieldChange: id 0 is the VIP count, id
        // 1 the followed flag and id 2 the status text.
        super(bindingComponent, root, 3
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (android.view.View) bindings[8]
        );
        // layoutHeader and tvName are base-class fields, so only their tags are cleared here.
        this.layoutHeader.setTag(null);
        this.mLayoutContainer = (android.widget.LinearLayout) bindings[0];
        this.mLayoutContainer.setTag(null);
        this.mIvAvatar = (android.widget.ImageView) bindings[1];
        this.mIvAvatar.setTag(null);
        this.mLayoutTop = (android.widget.RelativeLayout) bindings[2];
        this.mLayoutTop.setTag(null);
        this.mTvUserLevel = (android.widget.TextView) bindings[3];
        this.mTvUserLevel.setTag(null);
        this.mLayoutList = (android.widget.LinearLayout) bindings[6];
        this.mLayoutList.setTag(null);
        this.mTvUserId = (android.widget.TextView) bindings[7];
        this.mTvUserId.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit and is part of every mask in executeBindings, so it
            // redoes every step.
            mDirtyFlags = 0x20L;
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
        // There are no included bindings, so only this binding's own flags decide.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHidden((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these three handlers sets its own bit only for field id 0 and returns true, which
     * makes ViewDataBinding request a rebind; other field ids are ignored.
     */
    public final boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHidden(ObservableBoolean ViewModelHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits set while this pass runs stay in mDirtyFlags for the next pass, because the
            // snapshot and the clear happen together under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // callback
        final ImageListPresenter Callback = mCallback;
        // viewModel
        final ImageListViewModel ViewModel = mViewModel;
        ClickForwarderC ImageListPresenterOnClickCViewJavaLangObjectNull = null;
        ClickForwarderA ImageListPresenterOnClickAViewJavaLangObjectNull = null;
        ClickForwarderB ImageListPresenterOnClickBViewJavaLangObjectNull = null;
        int ViewModelCountJavaLangIntGet0ViewVISIBLEViewGONE = 0;
        int ViewModelCountJavaLangIntGet0ViewGONEViewVISIBLE = 0;
        int ViewModelHiddenGetViewGONEViewVISIBLE = 0;
        String viewModelTitleGet = null;

        // Mask 0x28 covers the full bit and bit 0x8. With no presenter, all three listeners are
        // null. Otherwise each forwarder is created on first use and then reused with the
        // presenter swapped in, so a rebind allocates no new listeners.
        if ((dirtyFlags & 0x28L) != 0) {
            // imageListPresenter.onChatClick(view)
            ImageListPresenterOnClickCViewJavaLangObjectNull = ((Callback) == (null)) ? null : (mForwarderC == null) ? (mForwarderC = new ClickForwarderC()).withPresenter(Callback) : mForwarderC.withPresenter(Callback);
            // imageListPresenter.onChatClick(view)
            ImageListPresenterOnClickAViewJavaLangObjectNull = ((Callback) == (null)) ? null : (mForwarderA == null) ? (mForwarderA = new ClickForwarderA()).withPresenter(Callback) : mForwarderA.withPresenter(Callback);
            // imageListPresenter.onFollowClick(view)
            ImageListPresenterOnClickBViewJavaLangObjectNull = ((Callback) == (null)) ? null : (mForwarderB == null) ? (mForwarderB = new ClickForwarderB()).withPresenter(Callback) : mForwarderB.withPresenter(Callback);
        }
        // Mask 0x31 covers the full bit, bit 0x10 and the count bit 0x1. The count is
        // re-registered under id 0, and a missing view model or count reads as 0. For example, a
        // count of 3 gives layoutHeader VISIBLE and mTvUserLevel GONE, while 0 or a negative count
        // gives the reverse.
        if ((dirtyFlags & 0x31L) != 0) {
            // viewModel.getVipCount()
            ObservableInt ViewModelCount = null;
            if (ViewModel != null) {
                ViewModelCount = ViewModel.getVipCount();
            }
            updateRegistration(0, ViewModelCount);
            // viewModel.getVipCount().get() > 0
            final boolean ViewModelCountJavaLangIntGet0 = (ViewModelCount != null ? ViewModelCount.get() : 0) > 0;
            dirtyFlags |= ViewModelCountJavaLangIntGet0 ? (0x80L | 0x200L) : (0x40L | 0x100L);
            ViewModelCountJavaLangIntGet0ViewVISIBLEViewGONE = ViewModelCountJavaLangIntGet0 ? android.view.View.VISIBLE : android.view.View.GONE;
            ViewModelCountJavaLangIntGet0ViewGONEViewVISIBLE = ViewModelCountJavaLangIntGet0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x32 pairs the followed bit 0x2 with the full bit and 0x10. A missing view model
        // reads as false, which keeps mLayoutList VISIBLE; true hides it.
        if ((dirtyFlags & 0x32L) != 0) {
            // viewModel.getFollowed()
            ObservableBoolean ViewModelHidden = null;
            if (ViewModel != null) {
                ViewModelHidden = ViewModel.getFollowed();
            }
            updateRegistration(1, ViewModelHidden);
            // viewModel.getFollowed().get()
            final boolean viewModelHiddenGet = ViewModelHidden != null ? ViewModelHidden.get() : false;
            dirtyFlags |= viewModelHiddenGet ? 0x800L : 0x400L;
            ViewModelHiddenGetViewGONEViewVISIBLE = viewModelHiddenGet ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x34: the status text is re-registered under id 2 and read, and with no view model
        // or field, tvName gets null text.
        if ((dirtyFlags & 0x34L) != 0) {
            // viewModel.getStatusText()
            ObservableField<String> ViewModelTitle = null;
            if (ViewModel != null) {
                ViewModelTitle = ViewModel.getStatusText();
            }
            updateRegistration(2, ViewModelTitle);
            // viewModel.getStatusText().get()
            if (ViewModelTitle != null) {
                viewModelTitleGet = ViewModelTitle.get();
            }
        }
        // Every value is computed before any view is touched. Each write below uses the same mask
        // as the computation that fed it, so no view is written from a default.
        if ((dirtyFlags & 0x31L) != 0) {
            this.layoutHeader.setVisibility(ViewModelCountJavaLangIntGet0ViewVISIBLEViewGONE);
            this.mTvUserLevel.setVisibility(ViewModelCountJavaLangIntGet0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setOnClick(this.mIvAvatar, ImageListPresenterOnClickCViewJavaLangObjectNull);
            BindingAdapters.setOnClick(this.mLayoutTop, ImageListPresenterOnClickAViewJavaLangObjectNull);
            BindingAdapters.setOnClick(this.mTvUserId, ImageListPresenterOnClickBViewJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mLayoutList.setVisibility(ViewModelHiddenGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelTitleGet);
        }
    }

    /**
     * A reusable listener bound to the presenter it was given last. withPresenter returns null for
     * a null presenter, so that call never hands out a forwarder whose onClick would call through
     * null.
     */
    public static class ClickForwarderA implements android.view.View.OnClickListener{
        public ImageListPresenter mPresenter;
        public ClickForwarderA withPresenter(ImageListPresenter presenter) {
            mPresenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View argView) {
            mPresenter.onChatClick(argView);
        }
    }
    /**
     * Same pattern as ClickForwarderA, but routes clicks to onFollowClick.
     */
    public static class ClickForwarderB implements android.view.View.OnClickListener{
        public ImageListPresenter mPresenter;
        public ClickForwarderB withPresenter(ImageListPresenter presenter) {
            mPresenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View argView) {
            mPresenter.onFollowClick(argView);
        }
    }
    /**
     * Same pattern again, and like ClickForwarderA it calls onChatClick.
     */
    public static class ClickForwarderC implements android.view.View.OnClickListener{
        public ImageListPresenter mPresenter;
        public ClickForwarderC withPresenter(ImageListPresenter presenter) {
            mPresenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View argView) {
            mPresenter.onChatClick(argView);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variable is set by id here.
        return false;
    }
}
