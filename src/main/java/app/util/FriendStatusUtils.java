package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;

import app.api.ApiCallback;
import app.api.ApiCalls;

/**
 * The user's status before friend actions: logged in, VIP, and its refresh from the server.
 */
public class FriendStatusUtils {

    /**
     * True when a user is logged in; otherwise false, with a "log in first" hint when showTip is
     * set (the screens open the login page themselves).
     */
    public static boolean checkStatus(Activity activity, boolean showTip) {
        if (IApplication.getInstance().getUserInfor() != null) {
            return true;
        }
        if (showTip) {
            ToastUtils.showToast(activity, "请先登录");
        }
        return false;
    }

    public static boolean isVip() {
        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        return userInfor != null && userInfor.getVip_level() > 0;
    }

    /**
     * Reloads the logged-in user (VIP level and dates) from the server; the stored token stays
     * when the reply carries none.
     */
    public static void updateStatus(Context context) {
        final UserInfor current = IApplication.getInstance().getUserInfor();
        if (current == null) {
            return;
        }
        ApiCalls.fetchUserInfo(new ApiCallback<UserInfor>(context, false) {
            @Override
            public void onSuccess(UserInfor data) {
                if (data == null || IApplication.getInstance().getUserInfor() == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getToken())) {
                    data.setToken(current.getToken());
                }
                IApplication.getInstance().setUserInfor(data);
            }
        });
    }
}
