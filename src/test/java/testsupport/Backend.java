package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.api.ApiCalls;
import app.api.ApiClient;
import app.care.CareFragment;
import app.location.AppPermissions;
import app.util.CryptoUtils;
import app.util.JsonUtils;
import app.util.KvStore;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import com.ck.location.app.service.HeartbeatService;
import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.request.BuyVipRequest;
import com.ck.location.bean.request.LoginRequest;
import com.ck.location.bean.request.SendCodeRequest;
import com.google.gson.JsonObject;
import csom.ckaa.location.R;
import server.StubServer;

/** Starts the backend stand-in for a test and points the app at it; waits for the app's async work. */
public final class Backend {

    private Backend() {}

    public static StubServer start() throws Exception {
        // Port 0 takes a free port for each test, so tests never share one.
        StubServer server = new StubServer(0).start().pointApp();
        ApiClient.service = null;
        return server;
    }

    /**
     * Signs a phone in by code against the stand-in, building the request and storing the user as
     * LoginActivity does (sign, KvStore "userInfor"/"token", IApplication.setUserInfor).
     */
    public static UserInfor login(StubServer server, String phone) {
        ApiClient.getInstance().sendCode(new SendCodeRequest(phone)).blockingFirst();
        // Uses LoginActivity's salt. Login2Activity's flow needs codeLogin with its own salt.
        LoginRequest request = codeLogin(phone, server.lastCode(phone), "SIGN_SALT_PLACEHOLDER");
        UserInfor user = ApiClient.getInstance().login(request).blockingFirst().getData();
        KvStore.cacheString("userInfor", JsonUtils.toJson(user));
        KvStore.cacheString("token", user.getToken());
        // Screens read the user from IApplication. The KvStore entries are what close-account is
        // expected to clear.
        IApplication.getInstance().setUserInfor(user);
        return user;
    }

    /** The code login request as LoginActivity (salt "SIGN_SALT_PLACEHOLDER") and Login2Activity ("YOUR_SIGN_SALT") build it. */
    public static LoginRequest codeLogin(String phone, String code, String salt) {
        LoginRequest request = new LoginRequest();
        request.setCode(code);
        request.setUser_type(1);
        request.setName(phone);
        request.setType(2);
        // Use one stamp for both current_time and the sign, or the sign will not match the sent
        // time.
        String currentTime = TimeFormat.nowCompactStamp();
        request.setCurrent_time(currentTime);
        // The salt is appended right after the phone with no separator, e.g.
        // "...&name=13800000001SIGN_SALT_PLACEHOLDER", then MD5 is taken.
        request.setSign(CryptoUtils.md5("current_time=" + currentTime + "&mobile_type=0&name=" + phone + salt));
        return request;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The 10 s limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // idleMainLooper runs only what is already due and never advances the clock. The sleep
            // gives network threads time to post their replies.
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Lets the app's timers run (100 ms steps of the main looper's clock) until the condition holds. */
    public static void until(BooleanSupplier condition) {
        waitFor(() -> {
            // Advancing the clock 100 ms per round lets delayed posts fire. With at least 20 ms of
            // sleep per round under the 10 s limit, that is at most about 500 rounds, or about 50
            // s of app time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The showing dialog of that class, or null. */
    public static <D extends Dialog> D shown(Class<D> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        return null;
    }

    /** Grants the permissions the app asks for at its start. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPermissions.PERMISSIONS);
    }

    /** A later run of the app (the first one only clears "firstLaunch"), permissions granted, the main screen's static state fresh. */
    public static void laterRun() {
        grantPermissions();
        // These statics are not reset between tests, so one test's loaded care list or VIP info
        // would leak into the next.
        CareFragment.careListLoaded = false;
        IApplication.vipInfo = null;
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "firstLaunch", false);
    }

    /** The start-up settings as LaunchActivity loads them from the server (importance_dialog is stored last). */
    public static void startupTasks() {
        new ApiCalls.StartupTasks().execute();
        // importance_dialog is stored last. Once it is no longer the default "", the other
        // start-up settings are there too.
        waitFor(() -> !"".equals(PrefsUtils.get(RuntimeEnvironment.getApplication(), "importance_dialog", "")));
    }

    /** a cares for b and b has agreed, set up on the stand-in as the two users' requests leave it; returns the care id. */
    public static long befriend(StubServer server, UserInfor a, UserInfor b) {
        // b's name is passed as the phone, which holds because login sets the name to the phone.
        server.store().addByPhone(a.getId(), b.getName());
        // Takes the first care entry, so the returned id is b's only if a had no cares before.
        long careId = ((JsonObject) server.store().getCareList(a.getId())).getAsJsonArray("care_user_info")
                .get(0).getAsJsonObject().get("id").getAsLong();
        server.store().sendActionMessage(b.getId(), careId, 1, 0, 1);
        return careId;
    }

    /** A VIP order of the signed-in user, made through the app's ApiClient.buyVip; paid only if the test marks it. */
    public static String order(StubServer server, int vipId, int payType, boolean paid) {
        BuyVipRequest request = new BuyVipRequest(vipId, payType);
        request.setVip_id(vipId);
        String orderNo = ApiClient.getInstance().buyVip(request).blockingFirst().getData().getOrder_no();
        // Unpaid orders stay unpaid, so a test can check the app's handling of them.
        if (paid) server.markPaid(orderNo);
        return orderNo;
    }

    /** The signed-in user buys a year VIP and the test (as the payment provider) marks it paid. */
    public static void payVip(StubServer server) {
        order(server, 3, 2, true);
    }

    /** Lays a list out on a 1080x1920 screen, so that its rows are attached. */
    public static RecyclerView layout(RecyclerView list) {
        // Exactly 1080x1920 px. Rows below that height are not attached, so names and clickRow see
        // only those that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The names (R.id.tv_name) of a laid-out list's rows. */
    public static List<String> names(RecyclerView list) {
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must contain an R.id.tv_name TextView, or this throws.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Clicks the row with that name. */
    public static void clickRow(RecyclerView list, String name) {
        int row = names(list).indexOf(name);
        // fail throws, so a missing name never reaches getChildAt(-1).
        if (row < 0) fail("no row " + name);
        list.getChildAt(row).performClick();
    }

    /** Asserts that the intent starts that activity, and returns it. */
    public static Intent assertOpens(Class<? extends Activity> type, Intent intent) {
        // An implicit intent has no component, and a null intent fails too; both throw
        // NullPointerException here instead of failing the assertion.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen the activity asked for last, asserting its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so following twice from one screen needs two
        // started screens.
        T screen = Robolectric.buildActivity(type, assertOpens(type, shadowOf(from).getNextStartedActivity())).setup().get();
        // Runs the new screen's posted start-up work once before the caller looks at it.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Starts HeartbeatService as the launcher does. */
    public static ServiceController<HeartbeatService> startHeartbeat() {
        return Robolectric.buildService(HeartbeatService.class).create().startCommand(0, 1);
    }

    /** Waits until the service's websocket to the stand-in is open. */
    public static void waitForSocket(ServiceController<HeartbeatService> heartbeat) {
        // webSocketClient is null until the service connects, so it is checked before isOpen.
        waitFor(() -> heartbeat.get().webSocketClient != null && heartbeat.get().webSocketClient.isOpen());
    }

    /** The device reports a GPS fix now. */
    public static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time so the app does not treat the fix as stale.
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        return location;
    }
}
