/*
 * Retrofit callback for the sort-order upload that ignores both the response and any failure, so
 * the user sees no result.
 */
package apps.driefcasefordoctors.com.patientquetion;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class NoOpSortOrderCallback implements Callback<String> {
    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
    }
}
