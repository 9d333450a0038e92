/*
 * Builds and caches a Retrofit API client whose requests all pass through a signing interceptor
 * bound to one payload string. getClient reuses the cached client while the payload matches the
 * last one. Otherwise it rebuilds Retrofit and the client interface around a new AuthInterceptor,
 * keeping the logging interceptor, OkHttp builder and Gson across rebuilds. Each provider from
 * newInstance keeps its own cache, and the synchronized getClient guards that state per instance.
 */
package app.evravo.network;

import apps.driefcasefordoctors.com.APICalling.APIClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClientProvider {

    private APIClient apiClient;
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient.Builder clientBuilder;
    private Gson gson;
    private Retrofit retrofit;
    private String cachedPayload;

    private ApiClientProvider() {

    }


    public static ApiClientProvider newInstance() {
        return new ApiClientProvider();
    }


    public final synchronized APIClient getClient(String payload) {
        // Null-safe match against the last payload: getClient("a") twice returns the same client,
        // while getClient("b") or getClient(null) afterwards rebuilds it.
        if (apiClient != null && (payload == null ? cachedPayload == null : payload.equals(cachedPayload))) {
            return apiClient;
        }
        retrofit = null;
        apiClient = null;
        cachedPayload = payload;
        if (loggingInterceptor == null) {
            loggingInterceptor = new HttpLoggingInterceptor();
        }
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        AuthInterceptor hmacSnsSigningInterceptor = new AuthInterceptor(payload);

        if (clientBuilder == null) {
            clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        }

        // The builder is reused across rebuilds, so clearing is what drops the previous payload's
        // AuthInterceptor; without it, every earlier signer would stay in the chain and run too.
        clientBuilder.interceptors().clear();
        // OkHttp runs application interceptors in insertion order, so adding the signer before
        // logging means the logged headers include the signing headers.
        clientBuilder.interceptors().add(hmacSnsSigningInterceptor);

        clientBuilder.interceptors().add(loggingInterceptor);

        OkHttpClient client = clientBuilder.build();
        if (gson == null) {
            gson = new GsonBuilder().setLenient().create();
        }
        if (retrofit == null) {
            // The base URL comes from a system property with a fixed default; the scalars
            // converter is registered before Gson so String bodies are converted as plain text.
            retrofit = new Retrofit.Builder().baseUrl(System.getProperty("driefcase.api.host", "https://api.example/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    // add client
                    .client(client)
                    .build();
        }
        // Create Api instance
        if (apiClient == null) {
            apiClient = retrofit.create(APIClient.class);
        }


        return apiClient;
    }



}
