/*
 * Builds the one ApiService that ApiCalls uses. An OkHttp client with 30-second connect, read and
 * write timeouts and two interceptors is handed to Retrofit, which uses RxJava2 call adapters and
 * Gson conversion. getInstance creates the service on first use, using a null check, a lock, then
 * a second null check.
 */
package app.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.service.ApiService;

public class ApiClient {

    /**
     * Stays null until the first getInstance call. It is public, so other code can read or replace
     * it directly.
     */
    public static ApiService service;

    public static ApiService getInstance() {
        if (service == null) {
            synchronized (ApiClient.class) {
                if (service == null) {
                    service = new ApiClient().createService();
                }
            }
        }
        return service;
    }

    public ApiService createService() {
        OkHttpClient okHttpClient = createHttpClient();

        Retrofit retrofit = createRetrofit(okHttpClient);

        return retrofit.create(ApiService.class);
    }

    public final OkHttpClient createHttpClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        return new OkHttpClient()
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new LoggingAuthInterceptor())
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .build();
    }

    public final Retrofit createRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(System.getProperty("location.api.url", "https://location.example"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
