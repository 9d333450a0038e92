/*
 * Handles the reply to a delete-form request made by PatientFormLoader, keeping the form's name so
 * the success message can quote it. A verified, non-error reply confirms the deletion and asks the
 * owner to reload the doctor's forms. A verified error reply shows the server's message, and a
 * failed call shows a fixed retry message.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Activity;

import app.reports.UiHelper;
import app.evravo.network.RequestSigner;
import app.prescription.callbacks.ObservationUtils;
import app.util2.MiscUtils;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.DeletePatientFormResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DeleteFormCallback implements Callback<String> {
    final PatientFormLoader owner;
    final String formName;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) this.owner.context, "Unable to delete the form. Please try again.");
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        String message = (String) UiHelper.dismissLoaderAndGetBody(response);
        if (response.isSuccessful()) {
            new DeletePatientFormResponse();
            DeletePatientFormResponse response2 = new Gson().fromJson(response.body(), DeletePatientFormResponse.class);
            new Gson().toJson(response2);
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (response2.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, response2.getMessage());
                } else {
                    EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
                    Activity activity = (Activity) this.owner.context;
                    // The name is trimmed before it is quoted: a formName of " Intake " gives
                    // "Form 'Intake' is deleted successfully".
                    instance.onShowAlertDialog(activity, ObservationUtils.newBuilder("Form '").append(this.formName.trim()).append("' is deleted successfully").toString());
                    PatientFormLoader patientFormLoader = this.owner;
                    // The reload runs only after a verified success, so an error reply leaves the
                    // owner's list as it was.
                    patientFormLoader.loadDoctorForms();
                }
            } else {
                // A reply that fails verification gets the fixed "Invalid Response" alert instead
                // of the server's message.
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, "Invalid Response");
            }
        }
    }

    DeleteFormCallback(PatientFormLoader owner2, String formName2) {
        this.owner = owner2;
        this.formName = formName2;
    }
}
