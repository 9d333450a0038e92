/*
 * Loads the data the document upload screen needs through two chained network requests.
 * fetchLinkingSettings shows one shared loader and requests the linking settings for an assistant
 * id. On a 2xx reply it parses and signature-checks the body and hands the settings to the screen.
 * It then issues the document type request, whose reply DocumentTypeCallback handles and which
 * closes the loader. That callback reads this loader's context and screen fields, and every alert
 * path casts the context to Activity, so an Activity must be passed in.
 */
package apps.driefcasefordoctors.com.documentupload;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.reports.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.model.RequestDocumentLinkingSetting;
import apps.driefcasefordoctors.com.settings.model.ResponseDocumentLinkingSetting;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DocumentSettingsLoader {

    /**
     * Each alert path casts this to Activity, so any other Context throws ClassCastException at
     * the first alert, including the no-network alert shown before any request.
     */
    Context context;

    /**
     * The upload screen both callbacks fill.
     */
    DocumentUpload documentView;

    public DocumentSettingsLoader(Context context,
                                  DocumentUpload documentView) {
        this.context = context;
        this.documentView = documentView;
    }

    /**
     * Returns as soon as the first request is queued. Both replies arrive later through Retrofit
     * callbacks, which on Android run on the main thread, so they touch dialogs and views
     * directly.
     */
    public final void fetchLinkingSettings(String docAssistantId) {
        if (NetworkUtils.isNetworkConnected()) {
            // Shown once for both requests. DocumentTypeCallback dismisses it when the chain
            // ends, and each branch here that ends the chain early dismisses it too.
            LoaderDialog.getInstance().show();

            // --- Create the network request object ---
            RequestDocumentLinkingSetting requestModel = new RequestDocumentLinkingSetting();
            requestModel.setDoctorAssistantId(docAssistantId);
            requestModel.setCommandType("get_document_linking_settings");
            String requestDataJson = new Gson().toJson(requestModel);

            AppUtils.logApiResponse(0, "Old API: get_document_linking_settings Request", new Gson().toJson(requestModel), "", "get_document_linking_settings", EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());
            // --- Make the first API call ---
            String contextForClient = new Gson().toJson(requestModel);
            Call<String> call = ApiClientProvider.newInstance().getClient(contextForClient).getDocumentLinkingSetting(requestModel);
            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String responseBody = (String) UiHelper.dismissLoaderAndGetBody(response);

                    // Only a 2xx status enters here. Any other status ends the chain in the else
                    // branch: it hides the loader, clears the screen's loading state and shows the
                    // generic error.
                    if (response.isSuccessful()) {
                        // Handle successful response
                        ResponseDocumentLinkingSetting result = new ResponseDocumentLinkingSetting();
                        result = new Gson().fromJson(response.body(), ResponseDocumentLinkingSetting.class);
                        // If successful, trigger the second call
                        AppUtils.logApiResponse(0,"Old API: get_document_linking_settings Response", new Gson().toJson(requestModel), new Gson().toJson(result),"get_document_linking_settings", EvraVoDoctorApplication.getPatientId(),"Response", EvraVoDoctorApplication.getPatientId());
                        // When verification fails, neither the error alert nor
                        // handleLinkingSetting runs, so the screen keeps its earlier settings. The
                        // type request below is still sent.
                        if(new RequestSigner().verifyResponse(response, response.body())) {
                            if (result.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, result.getMessage());
                                ((DocumentUpload) documentView).setLoadingState(false);
                            } else {
                                // --- SUCCESS: Hand off the data to the documentView ---
                                ((DocumentUpload) documentView).handleLinkingSetting(result);
                            }
                        }
                        // Runs after the checks above whatever they decided, so the type list
                        // loads even when the settings reply was an error or failed verification.
                        // Connectivity is checked again because the first reply may arrive long
                        // after the first check.
                        if (NetworkUtils.isNetworkConnected()) {
                            RequestBaseModel documentTypeRequest = new RequestBaseModel();
                            documentTypeRequest.setCommandType("get_type_of_document");
                            Call<String> typeOfReport = ApiClientProvider.newInstance().getClient(new Gson().toJson(documentTypeRequest)).getTypeOfReport(documentTypeRequest);
                            AppUtils.logApiResponse(0,"Old API: get_type_of_document Request", new Gson().toJson(documentTypeRequest), "","get_type_of_document", EvraVoDoctorApplication.getPatientId(),"Request", EvraVoDoctorApplication.getPatientId());
                            // The loader gives the callback its context and screen; the request
                            // model is used only to log the response.
                            typeOfReport.enqueue(new DocumentTypeCallback(DocumentSettingsLoader.this, documentTypeRequest));
                        } else {
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getResources().getString(R.string.check_internet));
                            LoaderDialog.getInstance().dismiss();
                        }
                    } else {
                        LoaderDialog.getInstance().dismiss();
                        ((DocumentUpload) documentView).setLoadingState(false);
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, context.getResources().getString(R.string.un_expected_error_occured));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    ((DocumentUpload) documentView).setLoadingState(false);
                    MiscUtilsKt.showAlertFromResource(context, R.string.check_internet, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });

        } else {
            // No request is sent and the loader was never shown, so nothing is dismissed, and the
            // screen's loading state is left as it was.
            MiscUtilsKt.showAlertFromResource(context, R.string.check_internet, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }
}
