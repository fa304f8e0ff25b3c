package testsupport;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import app.api.ApiClient;
import app.util.CryptoUtils;
import app.util.JsonUtils;
import app.util.KvStore;
import app.util.TimeFormat;
import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;
import com.ck.location.bean.request.LoginRequest;
import com.ck.location.bean.request.SendCodeRequest;
import server.StubServer;

/** Starts the backend stand-in for a test and points the app at it; waits for the app's async work. */
public final class Backend {

    private Backend() {}

    public static StubServer start() throws Exception {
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
        LoginRequest request = new LoginRequest();
        request.setCode(server.lastCode(phone));
        request.setUser_type(1);
        request.setName(phone);
        request.setType(2);
        String currentTime = TimeFormat.nowCompactStamp();
        request.setCurrent_time(currentTime);
        request.setSign(CryptoUtils.md5("current_time=" + currentTime + "&mobile_type=0&name=" + phone + "SIGN_SALT_PLACEHOLDER"));
        UserInfor user = ApiClient.getInstance().login(request).blockingFirst().getData();
        KvStore.cacheString("userInfor", JsonUtils.toJson(user));
        KvStore.cacheString("token", user.getToken());
        IApplication.getInstance().setUserInfor(user);
        return user;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
