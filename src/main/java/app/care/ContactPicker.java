/*
 * Two server calls for the care screens: a friend-add request by phone number, which is sent only
 * for VIP users, and a fetch of the app configuration list. Each configuration item is stored in
 * shared preferences according to its type code, under "contact_service", "wx", "qq" or "remind".
 * Results reach the user only as toasts or log lines; nothing is returned to callers.
 */
package app.care;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.api.ApiCallback;
import app.api.ApiCalls;
import app.api.ApiClient;
import app.databinding.MainListBinding;
import app.rx.ThreadUtils;
import app.util.AppContextHolder;
import app.util.FriendStatusUtils;
import app.util.PrefsUtils;
import app.util.ToastUtils;

import com.ck.location.bean.AppConfigBean;
import com.ck.location.bean.request.PhoneRequest;

import java.util.List;

public class ContactPicker {

    /**
     * Passed to the request pipeline and to each ApiCallback; the binding given to the constructor
     * is not kept.
     */
    public Context context;

    public ContactPicker(Context context, MainListBinding binding) {
        this.context = context;
    }

    public void sendAddRequest(String phone) {
        boolean isVip = FriendStatusUtils.isVip();
        // Non-VIP users get only a toast, and no request is sent.
        if (!isVip) {
            ToastUtils.showToast(AppContextHolder.getContext(), "非VIP添加临时定位的人");
        } else {
            ApiClient.getInstance().addByPhone(new PhoneRequest(phone))
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(new ApiCallback(context) {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.showToast(AppContextHolder.getContext(), "添加请求发送成功!");
                    }

                    @Override
                    public void onError(Throwable error, String message) {
                        ToastUtils.showToast(AppContextHolder.getContext(), message);
                    }
                });
        }
    }

    //拿到客服配置信息：客服联系方式、微信、QQ、提醒
    public void loadServiceConfig() {
        // The saved "net_ip" is sent with the config request, or an empty string when none was
        // saved.
        String netIp = (String) PrefsUtils.get(AppContextHolder.getContext(), "net_ip", "");
        Log.d("netIp=", netIp);
        ApiCalls.fetchAppConfigs(context, netIp, new ApiCallback<List<AppConfigBean>>(context) {
            @Override
            public void onSuccess(List<AppConfigBean> result) {
                // Items of the same type overwrite one another, so the last one wins; types other
                // than "1" to "4" are ignored, and an empty list stores nothing.
                for (int i = 0; i < result.size(); i++) {
                    Log.d("dev_AppConfigBean=", result.get(i) + "");

                    if ("1".equals(result.get(i).getType())) {
                        PrefsUtils.put(AppContextHolder.getContext(), "contact_service", result.get(i).getInfo());
                    } else if ("2".equals(result.get(i).getType())) {
                        // TextUtils.isEmpty is also true for null, so a missing info is saved as
                        // an empty string rather than null.
                        if (!TextUtils.isEmpty(result.get(i).getInfo())) {
                            PrefsUtils.put(AppContextHolder.getContext(), "wx", result.get(i).getInfo());
                        } else {
                            PrefsUtils.put(AppContextHolder.getContext(), "wx", "");
                        }
                    } else if ("3".equals(result.get(i).getType())) {
                        PrefsUtils.put(AppContextHolder.getContext(), "qq", result.get(i).getInfo());
                    } else if ("4".equals(result.get(i).getType())) {
                        PrefsUtils.put(AppContextHolder.getContext(), "remind", result.get(i).getInfo());
                    }
                }
            }

            @Override
            public void onError(Throwable error, String message) {
                // On failure only a log line is written, and values saved by an earlier call stay
                // in preferences.
                Log.d("dev_AppConfigBean=", message);
            }
        });
    }
}
