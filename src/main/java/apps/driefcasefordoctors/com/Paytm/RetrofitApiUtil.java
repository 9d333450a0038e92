/*
 * Lazily created singleton that builds and caches a Retrofit client for PaytmAPI. getClient reuses
 * the cached logging interceptor, OkHttp builder, lenient Gson and Retrofit instance, creating
 * each one only on first use. The base URL and converters are fixed by whichever call first builds
 * the Retrofit instance. Later calls return the same PaytmAPI proxy.
 */
package apps.driefcasefordoctors.com.Paytm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitApiUtil {

    private static RetrofitApiUtil retrofitApiUtil;
    private HttpLoggingInterceptor logging;

    /**
     * Creates the single instance on first use and returns that same object afterwards.
     */
    public static RetrofitApiUtil getInstance() {

        if (retrofitApiUtil == null)
            retrofitApiUtil = new RetrofitApiUtil();
        return retrofitApiUtil;

    }

    private PaytmAPI apiClient;
    private Retrofit retrofit;
    private OkHttpClient.Builder builder;
    private Gson gson;

    private RetrofitApiUtil()
    { }

    public PaytmAPI getClient(String encryptedRequest)
    {
        if (logging == null)
            logging = new HttpLoggingInterceptor();

        // HEADERS level logs request and response lines with headers, but not bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        Interceptor mInt = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Chain cn = chain;
                Request.Builder request = cn.request().newBuilder(); //create a new request
                // Sets content-type to JSON on every request that passes through this client.
                request.header("content-type", "application/json"); //sets default headrs
                request.method(cn.request().method(), cn.request().body()); // resets the same request method, as Retrofit can do get/post
                return cn.proceed(request.build()); //created new requests
            }
        };

        if (builder == null)
            builder = new OkHttpClient.Builder();

        builder.interceptors().add(mInt);
        builder.interceptors().add(logging);

        OkHttpClient okhttpclient = builder.build();

        if (gson == null)
            gson = new GsonBuilder().setLenient().create();

        if (retrofit == null)
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("driefcase.paytm.host", "https://securegw.paytm.in/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okhttpclient)
                    .build();


        if (apiClient == null)
            apiClient = retrofit.create(PaytmAPI.class);

        return apiClient;
    }
}
