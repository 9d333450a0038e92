/*
 * Lazily creates a singleton whose getClient builds one OkHttp client, a lenient Gson and a
 * Retrofit instance on first use, then caches and returns the IHrpEndpoint proxy made from them.
 */
package apps.driefcasefordoctors.com.hrp.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitHrpEndpoidHelper {

    private static RetrofitHrpEndpoidHelper retrofitApi;
    private OkHttpClient.Builder builder;
    private Retrofit retrofit;
    private IHrpEndpoint apiClient;
    private HttpLoggingInterceptor logging;
    private Gson gson;

    public static RetrofitHrpEndpoidHelper getInstance(){
        if (retrofitApi == null){
            retrofitApi = new RetrofitHrpEndpoidHelper();
        }
        return retrofitApi;
    }


    public IHrpEndpoint getClient(String baseUrl)
    {
        if (logging == null)
            logging = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines and headers but not bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Sets content-type to application/json on every request, replacing any existing value,
        // and rebuilds the request with its original method and body.
        Interceptor interceptor = chain -> {
            Interceptor.Chain realChain = chain;
            Request.Builder requestBuilder = realChain.request().newBuilder();
            requestBuilder.header("content-type", "application/json");

            requestBuilder.method(realChain.request().method(), realChain.request().body());
            return realChain.proceed(requestBuilder.build());
        };



        // The builder and its 60-second connect, read and write timeouts are set up once and kept
        // in the field.
        if (builder == null){
            builder = new OkHttpClient.Builder();
            // 60-second timeouts
            builder.connectTimeout(60L, TimeUnit.SECONDS);
            builder.readTimeout(60L, TimeUnit.SECONDS);
            builder.writeTimeout(60L, TimeUnit.SECONDS);
        }
        // Application interceptors run in the order they are added, so the logger sees the
        // content-type header the first interceptor sets.
        builder.interceptors().add(interceptor);
        builder.interceptors().add(logging);
        OkHttpClient client = builder.build();
        if (gson == null)
            gson = new GsonBuilder()
                    .setLenient()
                    .create();
        // Retrofit is built only on the first call, so it keeps the client built during that call.
        if (retrofit == null){
            // Scalars is registered first, so String responses are read as raw text, while the
            // model request bodies fall through to Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl(IHrpEndpoint.BaseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();
        }

        if (apiClient == null){
            apiClient = retrofit.create(IHrpEndpoint.class);
        }

        return apiClient;
    }
}
