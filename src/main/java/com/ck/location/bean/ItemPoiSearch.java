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

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "ItemPoiSearch{" +
                "name='" + name + '\'' + ", address='" + address + '\'' + ", distance=" + distance + ", selected=" + selected +
                '}';
    }
}
