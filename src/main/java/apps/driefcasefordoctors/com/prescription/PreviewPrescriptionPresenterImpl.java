/*
 * Drives the network calls behind the prescription preview screen and hands each result to the
 * view, which is cast to PreviewPrescriptionActivity at every use, so any other RemarkListView
 * would throw a ClassCastException. Screen setup runs as a chain: the loadAddedSignatures response
 * starts loadLetterHead, and that response starts loadLanguages, so their data arrives in that
 * order. Saving is a second chain: savePrescription posts the prescription and, on a verified
 * success, saveObservationsAndShowDialog posts the observations and health cards and opens a
 * confirmation dialog chosen by the clicked button. loadDocumentLinkingSetting stands apart and
 * reports the autolink setting through sendPrescription. Each request goes through a client built
 * from that request's own JSON, replies are acted on only after RequestSigner verifies them, and
 * the shared LoaderDialog is shown and dismissed across these callbacks.
 */
package apps.driefcasefordoctors.com.prescription;

import app.util2.AppUtils;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;
import android.util.Log;

import adapters.RemarkListView;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.letterhead.model.AddedSignatureModel;
import apps.driefcasefordoctors.com.letterhead.model.GetAddedSignatureLetterheadRequest;
import apps.driefcasefordoctors.com.letterhead.model.GetAddedSignatureLetterheadResponse;
import apps.driefcasefordoctors.com.letterhead.model.GetLetterHeadRequestModel;
import apps.driefcasefordoctors.com.letterhead.model.GetLetterHeadResponseModel;
import apps.driefcasefordoctors.com.models.LanguageModel;
import apps.driefcasefordoctors.com.models.LenguageResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.AddPresciptionsRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.AddPrescriptionsResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationListModel;
import apps.driefcasefordoctors.com.prescription.model.PrescriptionRequestModel;
import apps.driefcasefordoctors.com.prescription.model.PrescriptionResponseModel;
import apps.driefcasefordoctors.com.settings.model.RequestDocumentLinkingSetting;
import apps.driefcasefordoctors.com.settings.model.ResponseDocumentLinkingSetting;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import app.reports.UiHelper;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.prescription.callbacks.NotesFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PreviewPrescriptionPresenterImpl {

    /**
     * The screen that receives every result; it is set once by the constructor.
     */
    private RemarkListView view;

    PreviewPrescriptionPresenterImpl(RemarkListView view) {
        this.view = view;
    }

    /**
     * Shows the loader and asks for the signatures added under the doctor id, not the master
     * doctor id; a verified non-error reply, or any exception while reading the reply, leads on to
     * loadLetterHead, while a verified error reply, an unverified reply, a transport failure or no
     * network stops the setup chain.
     */
    public final void loadAddedSignatures() {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(((PreviewPrescriptionActivity) view)).show();

            GetAddedSignatureLetterheadRequest getAddedSignatureLetterheadRequest = new GetAddedSignatureLetterheadRequest();
            getAddedSignatureLetterheadRequest.setCommandType("get_added_signature_letterhead");
            getAddedSignatureLetterheadRequest.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(getAddedSignatureLetterheadRequest)).getAddedSignature(getAddedSignatureLetterheadRequest);
            String json = new Gson().toJson(getAddedSignatureLetterheadRequest);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The loader is closed before parsing so that it is gone whichever branch
                    // follows; loadLanguages opens it again later in the chain.
                    LoaderDialog.getInstance(((PreviewPrescriptionActivity) view)).dismiss();
                    String json = new Gson().toJson(response.body());

                    try {
                        GetAddedSignatureLetterheadResponse getAddedSignatureLetterheadResponse = new GetAddedSignatureLetterheadResponse();
                        // Gson returns null for a null or empty body, which makes the size read
                        // below throw into the catch block.
                        getAddedSignatureLetterheadResponse = new Gson().fromJson(response.body(), GetAddedSignatureLetterheadResponse.class);
                        boolean isVerified = new RequestSigner().verifyResponse(response, response.body());
                        // Reading the size here, before verification, means a reply without a
                        // result or signature list throws and takes the catch path, which hides
                        // the print-signature option but still loads the letterhead.
                        int size = getAddedSignatureLetterheadResponse.getResult().getAddedSignatureModel().size();
                        // An unverified reply ends the chain here: the signature option is left
                        // untouched and loadLetterHead is not called.
                        if (isVerified) {
                            if (getAddedSignatureLetterheadResponse.isError()) {
                                // A verified reply flagged as an error shows the server message
                                // and also stops the chain.
                                EvravoAlertDialog.getInstance().onShowAlertDialog(((PreviewPrescriptionActivity) view), getAddedSignatureLetterheadResponse.getMessage());
                            } else {
                                // Both flags stay false when the list is empty, so the
                                // print-signature option is hidden.
                                boolean shouldSetVisibility = false, isSignature = false;
                                ArrayList<AddedSignatureModel> addedSignatureModels = new ArrayList<>();

                                // the last entry decides the signature visibility
                                for (int i = 0; i < getAddedSignatureLetterheadResponse.getResult().getAddedSignatureModel().size(); i++) {
                                    addedSignatureModels.add(new AddedSignatureModel(getAddedSignatureLetterheadResponse.getResult().getAddedSignatureModel().get(i).getSignature(), getAddedSignatureLetterheadResponse.getResult().getAddedSignatureModel().get(i).getShowSignatureInDietAndPrescription()));
                                    // Only a signature that is non-blank after trimming counts;
                                    // for entries ("sig.png", 1) then ("  ", 1) the result is
                                    // visibility false and isSignature true.
                                    shouldSetVisibility = !getAddedSignatureLetterheadResponse.getResult().getAddedSignatureModel().get(i).getSignature().trim().equals("");
                                    // Only the value 1 turns the signature option on; 0 or any
                                    // other number leaves it off.
                                    isSignature = getAddedSignatureLetterheadResponse.getResult().getAddedSignatureModel().get(i).getShowSignatureInDietAndPrescription() == 1;
                                    Log.d("Added Signature Model ", "Signature = " + addedSignatureModels.get(i).getSignature());
                                    Log.d("Added Signature Model ", "Show signature = " + addedSignatureModels.get(i).getShowSignatureInDietAndPrescription());
                                }
                                ((PreviewPrescriptionActivity) view).showPrintSignatureOption(shouldSetVisibility, isSignature);
                                // The next step of the chain starts only after the signature
                                // option has been set.
                                loadLetterHead();
                            }
                        }
                    } catch (Exception ex) {
                        ((PreviewPrescriptionActivity) view).showPrintSignatureOption(false, false);
                        // A parse or null error still moves the chain on, so the letterhead and
                        // languages load without signature data.
                        loadLetterHead();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure shows the connection message and ends the chain, so
                    // neither letterhead nor languages are requested.
                    LoaderDialog.getInstance(((PreviewPrescriptionActivity) view)).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog(((PreviewPrescriptionActivity) view), ((PreviewPrescriptionActivity) view).getResources().getString(R.string.network_error_check_connection));
                }
            });
        } else {
            // Offline, only the alert appears; the loader was never opened on this path.
            EvravoAlertDialog.getInstance().onShowAlertDialog(((PreviewPrescriptionActivity) view), ((PreviewPrescriptionActivity) view).getResources().getString(R.string.network_error_check_connection));
        }
    }

    /**
     * Fetches the master doctor's letterhead settings and passes the trimmed letterhead type and
     * the one-Rx selection flag to the activity, then moves on to loadLanguages once an HTTP
     * response arrives, even when that response was unsuccessful or failed verification.
     */
    public final void loadLetterHead() {
        // No loader is shown here; with a null view or no network nothing is sent, and languages
        // are not loaded either.
        if (view != null && NetworkUtils.isNetworkConnected())
        {
            GetLetterHeadRequestModel model = new GetLetterHeadRequestModel();
            model.setCommandType("letter_head_get_by_id");
            model.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(model)).getLetterHead(model);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        GetLetterHeadResponseModel getPreviousLetterHeadApiModel = new GetLetterHeadResponseModel();
                        getPreviousLetterHeadApiModel = new Gson().fromJson(response.body(), GetLetterHeadResponseModel.class);

                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            try {
                                // A null letterhead type throws in trim and is caught below, so
                                // the letterhead options are simply not updated.
                                String letterheadType = getPreviousLetterHeadApiModel.getResult().getLetterheadType();
                                ((PreviewPrescriptionActivity) view).updateLetterheadOptions(letterheadType.trim(), getPreviousLetterHeadApiModel.getResult().isShowLetterheadSelectionOneRx());
                            } catch (Exception ex) {
                                String response2 = ex.toString();
                                // The failure is logged with its stack trace under the current
                                // patient id rather than shown to the user.
                                AppUtils.logToStream("PreviewPrescriptionPresenterImpl: callGetPreviousLetterHeadApi: Error" + AppUtils.getStackTraceString(ex), EvraVoDoctorApplication.getPatientId());
                            }
                        }
                    }
                    loadLanguages();
                }

                // A transport failure does nothing, so the setup chain ends before languages are
                // loaded.
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Shows the loader, asks for the given assistant's document-linking settings, and answers
     * through sendPrescription with the autolink flag and the unchanged clickedId; an error reply,
     * an HTTP error or a transport failure each send false, and a reply that fails verification
     * produces no call at all.
     */
    public final void loadDocumentLinkingSetting(String doctorAssistantId, int clickedId) {
        if (NetworkUtils.isNetworkConnected()) {
            // Dismissing the shared loader first clears any earlier showing before it is opened
            // for this request.
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();

            RequestDocumentLinkingSetting request = new RequestDocumentLinkingSetting();
            request.setDoctorAssistantId(doctorAssistantId);
            request.setCommandType("get_document_linking_settings");

            new Gson().toJson(request);
            // Logs the outgoing request JSON under the patient id; the parsed response is logged
            // the same way below.
            AppUtils.logApiResponse(0, "Old API:Prescription: get_document_linking_settings Request", new Gson().toJson(request), "", "get_document_linking_settings",
                    EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());

            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getDocumentLinkingSetting(request);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The body helper runs before the success check, so it is called for HTTP
                    // error responses too.
                    String res = UiHelper.dismissLoaderAndGetBody(response);
                    if (response.isSuccessful()) {
                        ResponseDocumentLinkingSetting getDocumentSettingResp = new ResponseDocumentLinkingSetting();
                        getDocumentSettingResp = new Gson().fromJson(response.body(), ResponseDocumentLinkingSetting.class);
                        // The parsed reply is logged before verification, so unverified bodies are
                        // logged as well.
                        AppUtils.logApiResponse(0, "Old API:Prescription: get_document_linking_settings Reponse", new Gson().toJson(request), new Gson().toJson(getDocumentSettingResp), "get_document_linking_settings",
                                EvraVoDoctorApplication.getPatientId(), "Reponse", EvraVoDoctorApplication.getPatientId());

                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // A verified error reply shows the server message and still continues
                            // the send with autolink off.
                            if (getDocumentSettingResp.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((PreviewPrescriptionActivity) view, getDocumentSettingResp.getMessage());
                                ((PreviewPrescriptionActivity) view).sendPrescription(false, clickedId);
                            } else {
                                getDocumentSettingResp.getResult().isDocProcessByDataEntryTeam();
                                ((PreviewPrescriptionActivity) view).sendPrescription(getDocumentSettingResp.getResult().isAutolinkDocument(), clickedId);
                            }
                        }
                    } else {
                        ((PreviewPrescriptionActivity) view).sendPrescription(false, clickedId);
                    }
                }

                // A transport failure continues the send with autolink off rather than blocking
                // it.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ((PreviewPrescriptionActivity) view).sendPrescription(false, clickedId);
                }
            });
        } else {
            ((PreviewPrescriptionActivity) view).showError(((PreviewPrescriptionActivity) view).getResources().getString(R.string.network_error_check_connection));
        }
    }

    /**
     * Loads the languages available for the master doctor's prescriptions and passes them to the
     * activity through setLanguages.
     */
    public final void loadLanguages() {
        // The loader is reset and shown before the network check, so the offline branch below has
        // to dismiss it.
        LoaderDialog.getInstance((PreviewPrescriptionActivity) view).dismiss();
        LoaderDialog.getInstance((PreviewPrescriptionActivity) view).show();
        if (NetworkUtils.isNetworkConnected()) {
            GetInvestMedicMasterRequestModel request = new GetInvestMedicMasterRequestModel();
            request.setCommandType("get_languages");
            // Both the assistant id and the master doctor id are filled from the master doctor id.
            request.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            request.setForType(0);
            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(request)).getPrescriptionSettingDetail(request);
            String json = new Gson().toJson(request);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        // On success the loader closes before the body is parsed.
                        LoaderDialog.getInstance().dismiss();
                        String abc = response.body();

                        LenguageResponseModel getInvestMedicMasterResponseModelObj = new LenguageResponseModel();
                        getInvestMedicMasterResponseModelObj = new Gson().fromJson(response.body(), LenguageResponseModel.class);

                        boolean isVerified = new RequestSigner().verifyResponse(response, response.body());
                        if (isVerified) {
                            // A null parse result or an error flag skips setLanguages without any
                            // message.
                            if (getInvestMedicMasterResponseModelObj != null && !getInvestMedicMasterResponseModelObj.isError()) {
                                ArrayList<LanguageModel> languageModels = new ArrayList<>();
                                // Copies only each language's id and name into new LanguageModel
                                // objects.
                                for (int languageCount = 0; languageCount < getInvestMedicMasterResponseModelObj.getResult().getLanguage().size(); languageCount++) {
                                    LanguageModel model = new LanguageModel(getInvestMedicMasterResponseModelObj.getResult().getLanguage().get(languageCount).getLanguageId(), getInvestMedicMasterResponseModelObj.getResult().getLanguage().get(languageCount).getLanguageName());
                                    languageModels.add(model);
                                }
                                if (languageModels.size() == 0) {
                                    // An empty language list yields the single entry (1,
                                    // "English"), so setLanguages never receives an empty list.
                                    languageModels.add(new LanguageModel(1, "English"));
                                }

                                ((PreviewPrescriptionActivity) view).setLanguages(languageModels);
                            }
                        }
                    } else {
                        // An HTTP error only closes the loader; no message is shown.
                        LoaderDialog.getInstance().dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure closes the loader and asks the user to try again.
                    LoaderDialog.getInstance().dismiss();
                    ((PreviewPrescriptionActivity) view).showMessage(R.string.request_failed_try_again);
                }
            });
        } else {
            LoaderDialog.getInstance().dismiss();
        }
    }

    /**
     * Posts the prescription request to the save-and-print endpoint, logs request and reply
     * labelled with the request's command type, and on a verified non-error reply hands the
     * message, clicked button id, PDF URL and full reply to saveObservationsAndShowDialog.
     */
    public final void savePrescription(final PrescriptionRequestModel appCompatActivity, int clickedId) {
        LoaderDialog.getInstance((PreviewPrescriptionActivity) view).dismiss();
        // The loader is shown before the network check, so the offline branch at the end dismisses
        // it.
        LoaderDialog.getInstance((PreviewPrescriptionActivity) view).show();
        if (NetworkUtils.isNetworkConnected())
        {
            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(appCompatActivity)).saveAndPrintPrescripition(appCompatActivity);
            new Gson().toJson(appCompatActivity);

            Log.e("saveAndPrintPrescrReq", appCompatActivity.getCommandType());
            // The request's command type labels these log entries, so each kind of save is logged
            // under its own name.
            AppUtils.logApiResponse(0, "Old API: " + appCompatActivity.getCommandType() + " Request", new Gson().toJson(appCompatActivity), "", appCompatActivity.getCommandType(),
                    EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());
            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        response.toString();
                        PrescriptionResponseModel p = new PrescriptionResponseModel();
                        PrescriptionResponseModel responseModel = new Gson().fromJson(response.body(), PrescriptionResponseModel.class);
                        AppUtils.logApiResponse(0, "Old API: " + appCompatActivity.getCommandType() + " Response", new Gson().toJson(appCompatActivity), new Gson().toJson(responseModel), appCompatActivity.getCommandType(),
                                EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());


                        // Only a verified reply is acted on; a reply that fails verification
                        // reports request_not_completed.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (responseModel != null) {

                                if (!responseModel.isError()) {

                                    // The loader is dismissed here even though the next method
                                    // shows it again for the observations call.
                                    LoaderDialog.getInstance().dismiss();
                                    saveObservationsAndShowDialog(responseModel.getMessage(), clickedId, responseModel.getResult().getPdfUrl(), responseModel);

                                } else {
                                    // A server error flag shows the server's own message instead
                                    // of a fixed string.
                                    LoaderDialog.getInstance().dismiss();
                                    ((PreviewPrescriptionActivity) view).showError(responseModel.getMessage());
                                }
                            }
                        } else {

                            LoaderDialog.getInstance().dismiss();
                            ((PreviewPrescriptionActivity) view).showMessage(R.string.request_not_completed);

                        }
                    } else {
                        // A 401 gets its own message; any other HTTP error code gets the failure
                        // message. Both dismiss the loader.
                        if (response.code() == 401) {
                            LoaderDialog.getInstance().dismiss();

                            ((PreviewPrescriptionActivity) view).showMessage(R.string.request_not_completed);
                        } else {
                            LoaderDialog.getInstance().dismiss();
                            ((PreviewPrescriptionActivity) view).showMessage(R.string.request_failed_try_again);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure closes the loader and shows the retry message.
                    LoaderDialog.getInstance().dismiss();
                    ((PreviewPrescriptionActivity) view).showMessage(R.string.request_failed_try_again);
                }
            });
        } else {
            // Offline, the loader opened above is closed and the connection message is shown.
            LoaderDialog.getInstance().dismiss();
            ((PreviewPrescriptionActivity) view).showMessage(R.string.network_error_check_connection);
        }
    }

    /**
     * Sends the current health cards and observations for the patient as insert_observations, then
     * on a verified success shows the save message in a dialog whose listener depends on the
     * button that started the save; a failed success check shows "Bad Request" and a failed
     * verification shows "Invalid Response".
     */
    public final void saveObservationsAndShowDialog(String message, int clickedId, String pdfPath, PrescriptionResponseModel responseModel) {
        LoaderDialog.getInstance((PreviewPrescriptionActivity) view).dismiss();
        LoaderDialog.getInstance((PreviewPrescriptionActivity) view).show();
        // Both lists come from static calls on NotesFragment and are read before the network
        // check.
        ArrayList<PatientHealthCardModel> patientHealthCardModelArrayList = NotesFragment.getPatientHealthCards();
        ArrayList<ObservationListModel> observationListModels = NotesFragment.getObservations();
        if (NetworkUtils.isNetworkConnected()) {
            AddPresciptionsRequestModel selectedObservationModel = new AddPresciptionsRequestModel();
            selectedObservationModel.setCommandType("insert_observations");
            selectedObservationModel.setUdtHealthDetails(patientHealthCardModelArrayList);
            selectedObservationModel.setUdtObservationDetails(observationListModels);
            selectedObservationModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            selectedObservationModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // The patient id comes from PrescriptionActivity here, while the log calls in this
            // class use the application's patient id.
            selectedObservationModel.setPatientId(PrescriptionActivity.getPatientId());
            Call<String> call = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(selectedObservationModel)).addPrescription(selectedObservationModel);
            new Gson().toJson(selectedObservationModel);

            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance((PreviewPrescriptionActivity) view).dismiss();
                    if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
                        AddPrescriptionsResponseModel addPrescriptionsResponseModel = new AddPrescriptionsResponseModel();
                        addPrescriptionsResponseModel = new Gson().fromJson(response.body(), AddPrescriptionsResponseModel.class);

                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            PreviewPrescriptionActivity activity = (PreviewPrescriptionActivity) view;
                            // The activity's own loader is turned off before the dialog opens.
                            activity.showLoader(false);
                            // the clicked button decides which confirmation follows the save
                            if (clickedId != R.id.btnSubmit) {
                                // Any id other than submit or preview gets no dialog, so the
                                // screen stays open with nothing shown after the save.
                                if (clickedId == R.id.btnPreview) {
                                    EvravoAlertDialog.getInstance()
                                            .onShowAlertDialog(activity, message, new SavePrescriptionDialogListener(activity, responseModel));
                                }
                            } else {
                                // Submit confirms with PreviewConfirmListener, which gets only the
                                // activity and not the response model.
                                EvravoAlertDialog.getInstance()
                                        .onShowAlertDialog(activity, message, new PreviewConfirmListener(activity));
                            }
                        } else {
                            ((PreviewPrescriptionActivity) view).showError("Invalid Response");
                        }

                    } else {
                        ((PreviewPrescriptionActivity) view).showError("Bad Request");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance((PreviewPrescriptionActivity) view).dismiss();
                    ((PreviewPrescriptionActivity) view).showError(((PreviewPrescriptionActivity) view).getResources().getString(R.string.network_error_check_connection));
                }
            });
        } else {
            // Offline, the loader opened above is closed and the connection message is shown.
            LoaderDialog.getInstance().dismiss();
            ((PreviewPrescriptionActivity) view).showMessage(R.string.network_error_check_connection);
        }
    }
}
