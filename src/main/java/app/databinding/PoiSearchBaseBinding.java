/*
 * Abstract data-binding base for the map search screen. It keeps the search EditText, the map
 * MapView, the results RecyclerView, the SeekBar and the nested title-bar binding. Concrete
 * subclasses implement the callback and view-model setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

import app.mapsearch.MapActivityCallback;
import app.mapsearch.PoiSearchViewModel;

/**
 * 搜索布局数据绑定
 *
 */
public abstract class PoiSearchBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;
  @NonNull
  public final MapView mapView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SeekBar seekBar;
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Concrete setters assign these before requesting a rebind. getViewModel below returns
   * mViewModel as last assigned, or null.
   */
  public MapActivityCallback mCallback;
  public PoiSearchViewModel mViewModel;

  public PoiSearchBaseBinding(Object bindingComponent, View root, int localFieldCount
    , EditText etInput
    , MapView mapView
    , RecyclerView recyclerView
    , SeekBar seekBar
    , TitleBarBinding titleBar
  ) {
    super(bindingComponent, root, localFieldCount);
    this.etInput = etInput;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
  }
  public abstract void setCallback(@Nullable MapActivityCallback callback);

  public abstract void setViewModel(@Nullable PoiSearchViewModel viewModel);

  @Nullable
  public PoiSearchViewModel getViewModel() {
    return mViewModel;
  }

}
