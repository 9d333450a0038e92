/*
 * Receives the outcome of an asynchronous OkHttp request and discards it: a failure is ignored and
 * a successful response is only closed.
 */
package app.util2;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class LogResponseCallback implements Callback {
    @Override
    public final void onFailure(Call call, IOException e) {
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The result is not used
        Objects.toString(response.body());
        // Closing releases the response body and its connection.
        response.close();
    }
}
