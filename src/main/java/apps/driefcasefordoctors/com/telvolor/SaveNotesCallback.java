/*
 * Retrofit callback for saving the diet note of a form, owned by a MelreRoQuestionsLoader. A reply
 * that passes UiHelper.dismissAndCheckSuccess and RequestSigner.verifyResponse shows the server's
 * message, and nothing else on screen changes. A failed call shows the network-error string.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;

import apps.driefcasefordoctors.com.R;
import app.util2.MiscUtils;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.SaveNotesResponse;
import app.evravo.network.RequestSigner;
import R.UiHelper;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SaveNotesCallback implements Callback<String> {
    SaveNotesCallback(MelreRoQuestionsLoader loader) {
        this.owner = loader;
    }

    final MelreRoQuestionsLoader owner;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // A false result ends the handling, so no message is shown.
        if (UiHelper.dismissAndCheckSuccess(owner.context, response)) {
            SaveNotesResponse mResponse = new SaveNotesResponse();
            SaveNotesResponse responseModel = new Gson().fromJson(response.body(), SaveNotesResponse.class);
            String strtemp1 = new Gson().toJson(responseModel);
            boolean verifyResponse = new RequestSigner().verifyResponse(response, response.body());
            if (verifyResponse) {
                // There is no isError branch, so the message is shown the same way for errors and
                // successes.
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, responseModel.getMessage());
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // The alert instance comes from MiscUtils.dismissLoaderAndGetAlertDialog, not from
        // EvravoAlertDialog.getInstance() directly.
        MiscUtilsKt.showAlertFromResource(this.owner.context, R.string.network_error_check_connection, MiscUtils.dismissLoaderAndGetAlertDialog(), (Activity) this.owner.context);
    }
}
