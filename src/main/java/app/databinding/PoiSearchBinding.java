/*
 * Concrete binding for the map search screen with an included title bar. setCallback and
 * setViewModel store their variable and raise dirty bits. executeBindings then subscribes to the
 * view model's keyword observable and shows its value. It also wires ivClear to the callback,
 * passes both variables into the nested title bar and runs the title bar's own bindings. A keyword
 * change arrives at onFieldChange as local field 1 and raises bit 0x2, so only the keyword text is
 * refreshed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

import csom.ckaa.location.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mapsearch.MapActivityCallback;
import app.mapsearch.PoiSearchViewModel;
import app.bindings.BindingAdapters;

/**
 * 搜索布局数据绑定
 *
 */
public class PoiSearchBinding extends PoiSearchBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    // Eight slots in all. The root layout at slot 0 includes the white title bar, whose binding
    // lands in slot 3. The four views located by id alone take slots 4 to 7.
    INCLUDES.setIncludes(0, new String[]{"common_white_title_bar_layout"}, new int[]{3}, new int[]{R.layout.common_white_title_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_view, 4);
    sViewsWithIds.put(R.id.seekbar, 5);
    sViewsWithIds.put(R.id.et_input_search, 6);
    sViewsWithIds.put(R.id.recycler_view_poi, 7);
  }

  @NonNull
  public final LinearLayout mRootLayout;
  @NonNull
  public final TextView tvSearchKeyword;
  @NonNull
  public final ImageView ivClear;

  // dirty flag bits: 0x1 title bar, 0x2 keyword, 0x4 view model, 0x8 callback, 0x10 all
  public long mDirtyFlags = -1L;
  // cached click listener, rebound whenever the callback changes
  public PoiClickHandler mClickHandler;

  public PoiSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
        INCLUDES, sViewsWithIds));
  }

  public PoiSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Two local fields: 0 for the title bar and 1 for the keyword observable, matching the cases
    // in onFieldChange.
    super(bindingComponent, root, 2, (EditText) bindings[6],
        (MapView) bindings[4],
        (RecyclerView) bindings[7],
        (SeekBar) bindings[5], (TitleBarBinding) bindings[3]);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.tvSearchKeyword = (TextView) bindings[1];
    this.tvSearchKeyword.setTag(null);
    this.ivClear = (ImageView) bindings[2];
    this.ivClear.setTag(null);
    // Registers the title bar as a child binding, so rebind requests it makes are routed through
    // this binding.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setCallback(@Nullable MapActivityCallback callback) {
    this.mCallback = callback;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PoiSearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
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
    // Pending work inside the title bar also counts, since this binding's executeBindings is what
    // runs it.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    // The title bar is invalidated too, so a full rebind also redraws the included layout.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    switch (mLocalFieldId) {
      case 0:
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
      case 1:
        return onChangeKeyword((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  /**
   * Field id 0 is the all-properties notification. Any other id is declined, so no rebind follows.
   */
  public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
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

  public final boolean onChangeKeyword(ObservableField<java.lang.String> viewModelKeyword, int fieldId) {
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

  @Override
  public void executeBindings() {
    long dirtyFlags;
    java.lang.String viewModelKeywordGet = null;

    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    final PoiSearchViewModel viewModel = this.mViewModel;
    final MapActivityCallback callback = this.mCallback;
    PoiSearchBinding.PoiClickHandler drawableTintClickAndroidViewViewCallbackRoot = null;
    // 0x16 combines the keyword (0x2), the view model (0x4) and a full rebind (0x10), because a
    // new view model also means a new keyword source.
    final long keywordDirtyFlags = dirtyFlags & 0x16L;

    if (keywordDirtyFlags != 0) {
      ObservableField<java.lang.String> viewModelKeyword = null;
      if (viewModel != null) {
        // read viewModel.getKeyword()
        viewModelKeyword = viewModel.getKeyword();
      }
      // Moves the local field 1 listener onto the current view model's keyword. With no view model
      // the old subscription is dropped and the text becomes null.
      updateRegistration(1, viewModelKeyword);
      if (viewModelKeyword != null) {
        // read viewModel.getKeyword().get()
        viewModelKeywordGet = viewModelKeyword.get();
      }
    }
    // 0x18 is the callback (0x8) or a full rebind (0x10). With a null callback the listener stays
    // null, and null is what ivClear is given.
    final long callbackDirtyFlags = dirtyFlags & 0x18L;
    if (callbackDirtyFlags != 0 && callback != null) {
      // The handler is allocated once and re-pointed at each new callback.
      PoiSearchBinding.PoiClickHandler clickHandler = mClickHandler;
      if (clickHandler == null) {
        clickHandler = new PoiSearchBinding.PoiClickHandler();
        mClickHandler = clickHandler;
      }
      drawableTintClickAndroidViewViewCallbackRoot = clickHandler.bind(callback);
    }
    if (keywordDirtyFlags != 0) {
      TextViewBindingAdapter.setText(this.tvSearchKeyword, viewModelKeywordGet);
    }
    if (callbackDirtyFlags != 0) {
      BindingAdapters.setClickListener(this.ivClear, (android.view.View.OnClickListener) drawableTintClickAndroidViewViewCallbackRoot);
      // The callback becomes the title bar's view model. Below, under mask 0x14 (view model or
      // full rebind), the search view model becomes its handler.
      this.titleBar.setViewModel(callback);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.titleBar.setHandler(viewModel);
    }
    // Runs the title bar's pending bindings on every pass, after its variables are set.
    ViewDataBinding.executeBindingsOn(titleBar);
  }

  public static class PoiClickHandler implements android.view.View.OnClickListener {
    public MapActivityCallback handler;

    /**
     * Returns null for a null handler, so the view is given no listener object.
     */
    public PoiSearchBinding.PoiClickHandler bind(MapActivityCallback handler) {
      this.handler = handler;
      return handler == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.handler.userLocation(arg0);
    }

  }

    /**
     * Id 2 is the callback and 4 the view model, the same ids the setters pass to
     * notifyPropertyChanged. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setCallback((MapActivityCallback) variable);
        }
        else if (4 == variableId) {
            setViewModel((PoiSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
