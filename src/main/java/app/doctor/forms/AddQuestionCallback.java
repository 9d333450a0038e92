/*
 * Handles the server reply to the add-question-to-doctor-form request that QuestionSelectListener
 * sends. When UiHelper.dismissAndCheckSuccess accepts the response, the JSON body is parsed with
 * Gson and checked with RequestSigner. The server's message is then shown as an alert dialog if
 * the model reports an error, or as a short Snackbar otherwise. A transport failure shows the
 * connection-error alert instead.
 */
package app.doctor.forms;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.R;
import app.util2.MiscUtils;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.patientquetion.model.ResponseAddQuestionInDoctorForm;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.evravo.network.RequestSigner;
import R.UiHelper;

final class AddQuestionCallback implements Callback<String> {
	final PatientQuestionAdapter screen;

	@Override
	public void onResponse(Call<String> call, Response<String> response) {

		if (!UiHelper.dismissAndCheckSuccess(screen.context, response)) {
			return;
		}

		ResponseBaseModel responseBaseModel = new ResponseAddQuestionInDoctorForm();
		responseBaseModel = new Gson().fromJson(response.body(),ResponseAddQuestionInDoctorForm.class);
		// If verification fails, nothing is shown to the user.
		if (new RequestSigner().verifyResponse(response, response.body())) {
			if (responseBaseModel.isError()) {

				EvravoAlertDialog.getInstance().onShowAlertDialog(screen.activity,responseBaseModel.getMessage());

			} else {

				// The Snackbar is anchored to the adapter's container view.
				Snackbar.make(screen.container, responseBaseModel.getMessage(), Snackbar.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(screen.activity, screen.context.getString(R.string.network_error_check_connection));
	}

	AddQuestionCallback(PatientQuestionAdapter patientQuestionAdapter) {
		screen = patientQuestionAdapter;
	}
}
