/*
 * Callback that ignores both the response and any failure, for requests whose outcome does not
 * change the UI.
 */
package app.doctor.forms;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class EmptyResponseCallback implements Callback<String> {

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
    }
}
