/*
 * Handles a health-parameter response by parsing it, checking its signature and turning each
 * health detail entry into a tracker model for NotesRepository.loadLastObservationParams. A
 * server-reported error is shown as an alert instead. Unsuccessful or unverified responses and
 * network failures produce no visible effect. Any exception thrown while parsing or building
 * models is caught and printed, so nothing is loaded for that response.
 */
package app.prescription.callbacks;

import android.app.Activity;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthParameterResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.TrackerListModel;

import app.evravo.network.RequestSigner;
import app.util2.AppUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class HealthTrackerCallback implements Callback<String> {
    final NotesRepository NotesRepository;
    final Activity context;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        try {
            if (response.isSuccessful()) {
                String currentDataJsn = new Gson().toJson(response.body());

                PatientHealthParameterResponse listResponse = new PatientHealthParameterResponse();
                // The body is parsed before its signature is checked, so a body that Gson cannot
                // read throws here and ends in the catch below.
                listResponse = AppUtils.getGson().fromJson(response.body(), PatientHealthParameterResponse.class);


                RequestSigner requestSigner = new RequestSigner();
                // Only a response that passes RequestSigner verification goes further; otherwise
                // the callback returns without an alert or a load.
                boolean validResponse = requestSigner.verifyResponse(response, response.body());
                if (validResponse) {
                    // An error flag from the server is reported with its own message, and no
                    // trackers are loaded.
                    if (listResponse.isError()) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(context, listResponse.getMessage());
                    } else {


                        ArrayList<PatientHealthCardModel> healthCards = new ArrayList<>();
                        ArrayList<TrackerListModel> trackers = new ArrayList<>();

                        // A null result or detail list throws here and is caught below. Each entry
                        // gives one tracker, so three entries pass a list of three.
                        for (int i = 0; i < listResponse.getResult().getLstHealthDetailList().size(); i++) {
                            PatientHealthCardModel item = new PatientHealthCardModel(listResponse.getResult().getLstHealthDetailList().get(i).getHealthDetailValue(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthParameterKey(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthType(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthTypeId(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthMasterId(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthDetailComment(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthDateTime(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthDetailId());
                            healthCards.add(item);




                            // The constructor order here is detail id, master id, type id, type,
                            // value, date-time, parameter key. The final empty string takes the
                            // place where ObservationsResponseCallback passes an e-prescription
                            // id.
                            TrackerListModel tlm = new TrackerListModel(listResponse.getResult().getLstHealthDetailList().get(i).getHealthDetailId(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthMasterId(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthTypeId(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthType(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthDetailValue(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthDateTime(),
                                    listResponse.getResult().getLstHealthDetailList().get(i).getHealthParameterKey(), "");

                            trackers.add(tlm);
                        }
                        // Called once, after the loop, with the whole list. An empty detail list
                        // still results in a call, with an empty list.
                        NotesRepository.loadLastObservationParams(context, trackers);
                    }
                }
            }
        } catch (Exception e) {
            // Swallowing the exception keeps a malformed response from crashing the callback
            // thread; the only trace is the printed stack.
            e.printStackTrace();
        }
    }

    /**
     * A network failure is ignored: no alert is shown and no load happens.
     */
    @Override
    public final void onFailure(Call<String> call, Throwable t) {
    }

    HealthTrackerCallback(NotesRepository notesRepository, Activity activity) {
        this.NotesRepository = notesRepository;
        this.context = activity;
    }
}
