/*
 * Handles the reply to a document upload made with a string body. A network failure dismisses the
 * loader and asks the user to check the connection; an unsuccessful HTTP status or an error reply
 * dismisses the loader and shows a failure message. A successful reply is parsed with Gson, logged
 * with the request, clears the debug, video and audio flags, and ends in a dialog whose
 * confirmation resets the form through ResetFormDialogCallback. The success text depends on
 * whether a reference number came back, and otherwise on the auto-link setting and the user's link
 * choice.
 */
package apps.driefcasefordoctors.com.documentupload;

import android.util.Log;

import app.prescription.callbacks.ObservationUtils;
import app.util2.AppUtils;
import app.util2.MiscUtils;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentResponseModel;
import apps.driefcasefordoctors.com.settings.model.ResponseDocumentLinkingSetting;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UploadDocumentCallback implements Callback<String> {

    /**
     * The user's link-to-ABHA choice at submit time; it matters only when the reply carries no
     * reference number.
     */
    final boolean linkToAbha;

    final UploadDocumentRequestModel requestModel;

    /**
     * May be null, and null leads to the plain success message.
     */
    final ResponseDocumentLinkingSetting linkingSetting;

    /**
     * Only onFailure uses this reference; onResponse shows its dialogs on the static
     * activeInstance instead.
     */
    final DocumentUpload activity;

    UploadDocumentCallback(DocumentUpload documentUpload, UploadDocumentRequestModel uploadDocumentRequestModel, ResponseDocumentLinkingSetting responseDocumentLinkingSetting, boolean linkToAbha) {
        this.activity = documentUpload;
        this.requestModel = uploadDocumentRequestModel;
        this.linkingSetting = responseDocumentLinkingSetting;
        this.linkToAbha = linkToAbha;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // Errors while dismissing or alerting are caught and logged with the patient id, or with
        // an empty string when none is set.
        try {
            DocumentUpload documentUpload = this.activity;
            if (documentUpload != null) {
                LoaderDialog.getInstance().dismiss();
                EvravoAlertDialog.getInstance().onShowAlertDialog(documentUpload, "Please Check Your Network Connection, try again");
            }
        } catch (Exception e) {
            AppUtils.logToStream(ObservationUtils.newBuilder("DocumentUpload: onUploadDocument onFailure: Error : ").append(AppUtils.getStackTraceString(e)).toString(),
                    EvraVoDoctorApplication.getPatientId() != null ? EvraVoDoctorApplication.getPatientId() : "");
        }
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Non-success HTTP codes dismiss the loader and show a failure message.
        if (response.isSuccessful()) {
            response.body();
            Log.v("DocumentUpload", ObservationUtils.newBuilder("uploadoc Response : ").append(response.body()).toString());
            new UploadDocumentResponseModel();
            // Gson returns null for a null or empty body, which takes the error branch below.
            UploadDocumentResponseModel responseModel = new Gson().fromJson(response.body(), UploadDocumentResponseModel.class);
            // The log entry records the request and the parsed reply as JSON, tagged with the
            // api_upload_document name.
            AppUtils.logApiResponse(0, "Old API: api_upload_document Response", new Gson().toJson(this.requestModel), new Gson().toJson(responseModel), "api_upload_document", EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());
            // When the model is missing or the error flag is set, the loader is dismissed and a
            // message is shown. The files stay listed, so the kind flags are kept for a retry.
            if (responseModel == null || responseModel.isError()) {
                EvraVoDoctorApplication.debugEnabled = false;
                MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(DocumentUpload.activeInstance, responseModel != null ? responseModel.getMessage() : "Document upload failed, try again");
                return;
            }
            // A reply without Result only dismisses the loader: no message is shown, and
            // debugEnabled and the video and audio flags keep their values.
            if (responseModel.Result == null) {
                LoaderDialog.getInstance().dismiss();
                return;
            }
            EvraVoDoctorApplication.debugEnabled = false;
            LoaderDialog.getInstance().dismiss();
            DocumentUpload.isVideoUpload = false;
            DocumentUpload.isAudioUpload = false;
            String message;
            String referenceNumber = responseModel.Result.TorneViaReferenceNumber;
            // Example: a reference of "  X1 " gives the creation message ending in X1. A blank or
            // null reference, with auto-link on and linkToAbha true, gives the auto-link message;
            // anything else gives the plain success text.
            if (referenceNumber != null && !referenceNumber.trim().equals("")) {
                message = ObservationUtils.newBuilder("New Tornevia has been created for uploaded document. It will be linked to Abha address in few minutes.\n")
                        .append(responseModel.Result.TorneViaReferenceNumber.trim()).toString();
            } else if (this.linkingSetting != null && this.linkingSetting.getResult().isAutolinkDocument() && this.linkToAbha) {
                message = "If the document is processed it should get linked to ABHA address automatically";
            } else {
                message = "Document Uploaded Successfully.";
            }
            // The listed files and notes stay in place until the user confirms this dialog.
            new ShowAlertDialog(DocumentUpload.activeInstance, message, new ResetFormDialogCallback()).openDialog();
        } else {
            MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(DocumentUpload.activeInstance, "Document upload failed, try again");
        }
    }
}
