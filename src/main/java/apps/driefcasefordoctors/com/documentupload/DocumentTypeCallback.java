/*
 * Handles the reply to the document type request that DocumentSettingsLoader sends after the
 * linking settings reply, and closes that flow's loader on every outcome. A verified reply without
 * an error flag gets a placeholder put in front of its type list. That list becomes the upload
 * screen's documentTypes and feeds a new adapter on the screen's spinner. Error replies and
 * non-2xx statuses show an alert, while a null or unverified body leaves the screen unchanged.
 */
package apps.driefcasefordoctors.com.documentupload;

import android.app.Activity;

import app.melrero.ui.DocumentTypeAdapter;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.DocumentType;
import apps.driefcasefordoctors.com.models.DocumentTypeResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback for fetching the list of document types.
 */
final class DocumentTypeCallback implements Callback<String> {
    /**
     * Supplies the Activity context for alerts and the upload screen to fill.
     */
    final DocumentSettingsLoader loader;
    final RequestBaseModel requestModel;

    DocumentTypeCallback(DocumentSettingsLoader loader, RequestBaseModel requestModel) {
        this.loader = loader;
        this.requestModel = requestModel;
    }

    /**
     * A transport failure here shows the generic error message, not the check-internet message the
     * first request uses.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) loader.context, loader.context.getResources().getString(R.string.un_expected_error_occured));
        LoaderDialog.getInstance().dismiss();
    }

    /**
     * Dismisses the loader shown by fetchLinkingSettings on every reply, since this ends the
     * chained flow. A non-2xx status shows an alert.
     */
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        LoaderDialog.getInstance().dismiss();
        if (response.isSuccessful()) {
            DocumentTypeResponseModel result = new DocumentTypeResponseModel();
            // Gson returns null for a null or empty body, and the null check below catches that.
            result = new Gson().fromJson(response.body(), DocumentTypeResponseModel.class);
            AppUtils.logApiResponse(0, "Old API: get_type_of_document Response", new Gson().toJson(requestModel), new Gson().toJson(result), "get_type_of_document", EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());
            boolean isVerified = new RequestSigner().verifyResponse(response, response.body());

            // A null or unverified result falls through silently: the loader is already gone and
            // no alert is shown.
            if (result != null && isVerified) {
                if (!result.isError()) {
                    result.getResult().getTypeOfDocumnetList().size();
                    ArrayList<DocumentType> typeOfDocumnetList = result.getResult().getTypeOfDocumnetList();
                    DocumentUpload upload = (DocumentUpload) loader.documentView;
                    // Placeholder entry shown first in the document type picker
                    DocumentType selectType = new DocumentType();
                    // With the placeholder at index 0, a list of three real types becomes four
                    // entries. The spinner starts on the id "0" entry, and the real types sit at
                    // indices 1 to 3.
                    selectType.setDocumentTypeId("0");
                    selectType.setDocumentType("-- Select --");
                    selectType.setHiType(false);
                    // Inserted into the response list itself. upload.documentTypes and the
                    // adapter share that same list.
                    typeOfDocumnetList.add(0, selectType);
                    upload.documentTypes = typeOfDocumnetList;
                    ArrayList<DocumentType> documentTypes = upload.documentTypes;
                    upload.getResources();
                    DocumentTypeAdapter adapter = new DocumentTypeAdapter(upload, documentTypes);
                    // Each reply yields a freshly parsed list, so running the flow again never
                    // stacks placeholders. Setting a new adapter replaces the spinner's earlier
                    // choices.
                    upload.binding.genderSpinner.setAdapter(adapter);

                } else {
                    result.isError();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) loader.context, result.getMessage());
                }
            }
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) loader.context, loader.context.getResources().getString(R.string.un_expected_error_occured));
        }
    }
}
