/*
 * Retrofit callback that ignores both outcomes: a reply is passed only to Objects.toString, whose
 * result is dropped, and a failure does nothing.
 */
package apps.driefcasefordoctors.com.telvolor;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class EmptyResponseCallback implements Callback<String> {
    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        Objects.toString(response);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
    }
}
