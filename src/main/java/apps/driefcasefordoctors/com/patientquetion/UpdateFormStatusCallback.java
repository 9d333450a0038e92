/*
 * Applies a form's active/inactive switch change after the server confirms it. The switch, its
 * target state and the form model are captured when the callback is created. A verified, non-error
 * reply sets the switch to that state, writes it to the model as "true" or "false" and asks the
 * owner's listener to reset. Every verified reply shows the server's message.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.widget.Switch;

import app.reports.UiHelper;
import app.util2.MiscUtils;
import app.evravo.network.RequestSigner;
import app.prescription.callbacks.ObservationUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseUpdateFormStatus;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UpdateFormStatusCallback implements Callback<String> {
    final PatientFormLoader owner;
    final Switch switchView;
    final boolean checked;
    final DoctorFormModel model;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        EvravoAlertDialog alertDialog = MiscUtils.dismissLoaderAndGetAlertDialog();
        PatientFormLoader patientFormLoader = this.owner;
        // The failure alert uses the request_fail string resolved from the owner's context and is
        // shown on the owner's activity.
        alertDialog.onShowAlertDialog(patientFormLoader.activity, patientFormLoader.context.getString(R.string.request_fail));
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (MiscUtils.logResponseAndCheckSuccess(response, UiHelper.dismissLoaderAndCreateGson(this.owner.context))) {
            new ResponseUpdateFormStatus();
            ResponseUpdateFormStatus response2 = new Gson().fromJson(response.body(), ResponseUpdateFormStatus.class);
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (!response2.isError()) {
                    // The switch is set only here, after confirmation, so this callback leaves it
                    // unchanged on an error reply or a failed call.
                    this.switchView.setChecked(this.checked);
                    // Appending the boolean to an empty builder gives its text, so checked true
                    // stores "true".
                    this.model.setIsActive(ObservationUtils.newBuilder("").append(this.checked).toString());
                    this.owner.callback.onReset();
                }
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.owner.activity, response2.getMessage());
            }
        }
    }

    UpdateFormStatusCallback(PatientFormLoader owner2, Switch switchView2, boolean checked2, DoctorFormModel model2) {
        this.owner = owner2;
        this.switchView = switchView2;
        this.checked = checked2;
        this.model = model2;
    }
}
