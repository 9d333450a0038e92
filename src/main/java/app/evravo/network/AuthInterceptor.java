/*
 * Adds signing headers to every outgoing request, computed fresh on each call from the fixed token
 * given at construction, so each request carries its own current date and matching signature.
 */
package app.evravo.network;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class AuthInterceptor implements Interceptor {
    final String token;

    AuthInterceptor(String token) {
        this.token = token;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {

        RequestSigner requestSigner = new RequestSigner();
        requestSigner.payload = token;
        // Index 0 is the content hash and index 1 the signature; this call also sets
        // requestSigner.requestDate, which the ContentDate header reads below, so it must come
        // first.
        ArrayList<String> authData = requestSigner.buildAuthHeaders();


        Chain realChain = chain;
        Request.Builder requestBuilder = realChain.request().newBuilder();
        requestBuilder.header("Authentication", authData.get(1));
        requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");
        requestBuilder.header("ContentDate", requestSigner.requestDate);
        requestBuilder.header("ContentHash", authData.get(0));
        requestBuilder.method(realChain.request().method(), realChain.request().body());
        Request request = requestBuilder.build();
        return realChain.proceed(request);
    }

}
