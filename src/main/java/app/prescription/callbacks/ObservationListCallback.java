/*
 * Loads the full observation list that AddObservationCallback requests after a save. It rebuilds
 * the shared list in ObservationState, points the notes fragment at it and sets the fragment's
 * selection flags. It then closes the progress, save and loader dialogs and shows a success alert.
 * A body error or a failed request also closes all three dialogs and shows a message.
 */
package app.prescription.callbacks;

import android.app.Activity;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationListModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationResponseModel;

import app.evravo.network.RequestSigner;
import app.util2.AppUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ObservationListCallback implements Callback <String> {

    final Activity activity;

    final ObservationState state;

    @Override
	public void onResponse(Call < String > call, Response < String > response) {

		// For a non-2xx status nothing is done, so all three dialogs stay open.
		if (response.isSuccessful()) {
			RequestSigner requestSigner=new RequestSigner();
			Gson gson2 = new Gson();
			String originalJson = gson2.toJson(response.body());
            ObservationResponseModel observationResponseModel = new ObservationResponseModel();
			observationResponseModel = AppUtils.getGson().fromJson(response.body(), ObservationResponseModel.class);
			// If the signature check fails, nothing is dismissed or shown.
			boolean valid=requestSigner.verifyResponse(response, response.body());
			if (valid) {

				if (observationResponseModel.isError()) {
                    state.progressDialog.dismiss();
                    state.saveDialog.dismiss();
                    LoaderDialog.getInstance().dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activity, observationResponseModel.getMessage());
				} else {
					// Each server entry is copied field by field into a new ObservationListModel.
					// These are appended to the list AddObservationCallback cleared before the
					// request.
					for (int i = 0; i < observationResponseModel.getResult().getObservationList().size(); i++) {
                        ObservationListModel observationListModel = new ObservationListModel (observationResponseModel.getResult().getObservationList().get(i).getObservationValuesId(),
                                observationResponseModel.getResult().getObservationList().
                                 get(i).getObservationMasterId(),
                                observationResponseModel.getResult().getObservationList().
                                 get(i).getObservationTitle(),
                                observationResponseModel.getResult().getObservationList().
                                 get(i).getObservationValue(), observationResponseModel.getResult().getObservationList().
                                 get(i).isDeleted(),
                                observationResponseModel.getResult().getObservationList().
                                 get(i).getEPrescriptionId());
                        state.observations.add(observationListModel);
                    }
                    NotesFragment notesFragment = state.notesFragment;
                    ArrayList<ObservationListModel> list = state.observations;
                    // The fragment now holds the same list object as the state, not a copy, so
                    // later changes to either are seen by both.
                    notesFragment.observationList = list;
                    // A new array of the list's size starts with every flag false, so only the
                    // loop below sets ticks.
                    notesFragment.observationSelected = new boolean[notesFragment.observationList.size()];
                    for (int j = 0; j < notesFragment.observationList.size(); j++) {
                        // Entry j is ticked when its prescription id equals the fragment's
                        // prescriptionId and is not the fixed constant compared below. For
                        // example, ids [P1, P2, P1] with prescriptionId P1 give [true, false,
                        // true]. A null id here throws NullPointerException.
                        if (notesFragment.observationList.get(j).getEPrescriptionId().equals(notesFragment.prescriptionId) &&
                                !notesFragment.observationList.
                                        get(j).getEPrescriptionId().equals("00000000-0000-0000-0000-000000000000")) {

                            notesFragment.observationSelected[j] = true;
                        }
                    }
                    // Both dialogs are closed here, and also when the body flags an error or the request fails.
                    state.progressDialog.dismiss();
                    state.saveDialog.dismiss();
                    LoaderDialog.getInstance().dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Saved Successfully");
				}
			}

		}
	}

    ObservationListCallback(ObservationState fmActivity, Activity activity) {
        this.state = fmActivity;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call < String > call, Throwable t) {
        // Unlike a body error, this path shows a fixed reload message instead of a server message.
        state.progressDialog.dismiss();
        state.saveDialog.dismiss();
        LoaderDialog.getInstance().dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Unable to reload observations. Please try again.");
    }
}
