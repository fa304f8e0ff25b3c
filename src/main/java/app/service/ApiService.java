package app.service;

import com.ck.location.bean.AdvertBean;
import com.ck.location.bean.AppConfigBean;
import com.ck.location.bean.AppPermission;
import com.ck.location.bean.BuyVipWebData;
import com.ck.location.bean.FindOrderData;
import com.ck.location.bean.FriendRemoveBean;
import com.ck.location.bean.LocationReminder;
import com.ck.location.bean.PayBtnInfoBean;
import com.ck.location.bean.PhoneCode;
import com.ck.location.bean.RefundData;
import com.ck.location.bean.RemindMessage;
import com.ck.location.bean.SOSContacts;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.VipInfo;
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
import com.ck.location.bean.response.Response;
import com.ck.location.bean.response.UserOrderListResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The server calls, built by ApiClient.createService(). Every call is a POST, because
 * LoggingAuthInterceptor reads every request body; a call without arguments sends an empty body.
 */
public interface ApiService {

    // ---- user ----

    @POST("api/user/sendCode")
    Observable<Response<PhoneCode>> sendCode(@Body SendCodeRequest request);

    /**
     * The paths have no leading slash, so Retrofit resolves them under the base URL's path, which
     * must end in "/".
     */
    @POST("api/user/login")
    Observable<Response<UserInfor>> login(@Body LoginRequest request);

    /**
     * Calls without parameters still POST, sending an empty body.
     */
    @POST("api/user/info")
    Observable<Response<UserInfor>> getUserInfo();

    @FormUrlEncoded
    @POST("api/user/byToken")
    Observable<Response<Object>> getByToken(@Field("token") String token);

    /**
     * The int type is always sent. A null device_token or mobile_name is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/user/deviceToken")
    Observable<Response<Object>> uploadDeviceToken(@Field("type") int type, @Field("device_token") String deviceToken,
                                                   @Field("mobile_name") String mobileName);

    @POST("api/user/close")
    Observable<Response<Object>> closeAccount();

    @POST("api/user/queryPhone")
    Observable<Response<Object>> queryPhone(@Body PhoneRequest request);

    // ---- care friends ----

    @POST("api/care/addByPhone")
    Observable<Response<Object>> addByPhone(@Body PhoneRequest request);

    @POST("api/care/list")
    Observable<Response<ListCareData>> getCareList();

    @POST("api/care/edit")
    Observable<Response<Object>> editCareUser(@Body EditCareUserRequest request);

    @POST("api/care/delete")
    Observable<Response<Object>> deleteCareUser(@Body DelCareUserRequest request);

    /**
     * Returns a FriendRemoveBean for the given id.
     */
    @FormUrlEncoded
    @POST("api/care/byId")
    Observable<Response<FriendRemoveBean>> getById(@Field("id") int id);

    /**
     * page_id and page_size are sent as given. Nothing here bounds them.
     */
    @FormUrlEncoded
    @POST("api/care/page")
    Observable<Response<Object>> getPage(@Field("page_id") int pageId, @Field("page_size") int pageSize);

    // ---- locations ----

    @POST("api/location/upload")
    Observable<Response<Object>> uploadOfflineLocations(@Body OfflineUpLocationLogRequest request);

    /**
     * care_uid picks whose log is read. The time range and paging go along unchanged.
     */
    @FormUrlEncoded
    @POST("api/location/log")
    Observable<Response<GetLocationLogResponse>> getLocationLog(@Field("care_uid") int careUid, @Field("start_time") long startTime, @Field("end_time") long endTime,
                                                                  @Field("page_id") int pageId, @Field("page_size") int pageSize);

    // ---- reminders and messages ----

    @POST("api/reminder/set")
    Observable<Response<LocationReminder>> setLocationReminder(@Body LocationSetReminderRequest request);

    /**
     * Paged by page_id alone. getLocationReminders below fetches without paging.
     */
    @FormUrlEncoded
    @POST("api/reminder/page")
    Observable<Response<List<LocationReminder>>> getReminderPage(@Field("page_id") int pageId);

    @POST("api/reminder/list")
    Observable<Response<List<LocationReminder>>> getLocationReminders();

    @FormUrlEncoded
    @POST("api/reminder/messages")
    Observable<Response<List<RemindMessage>>> getRemindMessages(@Field("page_id") int pageId);

    @FormUrlEncoded
    @POST("api/message/list")
    Observable<Response<ListMessageResponse>> getMessages(@Field("page_id") int pageId);

    @POST("api/message/action")
    Observable<Response<Object>> sendActionMessage(@Body ActionMessageRequest request);

    // ---- SOS ----

    @POST("api/sos/contacts")
    Observable<Response<List<SOSContacts>>> getSosContacts();

    @POST("api/sos/add")
    Observable<Response<SOSContacts>> addSosUser(@Body AddSOSUserRequest request);

    @POST("api/sos/delete")
    Observable<Response<Object>> deleteSosUser(@Body DelSOSUserRequest request);

    @POST("api/sos/send")
    Observable<Response<Object>> sendSos();

    // ---- VIP, orders and refunds ----

    /** The VIP product list. */
    @FormUrlEncoded
    @POST("api/vip/products")
    Observable<Response<List<VipInfo>>> checkVersion(@Field("product_id") String productId, @Field("version_name") String versionName,
                                                     @Field("version_code") int versionCode, @Field("platform") int platform,
                                                     @Field("device_id") String deviceId);

    /**
     * Sends the BuyVipRequest as the body and answers with BuyVipWebData.
     */
    @POST("api/order/buy")
    Observable<Response<BuyVipWebData>> buyVip(@Body BuyVipRequest request);

    @FormUrlEncoded
    @POST("api/order/find")
    Observable<Response<FindOrderData>> findOrder(@Field("order_no") String orderNo);

    @FormUrlEncoded
    @POST("api/order/list")
    Observable<Response<UserOrderListResponse>> getOrderList(@Field("page_id") int pageId, @Field("page_size") int pageSize);

    /**
     * The caller builds every part, text fields and voucher image alike. They are sent in list
     * order.
     */
    @Multipart
    @POST("api/refund/apply")
    Observable<Response<RefundData>> applyRefund(@Part List<MultipartBody.Part> parts);

    /**
     * Both ids are longs, unlike the int ids of the care calls.
     */
    @FormUrlEncoded
    @POST("api/refund/get")
    Observable<Response<RefundData>> getRefund(@Field("order_id") long orderId, @Field("refund_id") long refundId);

    // ---- app settings ----

    @FormUrlEncoded
    @POST("api/config/get")
    Observable<Response<AppConfigBean>> getAppConfig(@Field("type") int type);

    /**
     * type is a String here but an int in getAppConfig. In a form both go out as text, so type 3
     * is "type=3" either way.
     */
    @FormUrlEncoded
    @POST("api/config/list")
    Observable<Response<List<AppConfigBean>>> getAppConfigs(@Field("type") String type);

    @FormUrlEncoded
    @POST("api/config/advert")
    Observable<Response<List<AdvertBean>>> getAdvertConfig(@Field("version_name") String versionName, @Field("version_code") int versionCode,
                                                           @Field("from") int from, @Field("position") int position,
                                                           @Field("platform") int platform, @Field("product_id") String productId);

    /**
     * from is a String here but an int in getAdvertConfig. In a form both go out as text.
     */
    @FormUrlEncoded
    @POST("api/config/payButton")
    Observable<Response<PayBtnInfoBean>> getPayButtonInfo(@Field("from") String from, @Field("version_name") String versionName,
                                                          @Field("version_code") int versionCode, @Field("product_id") String productId);

    /**
     * A null net_ip or from is left out of the form. The version code is always sent.
     */
    @FormUrlEncoded
    @POST("api/config/permission")
    Observable<Response<AppPermission>> getAppPermission(@Field("net_ip") String netIp, @Field("from") String from,
                                                         @Field("version_name") String versionName, @Field("version_code") int versionCode);
}
