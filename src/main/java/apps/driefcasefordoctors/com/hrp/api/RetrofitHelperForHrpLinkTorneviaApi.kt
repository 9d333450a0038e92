/*
 * Keeps one lazily built Retrofit for the phr host, set up like the records helper's shared
 * instance. It uses 120-second timeouts, header logging with Authorization redacted, and scalars
 * registered before Gson. It has no interceptor that adds tokens, so callers pass headers per
 * method.
 */
package apps.driefcasefordoctors.com.hrp.api

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitHelperForHrpLinkTorneviaApi {
    private val BASE_URL = System.getProperty("driefcase.phr.host", "https://phr.example/")

    companion object {
        private var instance: Retrofit? = null

        fun getInstance(): Retrofit {
            if (instance == null) {
                // Locks on the same class object as RetrofitHelperForHrpApi, so the first builds
                // of the two helpers wait on each other.
                synchronized(Retrofit::class.java) {
                    if (instance == null) {
                        val loggingInterceptor = HttpLoggingInterceptor()
                        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
                        loggingInterceptor.redactHeader("Authorization")
                        val client = OkHttpClient.Builder().addNetworkInterceptor(loggingInterceptor)
                            .connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS)
                            .writeTimeout(120, TimeUnit.SECONDS).build()
                        // The fallback host ends in a slash, which Retrofit requires of a base
                        // URL's path, and slash-led endpoint paths still resolve from the host
                        // root.
                        instance = Retrofit.Builder().baseUrl(System.getProperty("driefcase.phr.host", "https://phr.example/"))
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
