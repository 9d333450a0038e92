/*
 * Handles the reply to saving a new doctor form name for PatientFormLoader. A verified reply shows
 * the server's message on the loader's activity. Only a non-error reply also tells the owner's
 * listener to reset the form data. A failed call shows the request_fail alert.
 */
package apps.driefcasefordoctors.com.patientquetion;

import app.reports.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.patientlist.model.InsertDoctorFormNameResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class InsertFormNameCallback implements Callback<String> {
    final PatientFormLoader owner;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        PatientFormLoader patientFormLoader = this.owner;
        MiscUtilsKt.showAlertFromResource(patientFormLoader.context, R.string.request_fail, EvravoAlertDialog.getInstance(), patientFormLoader.activity);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The helper in the argument runs before the success check; only a response that passes is
        // parsed.
        if (MiscUtils.logResponseAndCheckSuccess(response, UiHelper.dismissLoaderAndCreateGson(this.owner.context))) {
            new InsertDoctorFormNameResponse();
            InsertDoctorFormNameResponse response2 = new Gson().fromJson(response.body(), InsertDoctorFormNameResponse.class);
            if (new RequestSigner().verifyResponse(response, response.body())) {
                PatientFormLoader patientFormLoader = this.owner;
                EvravoAlertDialog.getInstance().onShowAlertDialog(patientFormLoader.activity, response2.getMessage());
                // The message is shown first for both outcomes; on error the form data is left as
                // entered.
                if (!response2.isError()) {
                    this.owner.callback.resetFormData();
                }
            }
        }
    }

    InsertFormNameCallback(PatientFormLoader owner2) {
        this.owner = owner2;
    }
}
