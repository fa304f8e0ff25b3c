/*
 * Binds one address-search result row. setItem and setPresenter store their variable, raise a
 * dirty bit and request a rebind. executeBindings then copies the item's address, distance and
 * name into three text views and toggles the selected marker. One ClickHandler on the root layout
 * routes taps to onClick, which hands the current item to the presenter. mDirtyFlags is shared by
 * the setters and executeBindings and is changed under the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ck.location.bean.ItemPoiSearch;

import csom.ckaa.location.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.poi.PoiItemCallback;
import app.bindings.BindingAdapters;

/**
 * 地址搜索item布局数据绑定
 *
 */
public class PoiItemBinding extends PoiSearchItemBaseBinding implements ClickHandler.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    INCLUDES = null;
    // The icon has an id but no binding expression, so mapBindings places it at slot 5 of the
    // six-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 5);
  }

  @NonNull
  public final ConstraintLayout mRootLayout;
  @NonNull
  public final TextView mTvSelected;
  @NonNull
  public final View.OnClickListener mClickCallback;
  // dirty flag bits: 0x1 item, 0x2 presenter, 0x4 all
  public long mDirtyFlags = -1L;

  public PoiItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
        INCLUDES, sViewsWithIds));
  }

  public PoiItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[5],
        (TextView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[1]);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    // The layout tags that mapBindings used to locate bound views are cleared. invalidateAll at
    // the end then forces a full first bind.
    this.mRootLayout.setTag(null);
    this.mTvSelected = (TextView) bindings[4];
    this.mTvSelected.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.distanceView.setTag(null);
    setRootTag(root);
    mClickCallback = new ClickHandler(this, 1);
    // Replaces the initial -1 with 0x4 alone, which executeBindings reads as both "item" (via mask
    // 0x5) and "attach listener".
    invalidateAll();
  }

  /**
   * Only bit 0x2 is raised, and no mask in executeBindings includes it, so a new presenter changes
   * no view. onClick reads the presenter field at tap time instead.
   */
  @Override
  public void setPresenter(@Nullable PoiItemCallback callback) {
    this.presenter = callback;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Bit 0x1 falls under mask 0x5, so the next pass recomputes every text and visibility.
   */
  @Override
  public void setItem(@Nullable ItemPoiSearch itemPoiSearch) {
    this.item = itemPoiSearch;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    switch (mLocalFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    int item_selectedVsGoneInt = 0;
    java.lang.String itemDistanceToString = null;
    @Nullable
    java.lang.String item_address = null;
    int item_distance = 0;
    java.lang.String stringValueOfItemDistance = null;
    @Nullable
    java.lang.String item_name = null;
    int item_selectedVSGONE = 0;

    // Snapshot and clear under the lock so that a setter running mid-pass leaves fresh bits for
    // the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    @Nullable final ItemPoiSearch item = this.item;
    boolean itemSelected = false;

    // Mask 0x5 covers an item change (0x1) or a full rebind (0x4). With a null item the defaults
    // stand: the texts are null, the distance is 0 and shows as "0m", and selected is false, so
    // the marker is GONE and the distance line VISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {
      if (item != null) {
        // read item.address
        item_address = item.getAddress();
        // read item.name
        item_name = item.getName();
        // read item.distance
        item_distance = item.getDistance();
        // read item.selected
        itemSelected = item.isSelected();
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if (itemSelected) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        }
      }
      itemDistanceToString = java.lang.String.valueOf(item_distance);

      // read item.selected ? View.VISIBLE : View.GONE
      item_selectedVSGONE = itemSelected ? View.VISIBLE : View.GONE;
      // read item.selected ? View.GONE : View.VISIBLE
      item_selectedVsGoneInt = itemSelected ? View.GONE : View.VISIBLE;

      // For example, a distance of 250 becomes "250m".
      stringValueOfItemDistance = itemDistanceToString + "m";
    }
    // The listener object never changes, so it is only handed to BindingAdapters.setClickListener
    // on a full rebind.
    if ((0x4L & dirtyFlags) != 0) {
      BindingAdapters.setClickListener(this.mRootLayout, (android.view.View.OnClickListener) mClickCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mTvSelected.setVisibility(item_selectedVSGONE);
      // The address goes into titleView, the metre string into subtitleView and the name into
      // distanceView. subtitleView is hidden exactly when the marker is shown.
      TextViewBindingAdapter.setText(this.titleView, item_address);
      TextViewBindingAdapter.setText(this.subtitleView, stringValueOfItemDistance);
      this.subtitleView.setVisibility(item_selectedVsGoneInt);
      TextViewBindingAdapter.setText(this.distanceView, item_name);
    }
  }

  @Override
  public final void onClick(int view, android.view.View callbackArg_0) {
    // Both fields are read at tap time. A null item is passed on as is, while a null presenter
    // turns the tap into a no-op.
    final ItemPoiSearch item = this.item;
    final PoiItemCallback presenter = this.presenter;
    // presenter != null
    final boolean presenterInt = (presenter != null ? true : false);

    if (presenterInt) {
      presenter.onItemClick(item);
    }
  }

  /**
   * Id 2 is the presenter and 4 the item, matching the ids the setters notify. Any other id
   * returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setPresenter((PoiItemCallback) variable);
    }
    else if (4 == variableId) {
      setItem((ItemPoiSearch) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
