/*
 * Abstract data-binding base for an edit screen. It keeps the input EditText and the nested
 * title-bar binding that a concrete subclass passes in. Subclasses must implement the callback and
 * view-model setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.edit.EditCallback;
import app.edit.EditViewModel;

public abstract class BaseEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;
  @NonNull
  public final TitleBarBinding titleBar;

  public EditCallback callback;
  public EditViewModel viewModel;

  public BaseEditBinding(Object bindingComponent, View root, int localFieldCount
    , EditText etInput
    , TitleBarBinding titleBar
  ) {
    super(bindingComponent, root, localFieldCount);
    this.etInput = etInput;
    this.titleBar = titleBar;
  }
  public abstract void setCallback(@Nullable EditCallback callback);

  public abstract void setViewModel(@Nullable EditViewModel viewModel);

  /**
   * Returns whatever the viewModel field currently holds, which is null until something assigns
   * it.
   */
  @Nullable
  public EditViewModel getViewModel() {
    return viewModel;
  }

}
