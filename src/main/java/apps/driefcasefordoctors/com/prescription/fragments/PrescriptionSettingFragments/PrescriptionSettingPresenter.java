/*
 * Presenter that sends investigation and medication setting requests and reports each outcome
 * through a PrescriptionSettingView. Each public method first checks connectivity and then builds
 * a request model with a command type. It sends the model through an ApiClientProvider client made
 * from that same model as JSON, and the reply arrives asynchronously. Replies are parsed with Gson
 * and checked with RequestSigner; they then either refresh the related list or show an error.
 * Saves and status changes finish by calling loadInvestigationDetails or loadMedicationDetails,
 * and forType 1 marks investigations while 2 marks medications.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.DeleteDataRequest;
import apps.driefcasefordoctors.com.models.DeleteDataResponse;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestigationListRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetMedicationListRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveInvestMediActiveInactiveRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveInvestMediActiveInactiveResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveInvestigationDetailsRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveInvestigationDetailsResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveMedicationDetailRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveMedicationDetailResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.bramebex.ui.PrescriptionSettingView;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import app.util2.NetworkUtils;
import app.reports.UiHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PrescriptionSettingPresenter {

    /**
     * Set once by the constructor and package-private, so same-package callbacks such as
     * TimeIntervalCallback can report through it.
     */
    PrescriptionSettingView view;

    /**
     * The constructor is package-private, so only code in this package creates the presenter.
     */
    PrescriptionSettingPresenter(PrescriptionSettingView view) {
        this.view = view;
    }

    /**
     * Requests the detail list of one investigation by its ID with forType 1. The reply goes to
     * InvestigationListCallback, which receives this presenter.
     */
    public void loadInvestigationDetails(String ID) {
        // The loader is dismissed and then shown, so it is visible for this request whatever state
        // an earlier call left it in.
        LoaderDialog.getInstance(this.view.getActivity()).dismiss();
        LoaderDialog.getInstance(view.getActivity()).show();

        // When offline, no request is built: the loader is closed and the connection error is
        // shown.
        if (NetworkUtils.isNetworkConnected()) {
            GetInvestigationListRequestModel getInvestigationListRequestModel = new GetInvestigationListRequestModel();
            // Both load methods share this command type, and only forType tells them apart.
            getInvestigationListRequestModel.setCommandType("get_eprescription_setting_master_detail");
            getInvestigationListRequestModel.setId(ID);
            getInvestigationListRequestModel.setForType(1);
            // The same model is used twice: as JSON to getClient, and as the argument of the
            // endpoint method.
            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(getInvestigationListRequestModel)).getInvestigationDetails(
                    getInvestigationListRequestModel
            );
            // The request runs asynchronously, so this method returns before the reply arrives
            // with the loader still showing.
            call.enqueue(new InvestigationListCallback(this));
        } else {
            LoaderDialog.getInstance().dismiss();
            view.showErrorResId(R.string.network_error_check_connection);
        }
    }

    /**
     * Medication counterpart of loadInvestigationDetails: it uses the same command type, but with
     * forType 2, setID instead of setId, and MedicationListCallback for the reply.
     */
    public void loadMedicationDetails(String ID) {
        LoaderDialog.getInstance(this.view.getActivity()).dismiss();
        LoaderDialog.getInstance(view.getActivity()).show();

        if (NetworkUtils.isNetworkConnected()) {
            GetMedicationListRequestModel getInvestigationListRequestModel = new GetMedicationListRequestModel();
            getInvestigationListRequestModel.setCommandType("get_eprescription_setting_master_detail");
            getInvestigationListRequestModel.setID(ID);
            getInvestigationListRequestModel.setForType(2);

            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(getInvestigationListRequestModel)).getMedicationDetails(
                    getInvestigationListRequestModel
            );
            call.enqueue(new MedicationListCallback(this));
        } else {
            LoaderDialog.getInstance().dismiss();
            view.showErrorResId(R.string.network_error_check_connection);
        }
    }

    /**
     * Saves one investigation detail. id is the detail record's ID, and ID is the parent
     * investigation's ID that the success path reloads. The current doctor ID is recorded as
     * creator or updater.
     */
    public void saveInvestigationDetails2(String investigation_title, String investigation_comment, String id, String ID) {
        LoaderDialog.getInstance(this.view.getActivity()).dismiss();
        LoaderDialog.getInstance(this.view.getActivity()).show();

        if (NetworkUtils.isNetworkConnected()) {
            SaveInvestigationDetailsRequestModel requestModel = new SaveInvestigationDetailsRequestModel();
            requestModel.setCommandType("save_eprescription_setting_investigation");
            requestModel.setInvestigationTitle(investigation_title);
            requestModel.setInvestigationComment(investigation_comment);
            requestModel.setInvestigationDetailsID(id);
            requestModel.setInvestigationID(ID);
            requestModel.setCreatedUpdatedBy(EvraVoDoctorApplication.getDoctorId());

            Call<String> saveSuggestionCall = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(requestModel)).saveInvestigationDetails(requestModel);
            saveSuggestionCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        response.toString();
                        // Parsing happens before the signature check, but the parsed model is only
                        // read after verifyResponse accepts the response and body.
                        SaveInvestigationDetailsResponseModel responseBaseModel = new Gson().fromJson(response.body(), SaveInvestigationDetailsResponseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (responseBaseModel != null) {
                                if (!responseBaseModel.isError()) {
                                    LoaderDialog.getInstance().dismiss();
                                    // ID, not id, is reloaded, so the whole investigation's detail
                                    // list is fetched again rather than just the saved row.
                                    loadInvestigationDetails(ID);
                                } else {
                                    // When isError is true, the server's own message is shown as
                                    // is and nothing is reloaded.
                                    LoaderDialog.getInstance().dismiss();
                                    view.showError(responseBaseModel.getMessage());
                                }


                            }
                        } else {
                            // A body that fails signature verification gets the
                            // request-not-completed message.
                            LoaderDialog.getInstance().dismiss();
                            view.showErrorResId(R.string.request_not_completed);
                        }
                    } else {
                        // A 401 gets its own message; other unsuccessful HTTP responses get the
                        // generic error.
                        if (response.code() == 401) {
                            LoaderDialog.getInstance().dismiss();
                            view.showErrorResId(R.string.request_not_completed);
                        } else {
                            LoaderDialog.getInstance().dismiss();
                            view.showErrorResId(R.string.request_failed_try_again);
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Transport failures, where no HTTP response arrives, get the retry message.
                    LoaderDialog.getInstance().dismiss();
                    view.showErrorResId(R.string.request_failed_try_again);
                }

            });
        } else {
            LoaderDialog.getInstance().dismiss();
            view.showErrorResId(R.string.network_error_check_connection);
        }
    }

    /**
     * Sends an active/inactive change for one setting row. investigation_id is the parent whose
     * list is reloaded afterwards, and for_type picks which list that is.
     */
    public void saveInvestMediActiveInactive2(String id, String investigation_id, int for_type) {
        LoaderDialog.getInstance(this.view.getActivity()).dismiss();
        LoaderDialog.getInstance(this.view.getActivity()).show();

        if (NetworkUtils.isNetworkConnected()) {
            SaveInvestMediActiveInactiveRequestModel requestModel = new SaveInvestMediActiveInactiveRequestModel();
            requestModel.setCommandType("save_eprescription_setting_active_inactive");
            // The current doctor is recorded as the updater, and forType uses the same 1/2 coding
            // as the two load methods.
            requestModel.setUpdatedBy(EvraVoDoctorApplication.getDoctorId());
            requestModel.setForType(for_type);
            // id names the row whose status changes, not the list that is reloaded.
            requestModel.setID(id);

            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(requestModel)).saveInvestMediActiveInactive(requestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        response.toString();
                        SaveInvestMediActiveInactiveResponseModel responseBaseModel = new Gson().fromJson(response.body(), SaveInvestMediActiveInactiveResponseModel.class);
                        // Reply handling matches the investigation save: parse, verify, then
                        // refresh or show the server message.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (responseBaseModel != null) {
                                if (!responseBaseModel.isError()) {
                                    // The loader is dismissed before the reload, and the reload
                                    // method then dismisses and shows it again.
                                    LoaderDialog.getInstance().dismiss();
                                    // The refresh goes through loadMedicationDetails for for_type 2
                                    // and through loadInvestigationDetails otherwise.
                                    if (for_type == 2) {
                                        loadMedicationDetails(investigation_id);
                                    } else {
                                        loadInvestigationDetails(investigation_id);
                                    }
                                } else {
                                    LoaderDialog.getInstance().dismiss();
                                    view.showError(responseBaseModel.getMessage());
                                }


                            }
                        } else {
                            // Verification failure and HTTP 401 share the request-not-completed
                            // text, while other failures use the retry text.
                            LoaderDialog.getInstance().dismiss();
                            view.showErrorResId(R.string.request_not_completed);
                        }
                    } else {
                        if (response.code() == 401) {
                            LoaderDialog.getInstance().dismiss();
                            view.showErrorResId(R.string.request_not_completed);
                        } else {
                            LoaderDialog.getInstance().dismiss();
                            view.showErrorResId(R.string.request_failed_try_again);
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    // A failed call refreshes neither list.
                    view.showErrorResId(R.string.request_failed_try_again);
                }

            });
        } else {
            LoaderDialog.getInstance().dismiss();
            view.showErrorResId(R.string.network_error_check_connection);
        }
    }

    /**
     * Saves medication details and their selected times in one request. medication_data must hold
     * at least one entry, because the success path reloads using the first entry's medication ID.
     */
    public void saveMedicationDetails2(ArrayList<SaveMedicationDetailRequestModel.PrescriptionUdtDetailsMedicationList> medication_data, ArrayList<SaveMedicationDetailRequestModel.PrescriptionUdtTimesMedicationTimesList> selected_medication_time) {
        LoaderDialog.getInstance(this.view.getActivity()).dismiss();
        LoaderDialog.getInstance(this.view.getActivity()).show();

        if (NetworkUtils.isNetworkConnected()) {
            SaveMedicationDetailRequestModel requestModel = new SaveMedicationDetailRequestModel();
            requestModel.setCommandType("save_eprescription_setting_medication");
            requestModel.setPrescriptionUdtDetailsMedicationList(medication_data);
            // The selected times travel in the same request as the medication rows, so a single
            // call saves both.
            requestModel.setPrescriptionUdtTimesMedicationTimesList(selected_medication_time);

            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(requestModel)).saveMedicationDetails(requestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        response.toString();
                        // The body is parsed into SaveMedicationDetailResponseModel only to read
                        // isError and getMessage.
                        SaveMedicationDetailResponseModel responseBaseModel = new Gson().fromJson(response.body(), SaveMedicationDetailResponseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (responseBaseModel != null) {
                                if (!responseBaseModel.isError()) {
                                    LoaderDialog.getInstance().dismiss();
                                    // For example, if the first entry carries medication ID 12,
                                    // medication 12's details are reloaded with forType 2.
                                    loadMedicationDetails(medication_data.get(0).getMedicationID());
                                } else {
                                    LoaderDialog.getInstance().dismiss();
                                    view.showError(responseBaseModel.getMessage());
                                }


                            }
                        } else {
                            LoaderDialog.getInstance().dismiss();
                            view.showErrorResId(R.string.request_not_completed);
                        }
                    } else {
                        if (response.code() == 401) {
                            LoaderDialog.getInstance().dismiss();
                            view.showErrorResId(R.string.request_not_completed);
                        } else {
                            LoaderDialog.getInstance().dismiss();
                            view.showErrorResId(R.string.request_failed_try_again);
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    view.showErrorResId(R.string.request_failed_try_again);
                }

            });
        } else {
            LoaderDialog.getInstance().dismiss();
            view.showErrorResId(R.string.network_error_check_connection);
        }
    }

    /**
     * Deletes one investigation or medication parameter setting by id, tagged with the master
     * doctor ID. On success it asks the view to drop that id from its list.
     */
    public void deleteSetting(String id, boolean is_investigation, boolean is_medication) {
        if (NetworkUtils.isNetworkConnected()) {
            // Unlike the other methods, the loader is shown only after connectivity is confirmed,
            // and it is not dismissed first.
            LoaderDialog.getInstance().show();

            DeleteDataRequest deleteInvestigationRequestModel = new DeleteDataRequest();
            deleteInvestigationRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            deleteInvestigationRequestModel.setParameterId(id);
            deleteInvestigationRequestModel.setInvestigation(is_investigation);
            deleteInvestigationRequestModel.setMedication(is_medication);

            // The command type is set before serialization on the next line, so it is included in
            // the JSON passed to getClient.
            deleteInvestigationRequestModel.setCommandType("delete_prescription_parameter_settings");

            String json = AppUtils.getGson().toJson(deleteInvestigationRequestModel);
            Call<String> call = ApiClientProvider.newInstance().getClient(json).deleteInvestigationSetting(deleteInvestigationRequestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The loader is closed first, so every HTTP response ends with it dismissed,
                    // whatever follows.
                    LoaderDialog.getInstance().dismiss();
                    UiHelper.dismissLoaderAndGetBody(response);
                    // An unsuccessful HTTP status, or a response that fails verifyResponse, leaves
                    // the list unchanged and shows no message.
                    if (response.isSuccessful()) {
                        DeleteDataResponse deleteInvestigationResponseModel = new DeleteDataResponse();
                        deleteInvestigationResponseModel = new Gson().fromJson(response.body(), DeleteDataResponse.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // When isError is true, the server's message is shown and the row
                            // stays in the view.
                            if (deleteInvestigationResponseModel.isError()) {
                                view.showError(deleteInvestigationResponseModel.getMessage());
                            } else {
                                // removeInvestigation is called for medication deletions too, with
                                // the same id that was sent.
                                view.removeInvestigation(id);
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    view.showErrorResId(R.string.request_failed_try_again);
                }

            });
        } else {
            // The loader was never shown on this path, so the dismiss only makes sure none is left
            // open.
            LoaderDialog.getInstance().dismiss();
            view.showErrorResId(R.string.network_error_check_connection);
        }
    }
}
