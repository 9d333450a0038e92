/*
 * Handles the reply to a question update on the doctor-patient-question screen. After the shared
 * helper's check passes and RequestSigner accepts the reply, the server's message is shown. On a
 * non-error reply the screen's questions are also reloaded.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Activity;

import R.UiHelper;
import app.ui.MiscUtilsKt;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.patientquetion.model.UpdateQuestionResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UpdateQuestionCallback implements Callback<String> {
    final PatientFormContext holder;

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        MiscUtilsKt.showAlertFromResource(this.holder.context, R.string.request_fail, EvravoAlertDialog.getInstance(), (Activity) this.holder.context);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The helper takes the context and the response and decides whether parsing goes ahead; a
        // response it rejects gets no further handling here.
        if (UiHelper.dismissAndCheckSuccess(this.holder.context, response)) {
            new UpdateQuestionResponse();
            UpdateQuestionResponse response2 = new Gson().fromJson(response.body(), UpdateQuestionResponse.class);
            new Gson().toJson(response2);
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (response2.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.holder.context, response2.getMessage());
                } else {
                    // After a success the message is shown and then the activity reloads its
                    // questions, which requires the holder's listener to be a
                    // DoctorPatientQuestionListActivity.
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.holder.context, response2.getMessage());
                    ((DoctorPatientQuestionListActivity) this.holder.callback).loadQuestions();
                }
            }
        }
    }

    UpdateQuestionCallback(PatientFormContext holder2) {
        this.holder = holder2;
    }
}
