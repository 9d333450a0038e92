/*
 * Handles the server's reply to an insert-observation request. A reply that passes both checks and
 * has no error flag clears the shared observation list in ObservationState and requests the
 * patient's full observation list, which ObservationListCallback then loads. A reply with the
 * error flag shows its message in an alert. A transport failure shows the connection-error string.
 */
package app.prescription.callbacks;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.AddObservationsResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationRequestModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AddObservationCallback implements Callback <String> {

    final Activity activity;
    final String patientId;
    final ObservationState state;

    @Override
	public void onResponse(Call < String > call, Response < String > response) {
        // The loader is closed first, so it is gone whatever happens next, including when either
        // check below fails and the method returns with no alert.
        LoaderDialog.getInstance(activity).dismiss();
		boolean validateAwsResponse = MiscUtils.logResponseAndCheckSuccess(response, new Gson());
		if (validateAwsResponse) {
			AddObservationsResponseModel addVitalResponseModel = new AddObservationsResponseModel();
			Gson gson = new Gson();
            addVitalResponseModel = gson.fromJson(response.body(), AddObservationsResponseModel.class);
			// The signature is checked only after the body is parsed; a failed check returns
			// silently, with no alert and no reload.
			if (!new RequestSigner().verifyResponse(response, response.body())) {
				return;
			}
			if (!addVitalResponseModel.isError()) {

				Context context = state.context;
				// The state's context must be an Activity, or this cast throws ClassCastException.
				// This local hides the field, so the reload callback gets the state's context
				// while alerts here use the constructor's activity.
				Activity activity = (Activity) context;
				// The patient id comes from this callback's constructor, not from state.patientId.
				String pid = patientId;
                LoaderDialog.getInstance().show();
                if (NetworkUtils.isNetworkConnected()) {
                    // ObservationListCallback appends to this same list, so it is emptied first.
                    // Without this, each save would duplicate every earlier entry.
                    state.observations.clear();
                    EvraVoDoctorApplication.getPatientId();
                    ObservationRequestModel posting = new ObservationRequestModel();
                    posting.setCommandType("get_all_observations");
                    posting.setPatientId(pid);
                    posting.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                    posting.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());

                    String jsonPost = AppUtils.getGson().toJson(posting);


                    Call<String> notesObservationModelCall = ApiClientProvider.newInstance().getClient(jsonPost).getObservationsList(posting);

                    new Gson().toJson(posting);
                    notesObservationModelCall.enqueue(new ObservationListCallback(state, activity));
                } else {
                    // Offline, the reopened loader is closed again and no alert is shown.
                    LoaderDialog.getInstance().dismiss();
                }
				

			} else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(activity, addVitalResponseModel.getMessage());
			}
		}
	}

    AddObservationCallback(ObservationState fmActivity, Activity activity, String patientId) {
        this.state = fmActivity;
        this.activity = activity;
        this.patientId = patientId;
    }

    @Override
    public void onFailure(Call < String > call, Throwable t) {
        // Any transport failure, including a timeout, ends here with a generic connection message.
        LoaderDialog.getInstance(activity).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(activity, activity.getResources().
                getString(R.string.network_error_check_connection));
    }
}
