/*
 * Parses the reply as a DeleteExternalLinkResponse. On a network failure it shows the
 * connection-error string resource. If MiscUtilsKt.dismissLoaderAndCheck passes and the signature
 * verifies, a server-flagged error shows its message in an alert, and any other reply sends the
 * message to the fragment's showPaymentLinkResult.
 */
package app.tornevia;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.DeleteExternalLinkResponse;

import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DeleteExternalLinkCallback implements Callback<String> {

    final TorneViaPresenter presenter;
    /**
     * Serves as the string resource source and, cast to Activity, as the alert host, so it must be
     * an Activity.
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
            DeleteExternalLinkResponse model = new DeleteExternalLinkResponse();
            model = new Gson().fromJson(response.body(), DeleteExternalLinkResponse.class);
            new Gson().toJson(model);
            // An unverified reply is dropped: no alert and no view update.
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (model.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, model.getMessage());
                } else {
                    ((PatientDocumentsFragment) presenter.view).showPaymentLinkResult(model.getMessage());
                }
            }
        }
    }

    /**
     * The context is kept for both callback paths, which cast it to Activity.
     */
    DeleteExternalLinkCallback(TorneViaPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }
}
