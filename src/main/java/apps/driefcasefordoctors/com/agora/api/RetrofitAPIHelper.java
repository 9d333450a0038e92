/*
 * Builds the Retrofit service for the Agora cloud-recording calls. getInstance hands out one
 * lazily made helper, but each getClient call builds a new OkHttpClient and Retrofit and reads the
 * base URL from the system property at that moment. The scalars converter is added before Gson, so
 * String replies come back as raw text, while the request objects, which scalars cannot write, go
 * to Gson as JSON.
 */
package apps.driefcasefordoctors.com.agora.api;

import java.util.concurrent.TimeUnit;

import apps.driefcasefordoctors.com.agora.model.RequestGetResourceId;
import apps.driefcasefordoctors.com.agora.model.RequestStartRecording;
import apps.driefcasefordoctors.com.agora.model.RequestStopRecording;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit client for the Agora cloud-recording REST calls of AgoraAPIImpl (acquire, start, query,
 * stop). Replies are read as plain strings. The host can be set with driefcase.agora.host.
 */
public class RetrofitAPIHelper {

    /**
     * Made on the first getInstance call; the helper has no other fields, so sharing it shares no
     * state.
     */
    private static RetrofitAPIHelper instance;

    /**
     * Synchronized so two threads calling at once cannot each create a helper.
     */
    public static synchronized RetrofitAPIHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitAPIHelper();
        }
        return instance;
    }

    /**
     * requestJson is the body being sent; the calls themselves take the request objects.
     */
    public AgoraRecordingApi getClient(String requestJson) {
        // A fresh client on every call; the 60-second limits apply to connecting and to each read,
        // not to the whole call.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // Without the driefcase.agora.host property the public Agora host is used; a value that is
        // set must end in "/", or Retrofit rejects it as a base URL.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("driefcase.agora.host", "https://api.agora.io/"))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AgoraRecordingApi.class);
    }

    public interface AgoraRecordingApi {
        @Headers("Content-Type: application/json")
        @POST("v1/apps/{appid}/cloud_recording/acquire")
        Call<String> getResourceId(@Path("appid") String appId, @Body RequestGetResourceId body);

        /**
         * The resourceId comes from the acquire reply; the sid in the start reply is then needed
         * by query and stop.
         */
        @Headers("Content-Type: application/json")
        @POST("v1/apps/{appid}/cloud_recording/resourceid/{resourceid}/mode/{mode}/start")
        Call<String> startRecording(@Path("appid") String appId, @Path("resourceid") String resourceId,
                                    @Path("mode") String mode, @Body RequestStartRecording body);

        /**
         * A GET with no body, so unlike the other three it sets no Content-Type header.
         */
        @GET("v1/apps/{appid}/cloud_recording/resourceid/{resourceid}/sid/{sid}/mode/{mode}/query")
        Call<String> checkRecordingSatus(@Path("appid") String appId, @Path("resourceid") String resourceId,
                                         @Path("sid") String sid, @Path("mode") String mode);

        @Headers("Content-Type: application/json")
        @POST("v1/apps/{appid}/cloud_recording/resourceid/{resourceid}/sid/{sid}/mode/{mode}/stop")
        Call<String> stopRecording(@Path("appid") String appId, @Path("sid") String sid, @Path("resourceid") String resourceId,
                                   @Path("mode") String mode, @Body RequestStopRecording body);
    }
}
