/*
 * Runs LoggingAuthInterceptor in a real OkHttpClient whose second interceptor plays the server.
 * That interceptor records the request it receives and answers 200 with a fixed JSON body and,
 * optionally, an Authorization header. The tests check the headers added on the way out, what gets
 * cached as the token on the way back, and the body handed to the caller. The token lives in
 * KvStore, so each test sets or clears it before calling.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.KvStore;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The interceptor ApiClient puts on every call, in front of a server that answers in place. */
@RunWith(RobolectricTestRunner.class)
public class LoggingAuthInterceptorTest {

    /**
     * The request as LoggingAuthInterceptor passed it on, captured by the answering interceptor.
     */
    Request sent;

    /** Sends one POST through the interceptor; the "server" answers with the given Authorization header. */
    String call(String authorizationBack) throws Exception {
        return call(authorizationBack, new Request.Builder().url("http://127.0.0.1/api/care/list")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build(), MediaType.parse("application/json"));
    }

    /** Sends the request through the interceptor; the reply carries the given media type (null: no Content-Type). */
    String call(String authorizationBack, Request request, MediaType replyType) throws Exception {
        // Interceptors run in the order they are added, so the lambda sees the request after
        // LoggingAuthInterceptor and its reply goes back through it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LoggingAuthInterceptor())
                .addInterceptor(chain -> {
                    sent = chain.request();
                    Response.Builder response = new Response.Builder()
                            .request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(replyType, "{\"code\":200,\"msg\":\"\\u6210\\u529f\"}"));
                    if (authorizationBack != null) {
                        response.header("Authorization", authorizationBack);
                    }
                    return response.build();
                })
                .build();
        // try-with-resources closes the response once the body has been read.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void addsAuthAndAppHeadersAndKeepsTheTokenAResponseReturns() throws Exception {
        KvStore.cacheString("token", "t1");
        String body = call("Bearer t2");

        // On the way out the cached token t1 is sent with a Bearer prefix; on the way back the
        // reply's header value is cached whole, Bearer prefix included.
        assertEquals("Bearer t1", sent.header("Authorization"));
        assertEquals("0004", sent.header("product-id"));
        // version-code must be sent exactly once.
        assertEquals(1, sent.headers("version-code").size());
        assertEquals("Bearer t2", KvStore.getCachedString("token"));
        assertEquals("{\"code\":200,\"msg\":\"成功\"}", body);
    }

    /** A GET has no body and a reply may have no Content-Type: both pass through, with the auth header. */
    @Test
    public void bodilessRequestAndUntypedReplyPassThrough() throws Exception {
        KvStore.cacheString("token", "t1");
        String body = call(null, new Request.Builder().url("http://127.0.0.1/api/care/list").get().build(), null);

        assertEquals("Bearer t1", sent.header("Authorization"));
        assertEquals("{\"code\":200,\"msg\":\"成功\"}", body);
    }

    @Test
    public void withoutAStoredTokenUsesAndStoresTheUsersOrSendsNone() throws Exception {
        // With no stored token and no user, the Authorization header is still present but empty.
        IApplication.getInstance().setUserInfor(null);
        call(null);
        assertEquals("", sent.header("Authorization"));

        UserInfor user = new UserInfor();
        user.setToken("u1");
        IApplication.getInstance().setUserInfor(user);
        // With a user but no cached token, the user's token is sent and then cached for later
        // calls.
        KvStore.removeCached("token");
        call(null);
        assertEquals("Bearer u1", sent.header("Authorization"));
        assertEquals("u1", KvStore.getCachedString("token"));
    }
}
