package app.activation;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit client of the backend. The base URL is the system property
 * "bramelia.api.url", else {@link #baseUrl}; runs and tests point either at their server.
 */
public final class ApiClient {

    /** Used when the system property is not set. */
    public static String baseUrl = "http://127.0.0.1:8080/";

    private static Retrofit retrofit;

    private ApiClient() {
    }

    public static synchronized Retrofit getClient() {
        String url = System.getProperty("bramelia.api.url", baseUrl);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Answers reach the callbacks on the main thread, as the handlers touch views.
            retrofit = new Retrofit.Builder().baseUrl(url).client(client)
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
