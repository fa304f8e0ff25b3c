package app.util;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

public class AddressUtils {

    public static String formatAddress(AMapLocation location) {
        String lastAddress;
        // A non-empty full address wins; otherwise the parts are joined without separators.
        String address = location.getAddress();
        if (TextUtils.isEmpty(address)) {
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();

            // Null parts become the text "null" in the result.
            lastAddress = province + city + district + street;
        } else {
            lastAddress = address;
        }
        return lastAddress;
    }
}
