/*
 * Handles the reply to the common vaccine list request that fetchPatientVaccines sends once the
 * patient's age-group schedule is built. It parses the JSON body, checks it with RequestSigner,
 * and appends each vaccine's id and name to the fragment's allVaccines list. When that list holds
 * anything, it installs a VaccineExpandableAdapter over the fragment's grouped schedule and then
 * chains a get_patient_by_id request, whose reply goes to PatientInfoCallback. A network failure
 * only dismisses the loader and shows a connectivity alert.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Activity;
import android.util.Log;

import app.melrero.ui.VaccineExpandableAdapter;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import apps.driefcasefordoctors.com.dashboard.model.PatientInfoRequest;
import apps.driefcasefordoctors.com.dashboard.model.ResponseGetAllVaccineList;
import apps.driefcasefordoctors.com.dashboard.model.VaccineListModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AllVaccineCallback implements Callback<String> {
    final PatientVaccineListFragment fragment;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The loader was shown before this request was queued, so it is dismissed first, whatever
        // the outcome.
        LoaderDialog.getInstance().dismiss();
        // A reply can arrive after the user has left the screen, when requireActivity would throw,
        // so the callback stops here.
        if (!this.fragment.isAdded()) return;
        if (response.isSuccessful()) {
            ResponseGetAllVaccineList responseGetAllVaccineList =
                    new ResponseGetAllVaccineList();
            responseGetAllVaccineList =
                    (new Gson()).fromJson(response.body(), ResponseGetAllVaccineList.class);
            Log.v(
                    "PatientVaccineList",
                    (new StringBuilder())
                            .append("All Vaccine Response : ")
                            .append(new Gson().toJson(responseGetAllVaccineList))
                            .toString());
            // Only a reply that passes the signature check can add vaccines; an unverified reply
            // falls through to the size check with whatever allVaccines already held.
            if ((new RequestSigner()).verifyResponse(response, response.body())) {
                if (responseGetAllVaccineList.isError()) {
                    EvravoAlertDialog
                            .getInstance()
                            .onShowAlertDialog(
                                    this.fragment.requireActivity(), responseGetAllVaccineList.getMessage());
                } else if (responseGetAllVaccineList.getResult() != null) {
                    int i = 0;
                    // The size is read once before the loop, and each row adds one (VaccineId,
                    // Vaccine) model after any entries already in allVaccines.
                    for (int size = responseGetAllVaccineList.getResult().getVaccineList().size();
                         i < size;
                         ++i) {
                        this.fragment.allVaccines
                                .add(
                                        new VaccineListModel(
                                                responseGetAllVaccineList.getResult().getVaccineList().get(i).VaccineId,
                                                responseGetAllVaccineList.getResult().getVaccineList().get(i).Vaccine));
                    }
                }
            }
            // An empty list, from an error reply, a null result or no rows, leaves the adapter
            // unset and sends no patient-info request.
            if (this.fragment.allVaccines.size() > 0) {
                this.fragment.vaccineList
                        .setAdapter(
                                new VaccineExpandableAdapter(
                                        this.fragment.memberId,
                                        this.fragment.birthDate,
                                        this.fragment.requireActivity(),
                                        this.fragment.getContext(),
                                        this.fragment.vaccines,
                                        this.fragment.childVaccineMap,
                                        this.fragment.allVaccines));
                PatientDashboardReceiver receiver = this.fragment.presenter;
                // The loader is bound to the presenter's context cast to Activity, so that context
                // must be an Activity.
                LoaderDialog.getInstance((Activity) receiver.context).show();
                PatientInfoRequest patientInfoRequest = new PatientInfoRequest();
                patientInfoRequest.setCommandType("get_patient_by_id");
                patientInfoRequest.setPatientId(EvraVoDoctorApplication.getPatientId());
                Call<String> patientInfo = ApiClientProvider
                        .newInstance()
                        .getClient(new Gson().toJson(patientInfoRequest))
                        .getPatientInfo(patientInfoRequest);
                new Gson().toJson(patientInfoRequest);
                // The presenter, not the fragment, is handed to PatientInfoCallback, so the
                // patient-info reply is handled there.
                patientInfo.enqueue(new PatientInfoCallback(receiver));
            }
        }
    }

    AllVaccineCallback(PatientVaccineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        LoaderDialog.getInstance().dismiss();
        if (!this.fragment.isAdded()) return;
        EvravoAlertDialog.getInstance().onShowAlertDialog(this.fragment.requireActivity(), "Check your internet connection");
    }
}
