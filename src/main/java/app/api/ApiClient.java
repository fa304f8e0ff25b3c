package app.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.adapter.CallAdapterFactory;
import app.service.ApiService;

public class ApiClient {

    /**
     * Created lazily by getInstance. The field is not volatile, so the double-checked lock depends
     * on other threads seeing the built service.
     */
    public static ApiService service;

    /**
     * Builds the service on first use; later calls return the same instance.
     */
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
        loggingInterceptor.d(HttpLoggingInterceptor.Level.BASIC);

        // Connect, read and write timeouts are each set to 30 seconds. The auth interceptor is
        // added before the logging one, so the log shows requests after it has run.
        return new OkHttpClient()
                .s()
                .e(30, TimeUnit.SECONDS)
                .c(30, TimeUnit.SECONDS)
                .h(30, TimeUnit.SECONDS)
                .a(new LoggingAuthInterceptor())
                .a(loggingInterceptor)
                .f(true)
                .b();
    }

    public final Retrofit createRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://location.example")
                .addCallAdapterFactory(CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
