/*
 * Hosts one fragment per tab in a single container through one FragmentManager. setup must run
 * before addTab, because addTab uses the context and manager that setup stores. onAttachedToWindow
 * finds fragments the manager already holds, for example after a restore, and hides all but the
 * current tab's before selecting that tab. After that, each tab change builds one transaction in
 * doTabChanged that hides the last fragment and shows or creates the new one. The attached flag
 * keeps tab changes from touching the manager while the view is off the window.
 */
package com.ck.location.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * TabHost whose tabs are fragments. Unlike androidx's FragmentTabHost it switches tabs with
 * hide/show, so each tab fragment keeps its view and state and gets onHiddenChanged.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    /**
     * Tab records in the order they were added. doTabChanged matches them by tag, and if two tabs
     * share a tag the later one wins.
     */
    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    private FrameLayout realTabContent;
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private TabHost.OnTabChangeListener onTabChangeListener;
    /**
     * The tab whose fragment is shown now. doTabChanged compares against it by identity, so it
     * never re-shows the same tab.
     */
    private TabInfo lastTab;
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow. While it is false, addTab and
     * onTabChanged leave the fragments alone.
     */
    private boolean attached;

    static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        /**
         * Null until the fragment is found in the manager or created on the tab's first selection.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * TabHost needs content for every tab, so this supplies an empty zero-size view; the visible
     * content is the fragment in the container.
     */
    static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context context;

        DummyTabFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets up the host: the fragments go into the view with id containerId (inside this host or
     * elsewhere in the window).
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        // Searches this host first and then the whole window, so the container may sit outside the
        // TabHost.
        realTabContent = findViewById(containerId);
        if (realTabContent == null)
            realTabContent = getRootView().findViewById(containerId);
        if (realTabContent == null)
            throw new IllegalStateException("No tab content FrameLayout found for id " + containerId);
        // View state, including the current tab, is saved only for views with an id, so a host
        // without one gets the framework's tabhost id.
        if (getId() == View.NO_ID)
            setId(android.R.id.tabhost);
        // The host registers itself on the superclass. The override below stores callers'
        // listeners separately, so they cannot replace this one.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(TabHost.OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        // Every tab gets a placeholder view; the real content is the fragment that doTabChanged
        // adds.
        tabSpec.setContent(new DummyTabFactory(context));
        String tag = tabSpec.getTag();
        TabInfo info = new TabInfo(tag, clss, args);
        if (attached) {
            // A fragment restored with the activity is hidden until its tab is chosen.
            info.fragment = fragmentManager.findFragmentByTag(tag);
            if (info.fragment != null && !info.fragment.isHidden()) {
                fragmentManager.beginTransaction().hide(info.fragment).commit();
            }
        }
        tabs.add(info);
        // The superclass may select the first tab added right away and so call onTabChanged. That
        // is why the TabInfo is put in tabs before this call.
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        for (TabInfo tab : tabs) {
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null) {
                // The current tab's fragment becomes lastTab, so doTabChanged below sees no change
                // and leaves it shown.
                if (tab.tag.equals(currentTag)) {
                    lastTab = tab;
                } else if (!tab.fragment.isHidden()) {
                    if (ft == null)
                        ft = fragmentManager.beginTransaction();
                    ft.hide(tab.fragment);
                }
            }
        }
        attached = true;
        // Creates the current tab's fragment if none was restored. Passing ft puts the hides and
        // the add in one transaction.
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Runs the transaction now, so the current tab's fragment is added before this method
            // returns.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Before attach, a tab change only reaches the listener; onAttachedToWindow later sets up
        // the fragment for whichever tab is current then.
        if (attached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null)
                ft.commit();
        }
        if (onTabChangeListener != null)
            onTabChangeListener.onTabChanged(tabId);
    }

    /**
     * Returns ft unchanged when the tag is unknown or already current. Otherwise it returns a
     * transaction (ft or a new one) that hides the old fragment and either shows the new one or
     * adds it under its tag, so findFragmentByTag finds it after a restore. The caller commits.
     */
    private FragmentTransaction doTabChanged(String tag, FragmentTransaction ft) {
        TabInfo newTab = null;
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tag))
                newTab = tab;
        }
        if (newTab == null || lastTab == newTab)
            return ft;
        if (ft == null)
            ft = fragmentManager.beginTransaction();
        if (lastTab != null && lastTab.fragment != null)
            ft.hide(lastTab.fragment);
        if (newTab.fragment == null) {
            // Built from the class name through the manager's FragmentFactory; the Bundle given to
            // addTab becomes its arguments.
            newTab.fragment = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        lastTab = newTab;
        return ft;
    }
}
