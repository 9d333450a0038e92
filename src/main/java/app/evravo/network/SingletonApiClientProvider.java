/*
 * Lazily creates one shared provider and, through it, one API client for a second base URL, read
 * from a system property with a fixed default. Unlike ApiClientProvider, it adds no signing
 * interceptor, so requests pass only through the logging interceptor. getClient builds Retrofit
 * and the client interface once and returns that same instance on later calls.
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

public final class SingletonApiClientProvider {

    /**
     * Package-visible, and assigned by getInstance on its first call.
     */
    static SingletonApiClientProvider instance;
    private APIClient apiClient;
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient.Builder clientBuilder;
    private Gson gson;
    private Retrofit retrofit;

    private SingletonApiClientProvider() {

    }


    public static SingletonApiClientProvider getInstance() {
        if (instance == null) {
            instance = new SingletonApiClientProvider();
        }

        return instance;
    }



    public final synchronized APIClient getClient() {

        if (loggingInterceptor == null) {
            loggingInterceptor = new HttpLoggingInterceptor();
        }
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        if (clientBuilder == null) {
            clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        }


        // Only the client built on the first call reaches Retrofit, because retrofit is created
        // once and then reused.
        clientBuilder.interceptors().add(loggingInterceptor);

        OkHttpClient client = clientBuilder.build();
        if (gson == null) {
            gson = new GsonBuilder().setLenient().create();
        }
        if (retrofit == null) {
            // Scalars is registered before Gson, so String bodies and results are converted as
            // plain text; the lenient Gson handles the other types.
            retrofit = new Retrofit.Builder().baseUrl(System.getProperty("driefcase.functions.host", "https://functions.example/"))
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
