/*
 * Handles the server's reply for one form id on behalf of MelreRoDownloader. A failed call shows a
 * network-problem alert. A response passing the loader check is parsed as DeleteMelreRoResponse
 * and signature-verified. If it is verified, an error reply shows its message, and any other reply
 * makes the downloader request the form again by the same id.
 */
package app.patientform;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.DeleteMelreRoResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;

import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DeleteMelreRoCallback implements Callback<String> {
    final MelreRoDownloader owner;
    final String formId;

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
        Context context = owner.context;
        // The owner's context is cast to Activity, so it must be one or this throws
        // ClassCastException.
        MiscUtilsKt.showAlertFromResource(context, R.string.network_problem, instance,
                (Activity) context);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
            new DeleteMelreRoResponse();
            // A null body makes Gson return null, which reaches the isError call below if
            // verification passes.
            DeleteMelreRoResponse deleteDietPlanResponse = AppUtils.getGson()
                    .fromJson(response.body(), DeleteMelreRoResponse.class);
            new Gson().toJson(deleteDietPlanResponse);
            RequestSigner requesterVerifier = new RequestSigner();
            boolean verified = requesterVerifier.verifyResponse(response, response.body());
            // An unverified reply is dropped with no alert.
            if (verified) {
                if (deleteDietPlanResponse.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(
                            (Activity) owner.context, deleteDietPlanResponse.getMessage());
                    return;
                }
                owner.requestMelreRo(formId);
            }
        }
    }

    DeleteMelreRoCallback(MelreRoDownloader owner, String formId) {
        this.owner = owner;
        this.formId = formId;
    }
}
