package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ck.location.ui.LollipopFixedWebView;

/**
 * Base binding for a web page with an included title bar. The two handlers are the layout
 * variables.
 */
public abstract class WebBinding extends ViewDataBinding {
    public x5.ActivityView mFirstHandler;
    public final TitleBarBinding mInclude;
    public x5.TitleModel mSecondHandler;
    public final LollipopFixedWebView webView;

    public WebBinding(Object obj, View view, int i, TitleBarBinding titleBarBinding, LollipopFixedWebView lollipopFixedWebView) {
        super(obj, view, i);
        this.mInclude = titleBarBinding;
        this.webView = lollipopFixedWebView;
    }

    public abstract void setFirstHandler(x5.ActivityView firstHandler);

    public abstract void setSecondHandler(x5.TitleModel secondHandler);
}
