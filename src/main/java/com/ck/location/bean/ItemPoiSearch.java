/*
 * Holds one place entry: its name, address, distance and a selected flag. There are no setters, so
 * selected only holds whatever value fills the object.
 */
package com.ck.location.bean;

/**
 * One place in a place search result list.
 */
public class ItemPoiSearch {

    private String name;
    private String address;
    private int distance;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getDistance() {
        return distance;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return "ItemPoiSearch{" +
                "name='" + name + '\'' + ", address='" + address + '\'' + ", distance=" + distance + ", selected=" + selected +
                '}';
    }
}
