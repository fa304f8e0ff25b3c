/*
 * Wraps a list of location points, and the constructor keeps the caller's list itself, so later
 * changes to that list show through.
 */
package com.ck.location.bean.request;

import com.ck.location.websocket.entity.LocationSocketUp;

import java.util.List;

public class OfflineUpLocationLogRequest {
    private List<LocationSocketUp> location_data;

    public OfflineUpLocationLogRequest(List<LocationSocketUp> location_data) {
        this.location_data = location_data;
    }
}
