/*
 * Keeps coupon countdown state in the app-wide preferences through PrefsUtils, prefixing every key
 * with the logged-in user's id. Each setter writes one key, and only the start time has a getter
 * here.
 */
package app.util;

import com.ck.location.application.IApplication;

/** 优惠券 SharedPreferences 的封装，key 按 userId 区分，隔离不同账号。 */
public class CouponPrefs {

    /**
     * With no logged-in user the prefix is empty, so logged-out writes all use the bare key names.
     */
    public static String userKey() {
        return IApplication.getApplicationInstance().getUserInfor() != null ? "" + IApplication.getApplicationInstance().getUserInfor().getId() : "";
    }

    public static void setCoupon(boolean value) {
        PrefsUtils.put(IApplication.getApplicationInstance(), userKey() + "coupon", value);
    }

    public static void setCouponValidTime(long time) {
        PrefsUtils.put(IApplication.getApplicationInstance(), userKey() + "couponValidTime", time);
    }

    public static void setCouponUseStatus(int status) {
        PrefsUtils.put(IApplication.getApplicationInstance(), userKey() + "couponUseStatue", status);
    }

    public static void setCouponOverTime(String time) {
        PrefsUtils.put(IApplication.getApplicationInstance(), userKey() + "couponOverTime", time);
    }

    public static void setCouponStartTime(long time) {
        PrefsUtils.put(IApplication.getApplicationInstance(), userKey() + "couponStartTime", time);
    }

    public static void setCouponTickTime(long time) {
        PrefsUtils.put(IApplication.getApplicationInstance(), userKey() + "couponTickTime", time);
    }

    public static long getCouponStartTime() {
        // The Long default makes PrefsUtils read with getLong, and the cast depends on that; 0
        // means the start was never stored for this key.
        return (Long) PrefsUtils.get(IApplication.getApplicationInstance(), userKey() + "couponStartTime", 0L);
    }
}
