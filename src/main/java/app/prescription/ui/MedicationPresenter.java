/*
 * Sends the prescription screen's server requests and routes their verified replies to the
 * PrescriptionFragment behind the view field. Each fetch method builds a request model with a
 * command-type string. It obtains a client from ApiClientProvider using that model's JSON, calls
 * the matching endpoint and enqueues the call asynchronously. Replies are parsed with Gson and
 * must pass RequestSigner.verifyResponse before they reach the fragment. The view field is shared
 * with MedicationListCallback and MedicineMasterCallback, which read it to deliver results.
 * Several methods show the LoaderDialog before sending, and the matching callbacks close it again.
 */
package app.prescription.ui;

import app.util2.NetworkUtils;
import app.util2.AppUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.prescription.callbacks.ObservationUtils;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.PreviousRemarkRequest;
import apps.driefcasefordoctors.com.models.PreviousRemarkResponse;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetMedicationListRequestModel;
import apps.driefcasefordoctors.com.prescription.model.Medication;
import apps.driefcasefordoctors.com.prescription.model.TopMedicineDetailModel;
import apps.driefcasefordoctors.com.prescription.model.TopMedicineRequest;
import apps.driefcasefordoctors.com.prescription.model.TopMedicineResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MedicationPresenter implements PrescriptionPresenter {
    /**
     * Package-private so the separate callback classes can reach it; every delivery casts it to
     * PrescriptionFragment, so any other view type fails at runtime.
     */
    PrescriptionView view;

    MedicationPresenter(PrescriptionView view) {
        this.view = view;
    }

    @Override
    public void fetchMedicationDetails(String id) {
        // Closes any loader still open from an earlier request, then shows it again for this one;
        // the loader is shown even before the connectivity check.
        LoaderDialog.getInstance(view.getActivity()).dismiss();
        LoaderDialog.getInstance(view.getActivity()).show();
        // When offline, no request is sent and the loader that was just shown is closed again.
        if (NetworkUtils.isNetworkConnected()) {
            GetMedicationListRequestModel getMedicationListRequestModel = new GetMedicationListRequestModel();
            // The command-type string selects the server operation; the id picks the entry whose
            // detail medications and times are requested.
            getMedicationListRequestModel.setCommandType("get_eprescription_setting_master_detail");
            getMedicationListRequestModel.setID(id);
            // ForType 2 matches the value fetchBrameBex sends for the master list.
            getMedicationListRequestModel.setForType(2);
            // The client is obtained with the JSON form of the same model that is then passed to
            // the endpoint, so both describe one request.
            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(getMedicationListRequestModel))
                    .getMedicationDetails(getMedicationListRequestModel);

            String orifinalRequestForLogging = new Gson().toJson(getMedicationListRequestModel);

            // The reply is handled in MedicationListCallback, which closes the loader and passes
            // the lists to the fragment.
            call.enqueue(new MedicationListCallback(this));

        } else {
            LoaderDialog.getInstance().dismiss();
            Objects.requireNonNull(view);
        }
    }

    /**
     * Fetches the current patient's last medication remarks without any loader; an offline call
     * sends nothing and shows nothing.
     */
    public void fetchLastRemark() {
        if (NetworkUtils.isNetworkConnected()) {
            PreviousRemarkRequest previousRemarkRequest = new PreviousRemarkRequest();
            previousRemarkRequest.setCommandType("get_medication_last_remarks");
            previousRemarkRequest.setPatientId(EvraVoDoctorApplication.getPatientId());

            String orifinalRequestForLogging = new Gson().toJson(previousRemarkRequest);

            int seqId = AppUtils.NO_FLAGS;
            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(previousRemarkRequest)).getLastRemark(previousRemarkRequest);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> rawResponse) {
                    String originalResponse = rawResponse.body();
                    PreviousRemarkResponse response = new PreviousRemarkResponse();
                    response = new Gson().fromJson(rawResponse.body(), PreviousRemarkResponse.class);
                    RequestSigner signer = new RequestSigner();
                    // The remark text reaches showLastRemark only when the signature check passes
                    // and the reply is not flagged as an error.
                    if (signer.verifyResponse(rawResponse, rawResponse.body())) {
                        if (!response.isError()) {
                            ((PrescriptionFragment) view).showLastRemark(response.getResult().getRemarks());
                        }
                    }
                }

                // A failed call leaves the view unchanged.
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } else {
            Objects.requireNonNull(view);
        }
    }

    @Override
    public void fetchBrameBex() {
        LoaderDialog.getInstance(view.getActivity()).dismiss();
        LoaderDialog.getInstance(view.getActivity()).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetInvestMedicMasterRequestModel getInvestMedicMasterRequestModel = new GetInvestMedicMasterRequestModel();
            getInvestMedicMasterRequestModel.setCommandType("get_eprescription_setting_master");
            getInvestMedicMasterRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            getInvestMedicMasterRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            getInvestMedicMasterRequestModel.setForType(2);
            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(getInvestMedicMasterRequestModel)).getPrescriptionSettingDetail(getInvestMedicMasterRequestModel);

            String orifinalRequestForLogging = new Gson().toJson(getInvestMedicMasterRequestModel);


            call.enqueue(new MedicineMasterCallback(this));
        } else {
            LoaderDialog.getInstance().dismiss();
            Objects.requireNonNull(view);
        }
    }

    /**
     * Loads the doctor's most-prescribed medicines into the fragment. Unlike the other fetches,
     * the loader is shown only when online, and an offline call does nothing.
     */
    @Override
    public void fetchTopMedicines() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(view.getActivity()).show();
            TopMedicineRequest topMedicineRequest = new TopMedicineRequest();
            topMedicineRequest.setCommandType("get_top_medicines");
            topMedicineRequest.setDoctorAssistantID(EvraVoDoctorApplication.getDoctorId());
            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(topMedicineRequest)).getTopMedicines(topMedicineRequest);
            String orifinalRequestForLogging = new Gson().toJson(topMedicineRequest);

            // The request is logged with code 0, an empty response and the label "Request"; the
            // response branch logs the same request JSON again with the real HTTP code.
            AppUtils.logApiResponse(0, "Old API: get_top_medicines Request", new Gson().toJson(topMedicineRequest), "", "get_top_medicines", EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> rawResponse) {
                    // Closed on every reply, successful or not, before any parsing.
                    LoaderDialog.getInstance(view.getActivity()).dismiss();
                    if (rawResponse.isSuccessful()) {
                        TopMedicineResponse topMedicineResponse = new TopMedicineResponse();
                        topMedicineResponse = new Gson().fromJson(rawResponse.body(), TopMedicineResponse.class);

                        String orifinalResponseForLogging = new Gson().toJson(topMedicineResponse);
                        // Logging happens before the signature check, so replies that later fail
                        // verification are still logged.
                        AppUtils.logApiResponse(rawResponse.code(), "Old API: get_top_medicines Response", new Gson().toJson(topMedicineRequest), new Gson().toJson(topMedicineResponse), "get_top_medicines", EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());

                        RequestSigner signer = new RequestSigner();
                        if (signer.verifyResponse(rawResponse, rawResponse.body())) {
                            if (!topMedicineResponse.isError()) {
                                // Each server entry is copied field by field, and its id is its
                                // position plus one. For example, three top medicines get ids 1, 2
                                // and 3 in server order.
                                ArrayList<TopMedicineDetailModel> topMedicineList = new ArrayList<>();
                                HashMap<String, ArrayList<String>> medicineSelections = new HashMap<>();
                                for (int i = 0; i < topMedicineResponse.getResult().getTopMedicinesList().size(); i++) {
                                    TopMedicineDetailModel model = new TopMedicineDetailModel();
                                    model.setMedicineId(topMedicineResponse.getResult().getTopMedicinesList().get(i).getMedicineId());
                                    model.setNoOfDays(topMedicineResponse.getResult().getTopMedicinesList().get(i).getNoOfDays());
                                    model.setLiquid(topMedicineResponse.getResult().getTopMedicinesList().get(i).isLiquid());
                                    model.setBeforeFood(topMedicineResponse.getResult().getTopMedicinesList().get(i).isBeforeFood());
                                    model.setAfterFood(topMedicineResponse.getResult().getTopMedicinesList().get(i).isAfterFood());
                                    model.setTimes(topMedicineResponse.getResult().getTopMedicinesList().get(i).getTimes());
                                    model.setDosage(topMedicineResponse.getResult().getTopMedicinesList().get(i).getDosage());
                                    model.setTotalTablets(topMedicineResponse.getResult().getTopMedicinesList().get(i).getTotalTablets());
                                    model.setEprescriptionId(topMedicineResponse.getResult().getTopMedicinesList().get(i).getEprescriptionId());
                                    model.setDosageUnit(topMedicineResponse.getResult().getTopMedicinesList().get(i).getDosageUnit());
                                    model.setMedicineName(topMedicineResponse.getResult().getTopMedicinesList().get(i).getMedicineName());
                                    model.setPrescribedCounter(topMedicineResponse.getResult().getTopMedicinesList().get(i).getPrescribedCounter());
                                    model.setMedicineComposition(topMedicineResponse.getResult().getTopMedicinesList().get(i).getMedicineComposition());
                                    model.setId(i + 1);
                                    topMedicineList.add(model);
                                }
                                // Groups the time-list rows by trimmed medicine id, turning each
                                // time-of-day value into text through ObservationUtils. For
                                // example, rows for ids "12", "12 " and "7" give two keys: "12"
                                // with two times in row order, and "7" with one.
                                for (int i = 0; i < topMedicineResponse.getResult().getTopMedicineTimeList().size(); i++) {
                                    if (medicineSelections.get(topMedicineResponse.getResult().getTopMedicineTimeList().get(i).getMedicineId().trim()) != null) {
                                        medicineSelections.get(topMedicineResponse.getResult().getTopMedicineTimeList().get(i).getMedicineId().trim()).add(ObservationUtils.newBuilder("").append(topMedicineResponse.getResult().getTopMedicineTimeList().get(i).getTimeADay()).toString());
                                    } else {
                                        ArrayList<String> times = new ArrayList<>();
                                        times.add(ObservationUtils.newBuilder("").append(topMedicineResponse.getResult().getTopMedicineTimeList().get(i).getTimeADay()).toString());
                                        medicineSelections.put(topMedicineResponse.getResult().getTopMedicineTimeList().get(i).getMedicineId().trim(), times);
                                    }
                                }
                                // Both results are assigned straight to fragment fields rather
                                // than passed through a fragment method.
                                PrescriptionFragment prescriptionFrag = (PrescriptionFragment) view;
                                prescriptionFrag.topMedicines = topMedicineList;
                                prescriptionFrag.medicineSelections = medicineSelections;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A failed call only closes the loader.
                    LoaderDialog.getInstance(view.getActivity()).dismiss();
                }
            });
        }
    }

    @Override
    public void addMedication(Medication medication) {
        ArrayList<Medication> medications = new ArrayList<>();
        medications.add(medication);
        ((PrescriptionFragment) view).addMedications(medications);
    }
}
