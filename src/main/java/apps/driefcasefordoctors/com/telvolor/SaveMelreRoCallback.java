/*
 * Retrofit callback for saving a diet form, owned by a MelreRoListLoader. An HTTP reply that
 * passes UiHelper.dismissAndCheckSuccess is parsed into a SaveMelreRoResponse and must pass
 * RequestSigner.verifyResponse before anything is shown. A verified reply shows its message, and
 * if it is not an error, the whole form list is fetched again. A failed call closes the loader
 * dialog and shows the network-error alert.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Activity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.telvolor.model.SaveMelreRoResponse;
import app.evravo.network.RequestSigner;
import R.UiHelper;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SaveMelreRoCallback implements Callback<String> {
    SaveMelreRoCallback(MelreRoListLoader listLoader) {
        this.owner = listLoader;
    }

    /**
     * Gives access to the list loader's context, used as the alert host, and to its view, which is
     * cast to MelreRoListActivity to reach its presenter.
     */
    final MelreRoListLoader owner;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // A false result ends handling here, with no alert and no reload.
        if (UiHelper.dismissAndCheckSuccess(owner.context, response)){
            SaveMelreRoResponse mResponse = new SaveMelreRoResponse();
            String strtemp1 = new Gson().toJson(mResponse);
            SaveMelreRoResponse responseModel = new Gson().fromJson(response.body(), SaveMelreRoResponse.class);
            boolean verifyResponse = new RequestSigner().verifyResponse(response, response.body());
            // An unverified reply is dropped, so neither the message nor the reload happens.
            if (verifyResponse) {
                if (responseModel.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, responseModel.getMessage());
                } else {
                    // The reload goes through the activity's presenter, which shows the loader
                    // dialog again and rebuilds the list adapter.
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, responseModel.getMessage());
                    ((MelreRoListActivity) this.owner.view).presenter.loadMelreRoList();
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // Closes the loader dialog before the generic alert, because no server message is
        // available.
        LoaderDialog.getInstance(this.owner.context).dismiss();
        MiscUtilsKt.showAlertFromResource(this.owner.context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) this.owner.context);
    }
}
