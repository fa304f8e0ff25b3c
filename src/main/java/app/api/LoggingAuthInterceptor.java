/*
 * OkHttp interceptor that logs each request's URL and body, adds Authorization, product, channel
 * and version headers, and then logs the reply. The token is taken from KvStore first; otherwise
 * it falls back to the logged-in user's token, which is then cached. A token returned in a
 * response Authorization header replaces the cached one for later requests. Because logging reads
 * the response body into a string, the response is rebuilt from that string so later readers still
 * get a body.
 */
package app.api;

import android.text.TextUtils;

import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;

import java.io.IOException;
import java.nio.charset.Charset;

import app.util.AppContextHolder;
import app.util.AppInfoUtils;
import app.util.CryptoUtils;
import app.util.KvStore;
import app.util.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingAuthInterceptor implements Interceptor {

    public final Charset charset;


    public LoggingAuthInterceptor() {
        // This UTF-8 charset is used when the request body has no content type or its content type
        // names no charset.
        this.charset = Charset.forName("UTF-8");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        RequestBody requestBody = request.body();
        Buffer requestBuffer = new Buffer();
        Charset charset = this.charset;
        // A request without a body, such as a GET, logs an empty body.
        if (requestBody != null) {
            requestBody.writeTo(requestBuffer);
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(this.charset);
            }
        }
        Logger.info("LogInterceptor", "request url" + ":" + request.url());
        Logger.info("LogInterceptor", "request body" + ":" + requestBuffer.readString(charset));


        String token = KvStore.getCachedString("token");
        if (TextUtils.isEmpty(token)){
            UserInfor user = IApplication.getInstance().getUserInfor();
            if (user != null && !TextUtils.isEmpty(user.getToken())){
                token = user.getToken();
                KvStore.cacheString("token", token);
            }
        }
        // "abc" becomes "Bearer abc", while a cached "Bearer abc" is left as it is. A null token
        // stays null and is sent as an empty header.
        if (token != null && !token.contains("Bearer")){
            token = "Bearer " + token;
        }
        // Only whether a token exists is logged; its value is masked.
        Logger.info("LogInterceptor", "token" + " :" + (TextUtils.isEmpty(token) ? "" : "***"));
        String appVersionName = AppInfoUtils.getVersionName(AppContextHolder.getContext());
        String channel = AppInfoUtils.getChannel();
        Response response = chain.proceed(request.newBuilder()
                .addHeader("Authorization", TextUtils.isEmpty(token) ? "" : token)
                .addHeader("product-id", "0004")
                .addHeader("channel", TextUtils.isEmpty(channel) ? "" : channel)
                .addHeader("version-name", TextUtils.isEmpty(appVersionName) ? "" : appVersionName)
                .addHeader("version-code", AppInfoUtils.getVersionCode(AppContextHolder.getContext()) + "")
                .build());

        // Keep a token sent back by the server
        String newToken = response.header("Authorization");
        // The server's value is cached as received; if it lacks "Bearer", the prefix is added on
        // the next request.
        if (!TextUtils.isEmpty(newToken)) {
            KvStore.cacheString("token", newToken);
        }

        ResponseBody responseBody = response.body();
        MediaType mediaType = responseBody.contentType();
        // string() consumes the body, which can be read only once, so the text passed through
        // decodeUnicodeEscapes becomes the body that downstream parsers see.
        String responseBodyStr = CryptoUtils.decodeUnicodeEscapes(responseBody.string());

        // A reply without a Content-Type logs its media type as null and is passed on without one.
        Logger.infoWithTag("LogInterceptor", "response body" + ":" + responseBodyStr + " mediaType:" + mediaType);
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, responseBodyStr))
                .build();
    }
}
