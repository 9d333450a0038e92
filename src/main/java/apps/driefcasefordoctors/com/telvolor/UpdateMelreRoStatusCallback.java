/*
 * Retrofit callback for changing a diet form's status, owned by a MelreRoListLoader. A reply that
 * passes UiHelper.dismissAndCheckSuccess and RequestSigner.verifyResponse shows the server's
 * message and does not reload the list. A failed call is ignored.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.UpdateMelreRoStatusResponse;
import app.evravo.network.RequestSigner;
import R.UiHelper;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UpdateMelreRoStatusCallback implements Callback<String> {
    UpdateMelreRoStatusCallback(MelreRoListLoader listLoader) {
        this.owner = listLoader;
    }

    final MelreRoListLoader owner;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // A false result ends the handling without any alert.
        if (UiHelper.dismissAndCheckSuccess(owner.context, response)) {
            UpdateMelreRoStatusResponse mResponse = new UpdateMelreRoStatusResponse();
            UpdateMelreRoStatusResponse responseModel = new Gson().fromJson(response.body(), UpdateMelreRoStatusResponse.class);
            String strtemp1 = new Gson().toJson(responseModel);
            boolean verifyResponse = new RequestSigner().verifyResponse(response, response.body());
            if (verifyResponse) {
                // The message appears whether isError is true or false, because no branch checks
                // it.
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, responseModel.getMessage());
            }
        }
    }

    /**
     * Nothing is shown or dismissed when the call fails.
     */
    @Override
    public final void onFailure(Call<String> call, Throwable t) {
    }
}
