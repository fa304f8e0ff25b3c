/*
 * Holds one page of a user's location log: the total count, page number, page size and a list of
 * Point fixes, each with coordinates, address text and time. toString includes the list, and since
 * Point has no toString of its own, each point prints in the default Object form.
 */
package com.ck.location.bean.response;

import java.util.List;

/**
 * A page of a user's location log.
 */
public class GetLocationLogResponse {

    private int total;
    private int page_id;
    private int page_size;
    private List<Point> list;

    public int getTotal() {
        return total;
    }

    public int getPage_id() {
        return page_id;
    }

    public int getPage_size() {
        return page_size;
    }

    public List<Point> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "GetLocationLogResponse54{" +
                "total=" + total + ", page_id=" + page_id + ", page_size=" + page_size + ", list=" + list +
                '}';
    }

    /**
     * One logged fix.
     */
    public static class Point {

        private double latitude;
        private double longitude;
        private String location_address;
        private long location_time;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getLocation_address() {
            return location_address;
        }

        public long getLocation_time() {
            return location_time;
        }
    }
}
