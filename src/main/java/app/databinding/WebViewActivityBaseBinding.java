/*
 * Abstract binding for a web page screen that holds a progress bar, an included title bar binding
 * and the web view, plus a bindable view model and presenter. WebViewActivityBinding implements
 * the two setters and forwards both values into the title bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ck.location.ui.LollipopFixedWebView;

import app.base.ActivityView;
import app.base.TitleModel;

public abstract class WebViewActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding whose pending work the subclass runs at the end of each of its own passes.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final LollipopFixedWebView webView;

  @Bindable
  public ActivityView mViewModel;

  @Bindable
  public TitleModel mPresenter;

  public WebViewActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TitleBarBinding titleBar, LollipopFixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable ActivityView viewModel);

  public abstract void setPresenter(@Nullable TitleModel presenter);
}
