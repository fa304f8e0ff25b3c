/*
 * Builds a display address from an AMap location fix, using the provider's full address text when
 * present and otherwise joining province, city, district and street with no separators.
 */
package app.util;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

public class AddressUtils {

    public static String formatAddress(AMapLocation location) {
        String result;
        String address = location.getAddress();
        // A null or empty address both take the fallback branch.
        if (TextUtils.isEmpty(address)) {
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();

            result = province + city + district + street;
        } else {
            result = address;
        }
        return result;
    }
}
