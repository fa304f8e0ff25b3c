/*
 * Abstract binding for a web page layout. It holds an included title bar binding and a
 * LollipopFixedWebView, declares two abstract setters for an ActivityView and a TitleModel, and
 * has two public model fields of those same types.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ck.location.ui.LollipopFixedWebView;

public abstract class WebBinding extends ViewDataBinding {
    public app.base.ActivityView titleBarModel;
    public final TitleBarBinding mInclude;
    public app.base.TitleModel webModel;
    public final LollipopFixedWebView webView;

    public WebBinding(Object obj, View view, int i, TitleBarBinding titleBarBinding, LollipopFixedWebView lollipopFixedWebView) {
        super(obj, view, i);
        this.mInclude = titleBarBinding;
        this.webView = lollipopFixedWebView;
    }

    public abstract void setFirstHandler(app.base.ActivityView firstHandler);

    public abstract void setSecondHandler(app.base.TitleModel secondHandler);
}
