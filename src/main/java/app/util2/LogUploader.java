/*
 * Posts a plain-text log body to a logging endpoint without waiting for a reply, tagging it with a
 * source id and the caller's correlation id.
 */
package app.util2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class LogUploader {
    public final void sendLog(String body, String corId) {
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), body);
        Request.Builder builder = new Request.Builder();
        // A system property can override the endpoint; otherwise the built-in default is used.
        builder.url(System.getProperty("driefcase.logs.url", "https://logs.example/print/app/log"));
        builder.header("sourceid", "doctor_api_log");
        builder.header("corelationid", corId);
        builder.method("POST", requestBody);
        // enqueue runs the call on OkHttp's dispatcher thread, so sendLog returns before the
        // request completes.
        client.newCall(builder.build()).enqueue(new LogResponseCallback());
    }
}
