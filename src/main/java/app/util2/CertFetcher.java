/*
 * Starts an asynchronous GET of the certificates endpoint, taking the URL from the
 * driefcase.certs.url system property with a fixed default, and routes the result through
 * CertCallback; setup errors are swallowed.
 */
package app.util2;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class CertFetcher {
  public final void fetchCertificates(StringCallback callback) {
    try {
      AppUtils.logToStream("CertUtility: Request: https://cm.example/v0/certs", "");
      OkHttpClient client = new OkHttpClient();
      Request.Builder builder = new Request.Builder();
      String str = System.getProperty("driefcase.certs.url", "https://cm.example/v0/certs");
      builder.url(str);
      Request request = builder.build();
      CertCallback certCallback = new CertCallback(callback);
      client.newCall(request).enqueue(certCallback);
    } catch (Exception ignored) {

    }
  }
}
