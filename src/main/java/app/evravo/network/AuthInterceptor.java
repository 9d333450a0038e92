package app.evravo.network;

import H3.f;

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
        ArrayList<String> authData = requestSigner.buildAuthHeaders();


        f realChain = (f) chain;
        Request.Builder requestBuilder = realChain.i().g();
        requestBuilder.a("Authentication", authData.get(1));
        requestBuilder.a("Content-Type", "application/x-www-form-urlencoded");
        requestBuilder.a("ContentDate", requestSigner.requestDate);
        requestBuilder.a("ContentHash", authData.get(0));
        requestBuilder.e(realChain.i().f(), realChain.i().a());
        Request request = requestBuilder.b();
        return realChain.f(request);
    }

}
