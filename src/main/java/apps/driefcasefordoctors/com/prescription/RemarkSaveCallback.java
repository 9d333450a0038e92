/*
 * Handles the reply to saving a prescription remark, using the context and listener held by a
 * PrescriptionRemarkLoader. A failure dismisses the loader and shows the throwable's message. A
 * verified success reloads the remark list and then shows the server's message, while a verified
 * error only shows the message.
 */
package apps.driefcasefordoctors.com.prescription;

import android.app.Activity;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.model.ResponseInsertUpdatePrescriptionRemark;

import com.google.gson.Gson;

import app.evravo.network.RequestSigner;
import app.util2.MiscUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class RemarkSaveCallback implements Callback<String> {
    /**
     * Supplies the Activity context for alerts and the listener, which must be a
     * PrescriptionRemarkActivity.
     */
    final PrescriptionRemarkLoader loader;

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failure shows the throwable's own message rather than a generic connection text.
        MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) loader.context, t.getMessage());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The loader is dismissed before any check, so every received response closes it; a
        // failure closes it too.
        LoaderDialog.getInstance().dismiss();
        // Null or non-2xx responses and unverified bodies end silently once the loader is closed.
        if (response != null && response.isSuccessful()) {
            ResponseInsertUpdatePrescriptionRemark jsonResponse = new ResponseInsertUpdatePrescriptionRemark();
            jsonResponse = new Gson().fromJson(response.body(), ResponseInsertUpdatePrescriptionRemark.class);
            RequestSigner requestSigner = new RequestSigner();
            final boolean isResponseVerified = requestSigner.verifyResponse(response, response.body());
            if (isResponseVerified) {
                if(jsonResponse.isError()){
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) loader.context, jsonResponse.getMessage());
                }
                else{
                    // On success the activity's presenter reloads the whole remark list before the
                    // server's message is shown.
                    String doctorPrescriptionRemarkId = jsonResponse.getResult().getDoctorPrescriptionRemarkID();
                    ((PrescriptionRemarkActivity) loader.listener).presenter.loadPrescriptionRemarks();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) loader.context, jsonResponse.getMessage());
                }
            }
        }
    }

    RemarkSaveCallback(final PrescriptionRemarkLoader loader) {
        this.loader = loader;
    }
}
