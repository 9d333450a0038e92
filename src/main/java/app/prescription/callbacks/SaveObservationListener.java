/*
 * Handles the save button. It reads the trimmed title and value from two inputs, shows a
 * cancelable loader, and posts an insert request for the patient held in the shared state.
 * AddObservationCallback receives the reply and then reloads the observation list. With no
 * connection, it shows an alert instead.
 */
package app.prescription.callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.AddObservationsRequestModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import R.ResponseHelper;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import retrofit2.Call;

final class SaveObservationListener implements View.OnClickListener {

    final EditText titleInput;
    final EditText valueInput;
    final ObservationState state;

    @Override
    public final void onClick(View view) {
        Context context = state.context;
        // The state's context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        String pid = state.patientId;
        // Empty title or value text is sent as it is; nothing here checks it.
        String title = ResponseHelper.trimmedText(titleInput);
        String value = ResponseHelper.trimmedText(valueInput);
        // Any loader already showing is dismissed before the cancelable one is shown.
        LoaderDialog.getInstance(activity).dismiss();
        LoaderDialog.getInstance(activity).showcancelable();
        if (NetworkUtils.isNetworkConnected()) {
            AddObservationsRequestModel vitalRequestModel = new AddObservationsRequestModel();
            vitalRequestModel.setCommandType("insert_single_observations");
            vitalRequestModel.setPatientId(pid);
            vitalRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            vitalRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            vitalRequestModel.setObservationTitle(title);
            vitalRequestModel.setObservationValue(value);
            // The JSON is passed to getClient, while the model itself is the body of the insert
            // call.
            String jsonRequest = AppUtils.getGson().toJson(vitalRequestModel);


            Call <String> notesObservationModelCall = ApiClientProvider.newInstance().getClient(jsonRequest).addObservations(vitalRequestModel);
            new Gson().toJson(vitalRequestModel);
            // The patient id is passed on so the follow-up reload asks for the same patient.
            notesObservationModelCall.enqueue(new AddObservationCallback(state, activity, pid));

        } else {
            // Offline, the loader is closed and no request is made.
            LoaderDialog.getInstance(activity).dismiss();
            EvravoAlertDialog.getInstance().onShowAlertDialog(activity, activity.getResources().getString(R.string.no_internet_connection));
        }
    }

    SaveObservationListener(ObservationState fmActivity, EditText titleInput, EditText valueInput) {
        this.state = fmActivity;
        this.titleInput = titleInput;
        this.valueInput = valueInput;
    }
}
