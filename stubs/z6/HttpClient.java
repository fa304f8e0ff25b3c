// Stand-in for the "LBStat" statistics SDK util package z6 (not served by any registry): HTTP GET client.
// No statistics service here: every request answers onFailure.
package z6;

import java.io.IOException;

public class HttpClient {
    public interface HttpCallback<T> {
        void onSuccess(T response);

        void onFailure(Exception e);
    }

    public static void get(String url, HttpCallback<String> callback) {
        if (callback != null) {
            callback.onFailure(new IOException("statistics service is not available: " + url));
        }
    }
}
