/*
 * Handles the server reply to a request that assigns a document type to a patient form, reached
 * through the shared PatientFormContext. Both outcomes dismiss the loader first. A network failure
 * shows the network error alert. A successful reply is parsed from JSON with Gson and, once
 * RequestSigner accepts it, the server's message is shown in an alert.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Activity;

import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.AssignDocumentTypeIdToPatientFormResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AssignDocumentTypeCallback implements Callback<String> {
    final PatientFormContext holder;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        LoaderDialog.getInstance().dismiss();
        // The holder's context is cast to Activity, so the PatientFormContext must have been built
        // with an Activity.
        MiscUtilsKt.showAlertFromResource(this.holder.context, R.string.alert_network_error, EvravoAlertDialog.getInstance(), (Activity) this.holder.context);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        LoaderDialog.getInstance().dismiss();
        String str = (String) response.body();
        String str2 = (String) response.body();
        if (response.isSuccessful()) {
            new AssignDocumentTypeIdToPatientFormResponse();
            AssignDocumentTypeIdToPatientFormResponse response2 = new Gson().fromJson(response.body(), AssignDocumentTypeIdToPatientFormResponse.class);
            new Gson().toJson(response2);
            // The reply is acted on only when verifyResponse accepts the response and its body;
            // otherwise the method returns without an alert.
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (response2.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.holder.context, response2.getMessage());
                    return;
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.holder.context, response2.getMessage());
                    return;
                }
            } else {
                return;
            }
        }
    }

    AssignDocumentTypeCallback(PatientFormContext holder2) {
        this.holder = holder2;
    }
}
