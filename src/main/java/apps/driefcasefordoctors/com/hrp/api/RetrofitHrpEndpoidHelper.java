package apps.driefcasefordoctors.com.hrp.api;

import H3.f;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitHrpEndpoidHelper {

    private static RetrofitHrpEndpoidHelper retrofitApi;
    private OkHttpClient.Builder builder;
    private Retrofit retrofit;
    private IHrpEndpoint apiClient;
    private N3.a_2 logging;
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
            logging = new N3.a_2();
        logging.b(N3.a_2.a_3.HEADERS);
        Interceptor interceptor = chain -> {
            f realChain = (f) chain;
            Request.Builder requestBuilder = realChain.i().newBuilder();
            requestBuilder.a("content-type", "application/json");

            requestBuilder.e(realChain.i().f(), realChain.i().a());
            return realChain.f(requestBuilder.b());
        };



        // Timeouts are set only when the builder is first created.
        if (builder == null){
            builder = new OkHttpClient.Builder();
            // 60-second timeouts
            builder.d(60L);
            builder.f(60L);
            builder.g(60L);
        }
        builder.e().add(interceptor);
        builder.e().add(logging);
        OkHttpClient client = builder.build();
        // Lenient Gson accepts loosely formed JSON, such as unquoted names or single-quoted
        // strings, instead of failing.
        if (gson == null)
            gson = new GsonBuilder()
                    .setLenient()
                    .create();
        // Retrofit and apiClient are built once, so later calls return the same IHrpEndpoint bound
        // to IHrpEndpoint.BaseUrl.
        if (retrofit == null){
            // Scalars is registered before Gson, so String request and response bodies are handled
            // as plain text rather than JSON strings.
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
