/*
 * Binds a user-info header. setPresenter and setViewModel store their variable and raise dirty
 * bits. executeBindings subscribes, in local fields 0 to 2, to three observables on the view
 * model: a VIP count, a followed flag and a status text. Their change callbacks raise bits 0x1,
 * 0x2 and 0x4, so one observable change refreshes only the views that depend on it. The presenter
 * is wrapped in two cached click handlers, which are passed to BindingAdapters.setClickListener
 * for the avatar and subtitleView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import csom.ckaa.location.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.imagelist.ImageListPresenter;
import app.imagelist.ImageListViewModel;
import app.bindings.BindingAdapters;

/**
 * 用户信息布局数据绑定
 *
 */
public class UserInfoBinding extends MainFragmentBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    INCLUDES = null;
    // There are no included layouts. Seven views with ids but no expressions take slots 7 to 13 of
    // the fourteen-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_top, 7);
    sViewsWithIds.put(R.id.tv_user_id, 8);
    sViewsWithIds.put(R.id.ivAvatar, 9);
    sViewsWithIds.put(R.id.ll_vip_type_bg, 10);
    sViewsWithIds.put(R.id.tv_user_level, 11);
    sViewsWithIds.put(R.id.recycler_view_user, 12);
    sViewsWithIds.put(R.id.recycler_view, 13);
  }

  @NonNull
  public final LinearLayout mRootLayout;
  @NonNull
  public final ImageView mIvAvatar;
  @NonNull
  public final LinearLayout mLlVip;
  // cached click listeners, rebound whenever the presenter changes
  public UserInfoBinding.FollowClickHandler mFollowHandler;
  public UserInfoBinding.ChatClickHandler mChatHandler;
  // dirty flag bits: 0x1 vip count, 0x2 followed, 0x4 status text, 0x8 presenter, 0x10 view model, 0x20 all
  public long mDirtyFlags = -1L;

  public UserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
        INCLUDES, sViewsWithIds));
  }

  public UserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Three local fields: 0 is the VIP count, 1 the followed flag and 2 the status text, matching
    // onFieldChange. Slots 0, 1 and 5 are kept here as root, avatar and VIP layout, and the rest
    // go to the superclass.
    super(bindingComponent, root, 3, (ImageView) bindings[9],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[10],
        (RecyclerView) bindings[13],
        (RecyclerView) bindings[12],
        (TextView) bindings[2],
        (TextView) bindings[6],
        (TextView) bindings[8],
        (TextView) bindings[11], (TextView) bindings[4]);
    // Clears the layout tags that mapBindings used to find bound views. invalidateAll at the end
    // then forces a full first bind.
    this.contentLayout.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mIvAvatar = (ImageView) bindings[1];
    this.mIvAvatar.setTag(null);
    this.mLlVip = (LinearLayout) bindings[5];
    this.mLlVip.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.statusView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x8 with property id 2, as in setVariable. Only the two click listeners depend on it.
   */
  @Override
  public void setPresenter(@Nullable ImageListPresenter presenter) {
    this.presenter = presenter;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Bit 0x10 with property id 4. Every subscription depends on it, since a new view model brings
   * new observables to listen to.
   */
  @Override
  public void setViewModel(@Nullable ImageListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    switch (mLocalFieldId) {
      case 0:
        return onChangeInt((ObservableInt) object, fieldId);
      case 1:
        return onChangeBoolean((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeText((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  /**
   * Field id 0 is the observable's all-properties notification. Other ids are declined and cause
   * no rebind; the two handlers below follow the same rule.
   */
  public final boolean onChangeInt(ObservableInt viewModelVipCount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeBoolean(ObservableBoolean viewModelFollowed, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeText(ObservableField<java.lang.String> viewModelStatusText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    int viewModelFollowedVSVISIBLEViewModelFollowedVSGONE = 0;
    @Nullable
    java.lang.String viewModelStatusTextGet = null;
    int viewModelVipCountGet = 0;
    int titleViewAndroidVisibil = 0;
    boolean viewModelVipCountGETUVisVIsible = false;
    int contentLayoutAndroidVisib = 0;

    // Snapshot and clear under the lock, so a change arriving mid-pass raises new bits for another
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    @Nullable final ImageListPresenter presenter = this.presenter;
    final ImageListViewModel viewModel = this.viewModel;
    ObservableInt viewModelVipCount = null;
    ObservableBoolean viewModelFollowed = null;
    boolean viewModelFollowedGet = false;
    ObservableField<java.lang.String> viewModelStatusText = null;
    UserInfoBinding.ChatClickHandler drawableTintClickAndroidViewViewPresenterListener = null;
    UserInfoBinding.FollowClickHandler drawableTintClickAndroidViewViewPresenterListener1 = null;

    // 0x28 is the presenter (0x8) or a full rebind (0x20). With a null presenter both listeners
    // stay null and null is passed to setClickListener. Otherwise the cached handlers are created
    // on first use and re-pointed at the current presenter.
    if ((dirtyFlags & 0x28L) != 0 && presenter != null) {
      UserInfoBinding.ChatClickHandler chatHandler = mChatHandler;
      if (chatHandler == null) {
        chatHandler = new UserInfoBinding.ChatClickHandler();
        mChatHandler = chatHandler;
      }
      drawableTintClickAndroidViewViewPresenterListener = chatHandler.bind(presenter);

      UserInfoBinding.FollowClickHandler followHandler = mFollowHandler;
      if (followHandler == null) {
        followHandler = new UserInfoBinding.FollowClickHandler();
        mFollowHandler = followHandler;
      }
      drawableTintClickAndroidViewViewPresenterListener1 = followHandler.bind(presenter);
    }
    // 0x37 is any observable bit, the view model or a full rebind. The inner masks narrow it to
    // the one observable involved, each also including 0x10 and 0x20.
    if ((dirtyFlags & 0x37L) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.getVipCount()
          viewModelVipCount = viewModel.getVipCount();
        }
        // Moves the local field 0 listener to the current view model's count. A missing view model
        // drops the subscription, and the count then reads as 0.
        updateRegistration(0, viewModelVipCount);

        // read viewModel.getVipCount().get()
        viewModelVipCountGet = viewModelVipCount != null ? viewModelVipCount.get() : 0;
        // read (viewModel.getVipCount().get()) > (0)
        viewModelVipCountGETUVisVIsible = (viewModelVipCountGet) > (0);
        if ((dirtyFlags & 0x31L) != 0) {
          if (viewModelVipCountGETUVisVIsible) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
          }
        }

        // read (viewModel.getVipCount().get()) > (0) ? View.VISIBLE : View.GONE
        contentLayoutAndroidVisib = viewModelVipCountGETUVisVIsible ? View.VISIBLE : View.GONE;
        // read (viewModel.getVipCount().get()) > (0) ? View.GONE : View.VISIBLE
        titleViewAndroidVisibil = viewModelVipCountGETUVisVIsible ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          // read viewModel.getFollowed()
          viewModelFollowed = viewModel.getFollowed();
        }
        // Re-subscribes local field 1. A missing view model or observable leaves followed false.
        updateRegistration(1, viewModelFollowed);

        if (viewModelFollowed != null) {
          // read viewModel.getFollowed().get()
          viewModelFollowedGet = viewModelFollowed.get();
        }
        if ((dirtyFlags & 0x32L) != 0) {
          if (viewModelFollowedGet) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }

        // read viewModel.getFollowed().get() ? View.GONE : View.VISIBLE
        viewModelFollowedVSVISIBLEViewModelFollowedVSGONE = viewModelFollowedGet ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          // read viewModel.getStatusText()
          viewModelStatusText = viewModel.getStatusText();
        }
        // Re-subscribes local field 2. Without a view model or observable the status text is set
        // to null.
        updateRegistration(2, viewModelStatusText);

        if (viewModelStatusText != null) {
          // read viewModel.getStatusText().get()
          viewModelStatusTextGet = viewModelStatusText.get();
        }
      }
    }
    // For example, a count of 3 shows contentLayout and hides titleView. A count of 0, a negative
    // count or a missing view model does the opposite.
    if ((dirtyFlags & 0x31L) != 0) {
      this.contentLayout.setVisibility(contentLayoutAndroidVisib);
      this.titleView.setVisibility(titleViewAndroidVisibil);
    }
    // The avatar gets the chat handler and subtitleView the follow handler.
    if ((dirtyFlags & 0x28L) != 0) {
      BindingAdapters.setClickListener(this.mIvAvatar, (android.view.View.OnClickListener) drawableTintClickAndroidViewViewPresenterListener);
      BindingAdapters.setClickListener(this.subtitleView, (android.view.View.OnClickListener) drawableTintClickAndroidViewViewPresenterListener1);
    }
    // Followed hides mLlVip. Not followed, including a missing view model, shows it.
    if ((dirtyFlags & 0x32L) != 0) {
      this.mLlVip.setVisibility(viewModelFollowedVSVISIBLEViewModelFollowedVSGONE);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.statusView, viewModelStatusTextGet);
    }
  }

  /**
   * Reused across rebinds. bind re-points it at the current presenter, returns null for a null
   * one, and onClick passes the tapped view to onChatClick.
   */
  public static class ChatClickHandler implements android.view.View.OnClickListener {
    @Nullable
    public ImageListPresenter handler;

    public UserInfoBinding.ChatClickHandler bind(ImageListPresenter handler) {
      this.handler = handler;
      return handler == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.handler.onChatClick(arg0);
    }

  }

  /**
   * Same pattern as ChatClickHandler, but taps are forwarded to the presenter's onFollowClick.
   */
  public static class FollowClickHandler implements android.view.View.OnClickListener {
    @Nullable
    public ImageListPresenter handler;

    public UserInfoBinding.FollowClickHandler bind(ImageListPresenter handler) {
      this.handler = handler;
      return handler == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.handler.onFollowClick(arg0);
    }

  }

    /**
     * Id 2 sets the presenter and 4 the view model, the same ids their setters notify. Any other
     * id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((ImageListPresenter) variable);
        }
        else if (4 == variableId) {
            setViewModel((ImageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
