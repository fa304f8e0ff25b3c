/*
 * Defines the four main tabs in the order MainActivity adds them. Each tab has an index, a label
 * used as both the tab id and the fragment's key argument, a color resource, an icon drawable and
 * a fragment. MainActivity reads the label, the icon and the fragment's class, and its tab change
 * listener matches the labels of the first two tabs.
 */
package com.ck.location.app.main;

import app.base.BaseFragment;
import app.care.CareFragment;
import app.mine.MeFragment;
import app.location2.LocationFragment;
import app.safe.SafeFragment;

import csom.ckaa.location.R;

public enum MainTab {

    /**
     * Each constant holds a single fragment instance made when the enum loads. TabHost uses only
     * its class to build its own instances.
     */
    CARE(0, "首页", R.color.main_selector_txt, R.drawable.main_guanxin_icon, new CareFragment()),
    LOCATION(1, "位置", R.color.main_selector_txt, R.drawable.main_location_icon, new LocationFragment()),
    SAFE(2, "安全", R.color.main_selector_txt, R.drawable.main_safe_icon, new SafeFragment()),
    ME(3, "我的", R.color.main_selector_txt, R.drawable.main_mine_icon, new MeFragment()),
    ;

    /**
     * Equals the ordinal for all four constants; tabs are selected by the order they were added,
     * not by this value.
     */
    private int id;
    private String tabTx;
    private int tabColorId;
    private int tabImgId;
    private BaseFragment fragment;

    MainTab(int id, String tabTx, int tabColorId, int tabImgId, BaseFragment fragment) {
        this.id = id;
        this.tabTx = tabTx;
        this.tabColorId = tabColorId;
        this.tabImgId = tabImgId;
        this.fragment = fragment;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public int getId() {
        return id;
    }

    public int getTabColorId() {
        return tabColorId;
    }

    public int getTabImgId() {
        return tabImgId;
    }

    public String getTabTx() {
        return tabTx;
    }

    /**
     * Changes a shared enum constant, so the new value is seen everywhere in the process.
     */
    public void setTabColorId(int tabColorId) {
        this.tabColorId = tabColorId;
    }
}
