/*
 * Drives the network loads of the investigation screen. It builds command-type request models,
 * sends them through ApiClientProvider with Retrofit, and routes each reply to a callback that
 * updates the InvestigationFragment held as view. loadInvestigationList fetches investigations
 * changed since the stored last-checked time and, when online, also fetches the doctor's top
 * investigations. Failures, offline runs and error replies fall back to showInvestigations with an
 * empty list, so the stored list is shown. Each load first dismisses and then shows the shared
 * LoaderDialog, and its callbacks close it again.
 */
package app.investigation;

import app.util2.AppUtils;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestigationListRequestModel;
import apps.driefcasefordoctors.com.prescription.model.InvestigationListRequestModel;
import apps.driefcasefordoctors.com.prescription.model.InvestigationListResponseModel;
import apps.driefcasefordoctors.com.prescription.model.TopInvestigationRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InvestigationPresenter implements InvestigationContract {
    /**
     * Expected to be an InvestigationFragment, because every load method and every callback casts
     * it to that type.
     */
    InvestigationView view;

    InvestigationPresenter(InvestigationView view) {
        this.view = view;
    }

    /**
     * Shows the loader and runs one InvestigationLoadTask on a fresh single-thread executor. The
     * executor is shut down straight away: shutdown lets the queued task finish but accepts no new
     * work, so the thread ends once the task does.
     */
    static void showInvestigations(InvestigationPresenter instance, ArrayList arrayList) {
        LoaderDialog.getInstance().show();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new InvestigationLoadTask(instance, arrayList));
        executor.shutdown();
    }

    public final void loadInvestigationList() {
        // Closes any loader left open by an earlier load before showing it again.
        LoaderDialog.getInstance(((InvestigationFragment) this.view).getActivity()).dismiss();
        LoaderDialog.getInstance(((InvestigationFragment) this.view).getActivity()).show();
        if (NetworkUtils.isNetworkConnected()) {
            InvestigationListRequestModel investigationListRequestModel = new InvestigationListRequestModel();
            investigationListRequestModel.setCommandType("get_investigation_list");
            // Sends the last-checked time kept by the application; a verified, non-error reply
            // replaces it, so the next request starts from the newer time.
            investigationListRequestModel.setLastCheckedDtm(EvraVoDoctorApplication.getInvestLastDtm());

            Call<String> investionHintList = ApiClientProvider.newInstance().getClient(new Gson().toJson(investigationListRequestModel)).getInvestionHintList(investigationListRequestModel);
            new Gson().toJson(investigationListRequestModel);
            // The request is logged with status 0 because no response exists yet; onResponse logs
            // the reply with its real status code.
            AppUtils.logApiResponse(0, "Old API: get_investigation_list Request", new Gson().toJson(investigationListRequestModel), "", "get_investigation_list", EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());

            investionHintList.enqueue(new Callback<String>() {
                @Override
                public final void onFailure(Call<String> call, Throwable th) {
                    // Network failure: an empty list makes the load task read back only the stored
                    // investigations.
                    ArrayList arrayList = new ArrayList();
                    InvestigationPresenter.showInvestigations(InvestigationPresenter.this, arrayList);
                }

                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        response.toString();
                        InvestigationListResponseModel investigationListResponseModel = new InvestigationListResponseModel();

                        investigationListResponseModel = new Gson().fromJson((String) response.body(), InvestigationListResponseModel.class);

                        // Signature check; the reply is logged just below whether or not the check
                        // passes.
                        boolean verifyResponse = new RequestSigner().verifyResponse(response, (String) response.body());
                        AppUtils.logApiResponse(response.code(), "Old API: get_investigation_list Response", new Gson().toJson(investigationListRequestModel), new Gson().toJson(investigationListResponseModel), "get_investigation_list", EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());

                        if (verifyResponse) {
                            if (investigationListResponseModel != null) {
                                if (!investigationListResponseModel.isError()) {
                                    // Saves the server's new last-checked time before the list is
                                    // stored, so the next call asks only from this point.
                                    EvraVoDoctorApplication.setInvestLastDtm(investigationListResponseModel.getResult().getLastCheckedDtm());
                                    ArrayList arrayList = new ArrayList();
                                    // Copied into a fresh list, which InvestigationLoadTask writes
                                    // to the store before it reads the store back.
                                    arrayList.addAll(investigationListResponseModel.getResult().getLstInvestigation());

                                    InvestigationPresenter.showInvestigations(InvestigationPresenter.this, arrayList);
                                } else {
                                    // The server's error flag falls back to the stored list, the
                                    // same as a network failure.
                                    ArrayList arrayList1 = new ArrayList();
                                    InvestigationPresenter.showInvestigations(InvestigationPresenter.this, arrayList1);
                                }
                            } else {
                                // A null payload only closes the loader and leaves the list
                                // untouched.
                                LoaderDialog.getInstance(((InvestigationFragment) InvestigationPresenter.this.view).getActivity()).dismiss();
                            }
                        } else {
                            // A reply that fails verification is discarded; only the loader
                            // closes.
                            LoaderDialog.getInstance(((InvestigationFragment) InvestigationPresenter.this.view).getActivity()).dismiss();

                            Objects.requireNonNull(InvestigationPresenter.this.view);
                        }
                    } else {
                        // Any unsuccessful status closes the loader here.
                        LoaderDialog.getInstance(((InvestigationFragment) InvestigationPresenter.this.view).getActivity()).dismiss();
                    }
                }
            });

            // A second, independent request for the top investigations. It is enqueued alongside
            // the list call, so the two replies can arrive in either order.
            if (NetworkUtils.isNetworkConnected()) {
                LoaderDialog.getInstance().show();
                final TopInvestigationRequest topInvestigationRequest = new TopInvestigationRequest();
                topInvestigationRequest.setCommandType("get_top_investigation");
                // Keyed by the doctor's id; TopInvestigationCallback turns the reply into numbered
                // Details on the fragment.
                topInvestigationRequest.setDoctorAssistantID(EvraVoDoctorApplication.getDoctorId());
                Call<String> topInvestigation = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(topInvestigationRequest)).getTopInvestigation(topInvestigationRequest);
                new Gson().toJson(topInvestigationRequest);
                AppUtils.logApiResponse(0, "Old API: get_top_investigation Request", new Gson().toJson(topInvestigationRequest), "", "get_top_investigation", EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());
                topInvestigation.enqueue(new TopInvestigationCallback(this, topInvestigationRequest));
            }
        } else {
            ArrayList arrayList = new ArrayList();
            // Offline: shows what is already stored, without any request.
            InvestigationPresenter.showInvestigations(this, arrayList);
        }
    }

    /**
     * Requests the prescription-setting masters with for-type 1 for the current doctor and master
     * doctor; PrescriptionSettingCallback passes the result to the fragment's favourite spinner.
     */
    public final void loadBrameBex() {
        LoaderDialog.getInstance(((InvestigationFragment) this.view).getActivity()).dismiss();
        LoaderDialog.getInstance(((InvestigationFragment) this.view).getActivity()).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetInvestMedicMasterRequestModel investigationListRequestModel = new GetInvestMedicMasterRequestModel();
            investigationListRequestModel.setCommandType("get_eprescription_setting_master");
            investigationListRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            investigationListRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            investigationListRequestModel.setForType(1);
            Call<String> prescriptionSettingDetail = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(investigationListRequestModel)).getPrescriptionSettingDetail(investigationListRequestModel);
            new Gson().toJson(investigationListRequestModel);
            AppUtils.logApiResponse(0, "Old API: get_eprescription_setting_master Request", new Gson().toJson(investigationListRequestModel), "", "get_eprescription_setting_master", EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());
            prescriptionSettingDetail.enqueue(new PrescriptionSettingCallback(this, investigationListRequestModel));
        } else {
            // Offline: only the loader closes, and the spinner keeps its current data.
            LoaderDialog.getInstance().dismiss();

            Objects.requireNonNull(this.view);
        }
    }

    /**
     * Requests the detail rows for the master entry whose id is str; InvestigationDetailsCallback
     * passes them to addInvestigationDetails. Unlike the other loads, this request is not logged.
     */
    public final void loadInvestigationDetails(String str) {
        LoaderDialog.getInstance(((InvestigationFragment) this.view).getActivity()).dismiss();
        LoaderDialog.getInstance(((InvestigationFragment) this.view).getActivity()).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetInvestigationListRequestModel investigationListRequestModel = new GetInvestigationListRequestModel();
            investigationListRequestModel.setCommandType("get_eprescription_setting_master_detail");
            investigationListRequestModel.setId(str);
            investigationListRequestModel.setForType(1);

            Call<String> investigationDetails = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(investigationListRequestModel)).getInvestigationDetails(investigationListRequestModel);
            new Gson().toJson(investigationListRequestModel);
            investigationDetails.enqueue(new InvestigationDetailsCallback(this));
        } else {
            // Offline: the loader closes and no request is sent.
            LoaderDialog.getInstance().dismiss();

            Objects.requireNonNull(this.view);
        }
    }
}
