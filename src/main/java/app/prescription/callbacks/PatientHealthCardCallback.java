/*
 * Fetches patient health cards for the selection dialog. A verified, non-error response appends
 * one card per health detail entry to the caller's list, then hands cards and trackers to
 * NotesFragment.showSelectionDialog. Every exit path that the shown branches cover, including
 * network failure, dismisses the shared loader. Server errors are also shown as an alert.
 */
package app.prescription.callbacks;

import android.app.Activity;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthParameterResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import app.evravo.network.RequestSigner;
import app.util2.AppUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PatientHealthCardCallback implements Callback<String> {
    /**
     * Caller-owned list that cards are appended to and never cleared; trackers are only passed
     * through to the dialog.
     */
    final ArrayList healthCards;
    final NotesFragment notesFragment;
    final ArrayList trackers;
    final Activity context;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The loader is dismissed after the dialog is shown, in onFailure, and for unsuccessful,
        // unverified and error responses.
        if (response.isSuccessful()) {
            String currentDataJsn = new Gson().toJson(response.body());

            PatientHealthParameterResponse listResponse = new PatientHealthParameterResponse();
            // Parsed before verification, and nothing here catches a parse exception.
            listResponse = AppUtils.getGson().fromJson(response.body(), PatientHealthParameterResponse.class);
            RequestSigner requestSigner = new RequestSigner();
            boolean validResponse = requestSigner.verifyResponse(response, response.body());
            if (validResponse) {
                // The loader is closed before the alert, so the alert does not sit behind it.
                if (listResponse.isError()) {
                    LoaderDialog.getInstance().dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(context, listResponse.getMessage());
                } else {
                    // Each detail entry adds one card, so two entries grow healthCards by two
                    // before the dialog opens.
                    for (int i = 0; i < listResponse.getResult().getLstHealthDetailList().size(); i++) {
                        PatientHealthCardModel healthCardModel = new PatientHealthCardModel(listResponse.getResult().getLstHealthDetailList().get(i).getHealthDetailValue(),
                                listResponse.getResult().getLstHealthDetailList().get(i).getHealthParameterKey(),
                                listResponse.getResult().getLstHealthDetailList().get(i).getHealthType(),
                                listResponse.getResult().getLstHealthDetailList().get(i).getHealthTypeId(),
                                listResponse.getResult().getLstHealthDetailList().get(i).getHealthMasterId(),
                                listResponse.getResult().getLstHealthDetailList().get(i).getHealthDetailComment(),
                                listResponse.getResult().getLstHealthDetailList().get(i).getHealthDateTime(),
                                listResponse.getResult().getLstHealthDetailList().get(i).getHealthDetailId());
                        healthCards.add(healthCardModel);
                    }
                    // The dialog receives the same list object, so it also sees any cards that
                    // were already in it.
                    notesFragment.showSelectionDialog(healthCards, trackers);
                    LoaderDialog.getInstance().dismiss();
                }
            } else {
                // An unverified response only closes the loader; no alert and no dialog.
                LoaderDialog.getInstance().dismiss();
            }
        } else {
            LoaderDialog.getInstance().dismiss();
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // A network failure only closes the loader.
        LoaderDialog.getInstance().dismiss();
    }

    PatientHealthCardCallback(Activity activity, ArrayList healthCards, NotesFragment notesFragment, ArrayList trackers) {
        this.context = activity;
        this.healthCards = healthCards;
        this.notesFragment = notesFragment;
        this.trackers = trackers;
    }
}
