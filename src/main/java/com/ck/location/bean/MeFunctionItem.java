/*
 * Holds a name set at construction and an int icon id, both exposed read-only.
 */
package com.ck.location.bean;

public class MeFunctionItem {
    private String name;
    private int iconImgId;

    public MeFunctionItem(String name) {
        this.name = name;
    }

    public int getIconImgId() {
        return iconImgId;
    }

    public String getName() {
        return name;
    }
}
