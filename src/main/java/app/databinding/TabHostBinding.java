/*
 * Abstract binding for a tab-host layout that exposes only the FragmentTabHost as tabHost; its
 * constructor receives two frame layouts and a tab widget but stores none of them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.databinding.ViewDataBinding;

import com.ck.location.ui.FragmentTabHost;

public abstract class TabHostBinding extends ViewDataBinding {
    public final com.ck.location.ui.FragmentTabHost tabHost;

    public TabHostBinding(Object obj, View view, int i, FrameLayout frameLayout, FragmentTabHost fragmentTabHost, FrameLayout frameLayout2, TabWidget tabWidget) {
        super(obj, view, i);
        this.tabHost = fragmentTabHost;
    }

    public abstract void setTabState(com.ck.location.app.main.MainView tabState);
}
