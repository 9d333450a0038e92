/*
 * Loads the settings reply into a ResponseGetTokenSetting. Once MiscUtilsKt.dismissLoaderAndCheck
 * passes and the signature verifies, it passes the whole model to the fragment's
 * showPaymentOptions; a server-flagged error instead shows its message in an alert. A network
 * failure shows the connection-error string resource.
 */
package app.tornevia;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.settings.model.ResponseGetTokenSetting;

import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class TokenSettingCallback implements Callback<String> {

    final TorneViaPresenter presenter;
    /**
     * Must be an Activity, since both the failure alert and the error alert cast it.
     */
    final Context context;

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        EvravoAlertDialog dialog = EvravoAlertDialog.getInstance();
        MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, dialog, (Activity) context);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
            ResponseGetTokenSetting model = new ResponseGetTokenSetting();
            model = new Gson().fromJson(response.body(), ResponseGetTokenSetting.class);
            new Gson().toJson(model);
            // Parsing comes before verification, so if the signature fails the already-built model
            // is discarded and nothing is shown.
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (model.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, model.getMessage());
                } else {
                    ((PatientDocumentsFragment) presenter.view).showPaymentOptions(model);
                }
            }
        }
    }

    TokenSettingCallback(TorneViaPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }
}
