package app.evravo.network;

import apps.driefcasefordoctors.com.APICalling.APIClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class SingletonApiClientProvider {

    static SingletonApiClientProvider instance;
    private APIClient apiClient;
    private N3.a_2 loggingInterceptor;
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
            loggingInterceptor = new N3.a_2();
        }
        loggingInterceptor.b(N3.a_2.a_3.HEADERS);

        if (clientBuilder == null) {
            clientBuilder = new OkHttpClient.Builder();
            clientBuilder.d(60L);
            clientBuilder.f(60L);
            clientBuilder.g(60L);
        }


        clientBuilder.e().add(loggingInterceptor);

        OkHttpClient client = clientBuilder.c();
        if (gson == null) {
            gson = new GsonBuilder().setLenient().create();
        }
        if (retrofit == null) {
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
