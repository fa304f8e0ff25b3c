/*
 * Abstract binding whose only view field is the LollipopFixedWebView passed to its constructor; it
 * declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ck.location.ui.LollipopFixedWebView;

public abstract class WebViewBinding extends ViewDataBinding {

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LollipopFixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public final LollipopFixedWebView webView;
}
