package com.ck.location.websocket;

import com.amap.api.location.AMapLocation;
import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;
import com.ck.location.websocket.entity.BaseHeartbeatUp;
import com.ck.location.websocket.entity.LocationSocketUp;

import app.util.KvStore;
import app.util.AddressUtils;
import app.util.AppContextHolder;
import app.util.AppInfoUtils;

/**
 * Builds the location frames the app sends to the location server ("location_message").
 */
public class SocketUpHelper {

    /**
     * Filled once by buildUp and never refreshed. A device token or version that changes later
     * goes unseen for the life of the process.
     */
    private static BaseHeartbeatUp baseUp;

    private SocketUpHelper() {
    }

    /** The cached device/version part of the frames, or null before the first frame was built. */
    public static BaseHeartbeatUp getBaseUp() {
        return baseUp;
    }

    /** The device/version part from the app itself: device token, version name and code. */
    public static BaseHeartbeatUp getDefaultUp() {
        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        // A missing token is sent as "", and so is a missing user id.
        String deviceToken = KvStore.getCachedString("umDeviceToken");
        return new BaseHeartbeatUp("location_message",
                userInfor == null ? "" : userInfor.getId() + "",
                deviceToken == null ? "" : deviceToken,
                AppInfoUtils.getVersionName(AppContextHolder.getContext()),
                AppInfoUtils.getVersionCode(AppContextHolder.getContext()));
    }

    public static LocationSocketUp buildUp(AMapLocation location) {
        if (baseUp == null) {
            baseUp = getDefaultUp();
        }
        LocationSocketUp up = new LocationSocketUp("location_message");
        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        // Read anew for every frame rather than taken from baseUp, so signing in or out after the
        // first frame shows up.
        up.setUserId(userInfor == null ? "" : userInfor.getId() + "");
        up.setDevice_token(baseUp.getDevice_token());
        up.setVersion_name(baseUp.getVersion_name());
        up.setVersion_code(baseUp.getVersion_code());
        up.setLatitude(location.getLatitude());
        up.setLongitude(location.getLongitude());
        up.setLocation_time(location.getTime());
        up.setLocation_address(AddressUtils.formatAddress(location));
        return up;
    }
}
