/*
 * Binds a profile header to an ImageListViewModel and an ImageListPresenter: a level count decides
 * which of two views is shown, a status string fills a text view, and three views get click
 * listeners that forward to the presenter. The observable fields report changes through
 * onFieldChange, which sets bit 1 or 2. executeBindings clears the flags under the lock,
 * re-registers and re-reads only the flagged fields, then applies visibility, listeners and text.
 * Bit 16 is the full rebind, and every mask tested includes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import csom.ckaa.location.R;
import app.imagelist.ImageListPresenter;
import app.imagelist.ImageListViewModel;
import app.bindings.BindingAdapters;

public class UserProfileBinding extends ImageListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Entries map views with no binding tag to slots 7 to 11 by resource id; the other slots below
     * 12 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_top, 7);
        sViewsWithIds.put(R.id.ivAvatar, 8);
        sViewsWithIds.put(R.id.tv_user_id, 9);
        sViewsWithIds.put(R.id.tv_user_level, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    public MoreClickListener mMoreListener;
    public ActionClickListener mActionListener;
    public ProfileClickListener mProfileListener;
    public final LinearLayout headerLayout;
    public final RelativeLayout contentLayout2;
    public final TextView nameText;
    public final ImageView avatarImage;
    public final TextView levelText;
    /**
     * Bits: 1 level field changed, 2 status field changed, 16 full rebind; the masks in
     * executeBindings also test 4 and 8. It starts at -1 until invalidateAll sets 16.
     */
    public long mDirtyFlags = -1L;

    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, UserProfileBinding.sIncludes, UserProfileBinding.sViewsWithIds));
    }

    public UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the level count and the status text, registered as ids
        // 0 and 1.
        super(bindingComponent, root, 2, (ImageView) bindings[8], (LinearLayout) bindings[7], (LinearLayout) bindings[3], (RecyclerView) bindings[11], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[4]);
        this.contentLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentLayout2 = (RelativeLayout) bindings[1];
        this.contentLayout2.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.avatarImage = (ImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.levelText = (TextView) bindings[6];
        this.levelText.setTag(null);
        this.emptyText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask tested in executeBindings (0x14, 27, 25, 26), so this one bit
            // triggers a complete bind.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Ids 0 and 1 match the updateRegistration calls for the level count and the status text.
        switch (localFieldId) {
            case 0: {
                return this.onChangeLevel((ObservableInt) object, fieldId);
            }
            case 1: {
                return this.onChangeUserName((ObservableField<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    public final boolean onChangeLevel(final ObservableInt observableInt, final int fieldId) {
        // Field id 0 is the whole-object notification that set sends on an ObservableInt or
        // ObservableField; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUserName(final ObservableField<String> observableString, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty = 0L;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Inherited variables, copied once so the whole pass works with the same presenter and
        // view model.
        ImageListPresenter presenter = this.mPresenter;
        ImageListViewModel viewModel = this.mViewModel;
        MoreClickListener moreListener = null;
        ActionClickListener actionListener = null;
        ProfileClickListener profileListener = null;
        String string = null;
        int contentLayoutVisibility = 0;
        int nameTextVisibility = 0;

        // 0x14 is 16|4. With a null presenter the three listeners stay null and are applied as
        // null further down.
        if ((0x14L & dirty) != 0L && presenter != null) {
            if (this.mMoreListener == null) {
                this.mMoreListener = new MoreClickListener();
            }

            moreListener = this.mMoreListener.bind(presenter);

            if (this.mActionListener == null) {
                this.mActionListener = new ActionClickListener();
            }

            actionListener = this.mActionListener.bind(presenter);

            if (this.mProfileListener == null) {
                this.mProfileListener = new ProfileClickListener();
            }

            profileListener = this.mProfileListener.bind(presenter);
        }

        // 27 = 16|8|2|1: any bit that needs the level or status field read again.
        if (((dirty & 27L) != 0L)) {
            if ((dirty & (25L)) != 0L) {
                ObservableInt observableInt = (viewModel != null) ? viewModel.getVipCount() : null;
                this.updateRegistration(0, observableInt);
                // A null view model or field counts as level 0, so the level is not positive.
                boolean hasLevel = (((observableInt != null) ? observableInt.get() : 0) > 0);

                if ((dirty & (25L)) != 0L) {
                    if (hasLevel) {
                        dirty = dirty | 64L | 256L;
                    } else {
                        dirty = dirty | 32L | 128L;
                    }
                }

                // contentLayout is shown for a positive level, nameText otherwise
                contentLayoutVisibility = hasLevel ? 0 : 8;
                // Example: level 3 gives contentLayout VISIBLE (0) and nameText GONE (8); level 0
                // or a missing field gives the reverse.
                nameTextVisibility = hasLevel ? 8 : 0;
            }

            if ((dirty & (26L)) != 0L) {
                ObservableField<String> observableField = (viewModel != null) ? viewModel.getStatusText() : null;
                // Registration moves the listener to the current view model's status field, or
                // drops it when that field is null.
                this.updateRegistration(1, observableField);

                if (observableField != null) {
                    string = observableField.get();
                }
            }
        }
        if ((dirty & (25L)) != 0L) {
            // Guarded by the same mask as the level read, so the default visibility of 0 is never
            // written for a pass that skipped the read.
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.nameText.setVisibility(nameTextVisibility);
        }
        if (((dirty & (0x14L)) != 0L)) {
            // Both contentLayout2 and avatarImage end in presenter.onChatClick, and levelText ends
            // in onFollowClick.
            BindingAdapters.setOnClick(this.contentLayout2, actionListener);
            BindingAdapters.setOnClick(this.avatarImage, moreListener);
            BindingAdapters.setOnClick(this.levelText, profileListener);
        }
        if ((dirty & (26L)) != 0L) {
            // The status text goes to emptyText, with the same mask guarding both the read and
            // this write.
            TextViewBindingAdapter.setText(this.emptyText, string);
        }
    }

    /**
     * Reused across passes; bind returns null for a null presenter, so no listener is applied that
     * would dereference it.
     */
    public static class ActionClickListener implements View.OnClickListener {
        public ImageListPresenter presenter;

        public ActionClickListener bind(ImageListPresenter listItemPresenter) {
            this.presenter = listItemPresenter;
            return (listItemPresenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.onChatClick(view);
        }
    }

    /**
     * Same pattern as ActionClickListener, forwarding clicks to presenter.onFollowClick.
     */
    public static class ProfileClickListener implements View.OnClickListener {
        public ImageListPresenter presenter;

        public ProfileClickListener bind(ImageListPresenter listItemPresenter) {
            this.presenter = listItemPresenter;
            return (listItemPresenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.onFollowClick(view);
        }
    }

    /**
     * Same pattern again, forwarding clicks to presenter.onChatClick.
     */
    public static class MoreClickListener implements View.OnClickListener {
        public ImageListPresenter presenter;

        public MoreClickListener bind(ImageListPresenter listItemPresenter) {
            this.presenter = listItemPresenter;
            return (listItemPresenter == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.onChatClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variable is set by id here.
        return false;
    }
}
