/*
 * Builds Retrofit clients for the records host in two ways. getCleint makes a fresh OkHttp client
 * and IHrpApi on each call, with a token-adding interceptor and 60-second timeouts. The
 * companion's getInstance lazily builds one shared Retrofit with 120-second timeouts and only a
 * logging interceptor. Both read the host from a system property, log headers with Authorization
 * redacted, and register the scalars converter ahead of Gson.
 */
package apps.driefcasefordoctors.com.hrp.api

import com.google.gson.GsonBuilder

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import java.util.concurrent.TimeUnit

class RetrofitHelperForHrpApi {
    /**
     * Read once when the helper is constructed, so changing the property afterwards does not reach
     * this helper.
     */
    private val BASE_URL:String = System.getProperty("driefcase.records.host", "https://records.example")

    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // HEADERS logs request and response lines and headers but no bodies.
        level = HttpLoggingInterceptor.Level.HEADERS
        redactHeader("Authorization")
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call, so each returned IHrpApi has its own
     * connection pool and the token fixed into it. A different token needs another call.
     */
    fun getCleint(autToken:String): IHrpApi {
       val interceptor = Interceptor { chain ->
            val request = chain.request().newBuilder()
            request.addHeader("content-type", "application/json")
           // The lambda captures autToken, so every request from this client carries it with the
           // Bearer prefix.
           request.addHeader("Authorization", "Bearer $autToken")
            request.method(chain.request().method, chain.request().body)
            chain.proceed(request.build())
        }

        // The application interceptor runs before the logger, which is a network interceptor, so
        // the logged headers include the ones added above.
        val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(interceptor).addNetworkInterceptor(loggingInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

        // Lenient parsing accepts slightly malformed JSON, such as unquoted names, instead of
        // throwing.
        val gson = GsonBuilder()
            .setLenient()
            .create()

       // Retrofit asks converters in registration order. Methods typed String, such as
       // getAbhaProfile, therefore get raw text from scalars, and every other type falls through
       // to Gson.
       val retrofit: Retrofit= Retrofit.Builder()
            .client(client)
            .baseUrl(BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()


        val api: IHrpApi =retrofit.create(IHrpApi::class.java)
        return api
    }
    companion object {
        /**
         * Stays null until the first getInstance call and is never reset after that.
         */
        private var instance: Retrofit? = null

        fun getInstance(): Retrofit {
            // The outer test skips the lock once the instance exists, and the inner test stops a
            // thread that waited on the lock from building a second instance.
            if (instance == null) {
                // Locks on the same class object as RetrofitHelperForHrpLinkTorneviaApi, so the
                // two helpers' first builds wait on each other.
                synchronized(Retrofit::class.java) {
                    if (instance == null) {
                        val loggingInterceptor = HttpLoggingInterceptor()
                        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
                        loggingInterceptor.redactHeader("Authorization")
                        val client = OkHttpClient.Builder().addNetworkInterceptor(loggingInterceptor)
                            .connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS)
                            .writeTimeout(120, TimeUnit.SECONDS).build()

                            // The host is read only at the first build, so later property changes
                            // do not reach the cached instance.
                            instance = Retrofit.Builder().baseUrl(System.getProperty("driefcase.records.host", "https://records.example"))
                            .client(client)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create())).build()


                    }
                }
            }
                // Non-null here because the block above either found the instance or assigned it.
                return instance!!
        }
    }
}
