/*
 * Static helpers that wrap each endpoint of the ApiService singleton from ApiClient.getInstance().
 * Each helper builds a request object or multipart body if one is needed, gets the endpoint's
 * observable, sets its schedulers and subscribes an ApiCallback, so results arrive through that
 * callback's onSuccess or onFailure. Most helpers take the caller's context and pass it to
 * ThreadUtils.applySchedulers. Helpers with no caller context use
 * SchedulerUtils.defaultScheduler() and their own callbacks, which log, post to EventBus or write
 * preferences. StartupTasks gets a network IP in the background and, once it has one, starts three
 * config requests whose results are stored through PrefsUtils for other code to read.
 */
package app.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ck.location.application.IApplication;
import com.ck.location.bean.AdvertBean;
import com.ck.location.bean.AppConfigBean;
import com.ck.location.bean.AppPermission;
import com.ck.location.bean.BuyVipWebData;
import com.ck.location.bean.FindOrderData;
import com.ck.location.bean.LocationReminder;
import com.ck.location.bean.PayBtnInfoBean;
import com.ck.location.bean.PhoneCode;
import com.ck.location.bean.RefundData;
import com.ck.location.bean.RemindMessage;
import com.ck.location.bean.SOSContacts;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.request.ActionMessageRequest;
import com.ck.location.bean.request.AddSOSUserRequest;
import com.ck.location.bean.request.BuyVipRequest;
import com.ck.location.bean.request.DelCareUserRequest;
import com.ck.location.bean.request.DelSOSUserRequest;
import com.ck.location.bean.request.EditCareUserRequest;
import com.ck.location.bean.request.LoginRequest;
import com.ck.location.bean.request.OfflineUpLocationLogRequest;
import com.ck.location.bean.request.PhoneRequest;
import com.ck.location.bean.request.SendCodeRequest;
import com.ck.location.bean.request.LocationSetReminderRequest;
import com.ck.location.bean.response.GetLocationLogResponse;
import com.ck.location.bean.response.ListCareData;
import com.ck.location.bean.response.ListMessageResponse;
import com.ck.location.bean.response.UserOrderListResponse;
import com.ck.location.websocket.entity.LocationSocketUp;
import com.google.gson.Gson;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import app.util.AppContextHolder;
import app.util.AppInfoUtils;
import app.util.FriendStatusUtils;
import app.util.KvStore;
import app.util.PrefsUtils;

import app.rx.ThreadUtils;
import app.rx.SchedulerUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields, so the only state these helpers share is the ApiService singleton and the
 * preferences written by the startup callbacks.
 */
public class ApiCalls {
    /**
     * Sends nothing when no device token is cached under "umDeviceToken", because
     * TextUtils.isEmpty treats both null and "" as empty. The phone brand from Build.BRAND goes
     * along with the token.
     */
    public static void uploadDeviceToken() {
        String deviceToken = KvStore.getCachedString("umDeviceToken");
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        String mobileName = Build.BRAND;
        // The callback is built on the application context because no screen is involved. Both
        // handlers are empty, so the outcome of the upload is dropped.
        ApiClient.getInstance().uploadDeviceToken(1, deviceToken, mobileName)
                .subscribeOn(SchedulerUtils.defaultScheduler())
                .observeOn(SchedulerUtils.defaultScheduler())
                .subscribe(new ApiCallback(AppContextHolder.getContext(), false) {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {

                    }
                });
    }

    /**
     * Each wrapper from here on follows one shape: ApiService call, then compose with the
     * transformer ThreadUtils builds for the given context, then subscribe with the caller's
     * callback, which receives the result.
     */
    public static void setLocationReminder(Context context, LocationSetReminderRequest request,
                                           ApiCallback<LocationReminder> callback) {
        ApiClient.getInstance().setLocationReminder(request)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void fetchRefund(Context context, long orderId, long refundId, ApiCallback<RefundData> callback) {
        ApiClient.getInstance().getRefund(orderId, refundId)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void fetchReminderList(Context context, int pageId, ApiCallback<List<LocationReminder>> callback) {
        ApiClient.getInstance().getReminderPage(pageId)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void findOrder(Context context, String orderCode, ApiCallback<FindOrderData> callback) {
        ApiClient.getInstance().findOrder(orderCode)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    /**
     * The raw list is wrapped in an OfflineUpLocationLogRequest before it is sent. The callback is
     * untyped, so it receives the response as a plain Object.
     */
    public static void uploadOfflineLocations(Context context, List<LocationSocketUp> list, ApiCallback callback) {
        ApiClient.getInstance().uploadOfflineLocations(new OfflineUpLocationLogRequest(list))
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    /**
     * 充值
     */
    public static void buyVip(Context context, BuyVipRequest buyVipRequest, ApiCallback<BuyVipWebData> apiCallback) {
        ApiClient.getInstance().buyVip(buyVipRequest)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(apiCallback);
    }

    public static void fetchRemindMessages(Context context, int pageId, ApiCallback<List<RemindMessage>> callback) {
        ApiClient.getInstance().getRemindMessages(pageId)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void fetchCareList(Context context, ApiCallback<ListCareData> callback) {
        ApiClient.getInstance().getCareList()
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void fetchByToken(Context context, String token, ApiCallback callback) {
        ApiClient.getInstance().getByToken(token)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    /**
     * The page size is fixed at 10 here, so callers choose only the page.
     */
    public static void fetchOrderList(Context context, int pageId, ApiCallback<UserOrderListResponse> callback) {
        ApiClient.getInstance().getOrderList(pageId, 10)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void addSosUser(Context context, String phone_number, String nickname, ApiCallback callback) {
        ApiClient.getInstance().addSosUser(new AddSOSUserRequest(phone_number, nickname))
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    /**
     * Needs an RxAppCompatActivity, not a plain Context, so only such an activity can call it.
     * closeAccount, login, fetchPhoneInfo and fetchVersionInfo have the same requirement.
     */
    public static void sendPhoneCode(RxAppCompatActivity context, String phone, ApiCallback<PhoneCode> callback) {
        ApiClient.getInstance().sendCode(new SendCodeRequest(phone))
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    /**
     * Takes no context, so the work and the subscriber's handlers both run on
     * SchedulerUtils.defaultScheduler(), not on a scheduler chosen from a caller context.
     */
    public static void fetchUserInfo(ApiCallback<UserInfor> subscriber) {
        ApiClient.getInstance().getUserInfo()
                .subscribeOn(SchedulerUtils.defaultScheduler())
                .observeOn(SchedulerUtils.defaultScheduler())
                .subscribe(subscriber);
    }

    public static void closeAccount(RxAppCompatActivity context, ApiCallback callback) {
        ApiClient.getInstance().closeAccount()
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    /**
     * Builds a multipart form with one part per image path, followed by three text fields. For
     * example, two paths give images[0] and images[1], then order_id, refund_desc and
     * refund_reason, which makes five parts. An empty list gives just the three text parts.
     */
    public static void submitRefund(Context context, long orderId, List<String> images, String refundDesc, String refundReason, ApiCallback<RefundData> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        RequestBody fileBody;
        File file;
        for (int i = 0; i < images.size(); i++) {
            file = new File(images.get(i));
            fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("images[" + i + "]", file.getName(), fileBody);
        }

        // Concatenating with "" turns the long into its decimal text, so 42 becomes "42".
        builder.addFormDataPart("order_id", "" + orderId);
        builder.addFormDataPart("refund_desc", refundDesc);
        builder.addFormDataPart("refund_reason", refundReason);

        MultipartBody requestBody = builder.build();
        // The built body is used only to get its part list, which is passed to applyRefund. Each
        // part keeps the Content-Disposition header that addFormDataPart gave it, so field names
        // and file names travel with it.
        List<MultipartBody.Part> parts = requestBody.parts();
        ApiClient.getInstance().applyRefund(parts)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void fetchSosContacts(Context context, ApiCallback<List<SOSContacts>> callback) {
        ApiClient.getInstance().getSosContacts()
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    /**
     * The callback comes before the id in this signature, unlike the other wrappers, so check the
     * argument order at call sites.
     */
    public static void fetchById(Context context, ApiCallback callback, int careUid) {
        ApiClient.getInstance().getById(careUid)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void fetchPage(Context context, int pageId, int pageSize, ApiCallback callback) {
        ApiClient.getInstance().getPage(pageId, pageSize)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    /**
     * 发送操作消息
     */
    public static void sendActionMessage(Context context, ActionMessageRequest actionMessageRequest, ApiCallback callback) {
        ApiClient.getInstance()
                .sendActionMessage(actionMessageRequest)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    /**
     * The time window and the paging values go through unchanged. This helper does not check that
     * startTime is before endTime or that the page values are positive.
     */
    public static void fetchLocationLog(Context context, int careUid, long startTime, long endTime, int pageId, int pageSize, ApiCallback<GetLocationLogResponse> callback) {
        ApiClient.getInstance().getLocationLog(careUid, startTime, endTime, pageId, pageSize)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void editCareUser(Context context, int uid, String remarkName, ApiCallback callback) {
        ApiClient.getInstance().editCareUser(new EditCareUserRequest(uid, remarkName))
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void deleteSosUser(Context context, int uid, ApiCallback callback) {
        ApiClient.getInstance().deleteSosUser(new DelSOSUserRequest(uid))
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void deleteCareUser(Context context, int uid, ApiCallback callback) {
        ApiClient.getInstance().deleteCareUser(new DelCareUserRequest(uid))
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void login(RxAppCompatActivity context, LoginRequest loginRequest, ApiCallback<UserInfor> callback) {
        ApiClient.getInstance().login(loginRequest)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void fetchPhoneInfo(RxAppCompatActivity context, String number, ApiCallback callback) {
        ApiClient.getInstance().queryPhone(new PhoneRequest(number))
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void sendSos(Context context, ApiCallback callback) {
        ApiClient.getInstance().sendSos()
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    /**
     * The first four arguments are fixed literals rather than values read from AppInfoUtils. Only
     * the device id depends on the caller's context.
     */
    public static void fetchVersionInfo(RxAppCompatActivity context, ApiCallback callback) {
        ApiClient.getInstance().checkVersion("0004", "1.5.7", 60, 1, AppContextHolder.getDeviceId(context))
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void fetchMessages(Context context, int pageId, ApiCallback<ListMessageResponse> callback) {
        ApiClient.getInstance().getMessages(pageId)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    public static void fetchLocationReminders(Context context, ApiCallback<List<LocationReminder>> callback) {
        ApiClient.getInstance().getLocationReminders()
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    /**
     * On success the whole AppConfigBean is posted to the default EventBus, so any subscriber
     * registered for that type receives it, and then the friend status is refreshed through the
     * application instance. On failure the error is only logged.
     */
    public static void fetchAppConfig() {
        ApiCallback<AppConfigBean> apiCallback = new ApiCallback<AppConfigBean>(AppContextHolder.getContext(), false) {
            @Override
            public void onSuccess(AppConfigBean response) {
                Log.d("dev_RequestUtils=", response.info);
                EventBus.getDefault().post(response);
                FriendStatusUtils.updateStatus(IApplication.getInstance());

            }

            @Override
            public void onFailure(Throwable t, String errorMsg) {
                Log.d("dev_RequestUtils=", "onFailure===" + errorMsg);
            }
        };

        // Both subscribeOn calls name the same scheduler, so the request runs on the default
        // scheduler either way.
        ApiClient.getInstance()
                .getAppConfig(4)
                .subscribeOn(SchedulerUtils.defaultScheduler())
                .observeOn(SchedulerUtils.defaultScheduler())
                .subscribeOn(SchedulerUtils.defaultScheduler())
                .subscribe(apiCallback);
    }

    public static void fetchAppConfigs(Context context, String type, ApiCallback<List<AppConfigBean>> callback) {
        ApiClient.getInstance().getAppConfigs(type)
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(callback);
    }

    /**
     * An AsyncTask: doInBackground gets the network IP off the main thread, and onPostExecute
     * receives that value on the main thread. As with any AsyncTask, a single instance can be
     * executed only once.
     */
    public static class StartupTasks extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String... strings) {
            return AppContextHolder.getNetIp();
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // When no IP comes back, nothing is stored and none of the three config requests
            // start, even though only loadAppPermission uses the IP.
            if (result != null) {
                // 储存 net ip
                PrefsUtils.put(AppContextHolder.getContext(), "net_ip", result);
                // 加载权限信息
                loadAppPermission(result);
                // Fetches the advert settings and writes them to preferences. No advert data is
                // sent up.
                uploadAdvertConfig();
                // 加载付费按钮信息
                loadPayButtonInfo();

            }
        }

        /**
         * The channel string must parse as an int. Otherwise Integer.parseInt throws
         * NumberFormatException before any request is built.
         */
        public static void uploadAdvertConfig() {
            int from = Integer.parseInt(AppInfoUtils.getChannel());
            String version_name = AppInfoUtils.getVersionName(AppContextHolder.getContext());
            int version_code = AppInfoUtils.getVersionCode(AppContextHolder.getContext());
            Log.d("postAppAdvertConfig===", "from=" + from + "--versionName=" + version_name + "--versionCode=" + version_code);

            ApiCallback<List<AdvertBean>> callback = new ApiCallback<List<AdvertBean>>(AppContextHolder.getContext(), false) {
                @Override
                public void onSuccess(List<AdvertBean> advertBeans) {
                    // Every pass writes the same five keys, so after the loop the preferences hold
                    // only the last bean's values. For example, with three beans the stored id,
                    // name, open_first_time, status and type all come from the third. An empty
                    // list or null writes nothing and leaves earlier values in place.
                    if (advertBeans != null) {
                        Log.d("onSuccess===", "" + advertBeans.size());
                        for (int i = 0; i < advertBeans.size(); i++) {
                            Log.d("ADVERT_STATUS===", "" + advertBeans.get(i).getStatus());
                            PrefsUtils.put(AppContextHolder.getContext(), "id", advertBeans.get(i).getId());
                            PrefsUtils.put(AppContextHolder.getContext(), "name", advertBeans.get(i).getName());
                            PrefsUtils.put(AppContextHolder.getContext(), "open_first_time", advertBeans.get(i).getOpen_first_time());
                            PrefsUtils.put(AppContextHolder.getContext(), "status", advertBeans.get(i).getStatus());
                            PrefsUtils.put(AppContextHolder.getContext(), "type", advertBeans.get(i).getType());
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t, String errorMsg) {
                    Log.e("onFailure===", errorMsg);
                }
            };

            // Concatenating with "" turns a null version name into the text "null" rather than
            // passing null.
            ApiClient.getInstance().getAdvertConfig("" + version_name, version_code, from, 1, 1, "0004")
                    .observeOn(SchedulerUtils.defaultScheduler())
                    .subscribeOn(SchedulerUtils.defaultScheduler())
                    .subscribe(callback);
        }

        /**
         * Here the channel is passed as a string, without the int parse that uploadAdvertConfig
         * needs.
         */
        public static void loadPayButtonInfo() {
            String versionName = AppInfoUtils.getVersionName(AppContextHolder.getContext());
            int versionCode = AppInfoUtils.getVersionCode(AppContextHolder.getContext());
            String from = AppInfoUtils.getChannel();

            ApiCallback<PayBtnInfoBean> apiCallback = new ApiCallback<PayBtnInfoBean>(AppContextHolder.getContext(), false) {
                @Override
                public void onSuccess(PayBtnInfoBean response) {
                    Log.d("postGetAppPermission===", "onSuccess==" + response.toString());
                    // The server's status value is stored as it is under pay_btn_show.
                    PrefsUtils.put(AppContextHolder.getContext(), "pay_btn_show", response.getStatus());
                }

                @Override
                public void onFailure(Throwable t, String errorMsg) {
                    Log.d("postGetAppPermission===", "errorMsg==" + errorMsg);
                    // On failure 2 is written, so pay_btn_show holds a value after either outcome.
                    PrefsUtils.put(AppContextHolder.getContext(), "pay_btn_show", 2);
                }
            };

            ApiClient.getInstance().getPayButtonInfo(from, versionName, versionCode, "0004")
                    .observeOn(SchedulerUtils.defaultScheduler())
                    .subscribeOn(SchedulerUtils.defaultScheduler())
                    .subscribe(apiCallback);
        }

        /**
         * netIp is the network IP from doInBackground and is sent with the permission request.
         */
        public static void loadAppPermission(String netIp) {

            // Success rewrites every permission key, while failure resets only vipFree and leaves
            // the others as they were before.
            String from = AppInfoUtils.getChannel();
            String versionName = AppInfoUtils.getVersionName(AppContextHolder.getContext());
            int versionCode = AppInfoUtils.getVersionCode(AppContextHolder.getContext());

            ApiCallback<AppPermission> appPermissionApiCallback = new ApiCallback<AppPermission>(AppContextHolder.getContext(), false) {
                @Override
                public void onSuccess(AppPermission response) {
                    Log.d("postGetAppPermission===", "onSuccess==" + response.toString());
                    // vipFree is true only when the status equals 2. Any other status, for example
                    // 1, stores false.
                    PrefsUtils.put(AppContextHolder.getContext(), "vipFree", response.getStatus() == 2);
                    // pay_view_status is read directly as a field rather than through a getter.
                    // Each of these flags is stored as true only when its value is exactly 1, so
                    // 0, 2 or any other value gives false.
                    PrefsUtils.put(AppContextHolder.getContext(), "paySuccessViewOpen", response.pay_view_status == 1);
                    PrefsUtils.put(AppContextHolder.getContext(), "kefu_view_status", response.getKefu_view_status() == 1);
                    PrefsUtils.put(AppContextHolder.getContext(), "order_view_status", response.getOrder_view_status() == 1);
                    PrefsUtils.put(AppContextHolder.getContext(), "refund_view_status", response.getRefund_view_status() == 1);
                    PrefsUtils.put(AppContextHolder.getContext(), "problem_view_status", response.getProblem_view_status() == 1);
                    PrefsUtils.put(AppContextHolder.getContext(), "attention_view_status", response.getAttention_view_status() == 1);
                    PrefsUtils.put(AppContextHolder.getContext(), "custom_view_status", response.getCustom_view_status() == 1);
                    PrefsUtils.put(AppContextHolder.getContext(), "wechat_view_status", response.getWechat_view_status() == 1);
                    PrefsUtils.put(AppContextHolder.getContext(), "qq_view_status", response.getQq_view_status() == 1);

                    PrefsUtils.put(AppContextHolder.getContext(), "use_view_status", response.getUse_view_status() == 1);
                    PrefsUtils.put(AppContextHolder.getContext(), "login_view_status", response.getLogin_view_status() == 1);
                    PrefsUtils.put(AppContextHolder.getContext(), "invite_view_status", response.getInvite_view_status() == 1);
                    PrefsUtils.put(AppContextHolder.getContext(), "coupon_view_status", response.getCoupon_view_status() == 1);
                    // The value under importance_view_status comes from the friend view flag.
                    // Readers of this preference must use this key, not a friend-named one.
                    PrefsUtils.put(AppContextHolder.getContext(), "importance_view_status", response.getFriend_view_status() == 1);

                    Gson gson = new Gson();
                    // The text object is stored as a JSON string so it can sit in one preference.
                    // If getText() returns null, Gson writes the text "null".
                    String json = gson.toJson(response.getText());

                    PrefsUtils.put(AppContextHolder.getContext(), "importance_dialog", json);
                }

                @Override
                public void onFailure(Throwable t, String errorMsg) {
                    Log.d("postGetAppPermission===", "errorMsg==" + errorMsg);
                    // Clearing vipFree on failure means a failed request never leaves the free-VIP
                    // flag set to true.
                    PrefsUtils.put(AppContextHolder.getContext(), "vipFree", false);
                }
            };
            ApiClient.getInstance().getAppPermission(netIp, from, versionName, versionCode)
                    .observeOn(SchedulerUtils.defaultScheduler())
                    .subscribeOn(SchedulerUtils.defaultScheduler())
                    .subscribe(appPermissionApiCallback);
        }
    }
}
