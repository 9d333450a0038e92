/*
 * Sends a doctor's signature changes to the server and reports the outcome on the UploadSignature
 * view. saveSignatureChanges2 shows the loader, then, when connected, builds an
 * add_signature_letterhead request, logs it and enqueues it with an inline callback; when offline
 * it calls showError straight away. The callback logs the status code and body, parses the body
 * with Gson and checks it with RequestSigner. A server-flagged error or a success message goes to
 * showMessage, while a transport failure, a non-success code or a failed check goes to showError.
 * Both fields are set once in the constructor and read later by the callbacks.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.content.Context;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import app.util2.NetworkUtils;
import views.UploadSignatureView;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.letterhead.model.UploadSignatureRequestModel;
import apps.driefcasefordoctors.com.letterhead.model.UploadSignatureResponseModel;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UploadSignaturePresenter {
    /**
     * Used for the LoaderDialog shown while the request runs.
     */
    Context context;
    /**
     * Every use casts it to UploadSignature, so another UploadSignatureView implementation throws
     * ClassCastException once a result arrives.
     */
    UploadSignatureView view;

    public UploadSignaturePresenter(final Context context, final UploadSignatureView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * deleted is sent exactly as given; showSignatureInDietAndPrescription is the same int flag
     * that AddedSignatureModel carries.
     */
    public final void saveSignatureChanges2(final String doctorId, final String signature, final int showSignatureInDietAndPrescription, final boolean deleted) {
        // Shown before the connectivity check, so the loader also appears on the offline path.
        LoaderDialog.getInstance(this.context).show();
        if (NetworkUtils.isNetworkConnected()) {
            final UploadSignatureRequestModel uploadSignatureRequestModel = new UploadSignatureRequestModel();
            uploadSignatureRequestModel.setDoctorId(doctorId);
            uploadSignatureRequestModel.setSignature(signature);
            uploadSignatureRequestModel.setShowSignatureInDietAndPrescription(showSignatureInDietAndPrescription);
            uploadSignatureRequestModel.setCommandType("add_signature_letterhead");
            uploadSignatureRequestModel.setDeleted(deleted);
            final Call<String> addSignatureLetterhead = ApiClientProvider.newInstance().getClient(new Gson().toJson(uploadSignatureRequestModel)).addSignatureLetterhead(uploadSignatureRequestModel);
            final Gson gson = new Gson();
            gson.toJson(uploadSignatureRequestModel);
            AppUtils.logInfo("UploadSignaturePresenterImpl: saveSignatureChanges()====> add_signature_letterhead  Reqs: " + gson.toJson(uploadSignatureRequestModel), "");
            addSignatureLetterhead.enqueue((Callback)new Callback<String>() {
                @Override
                public final void onFailure(final Call<String> call, final Throwable t) {
                    ((UploadSignature) UploadSignaturePresenter.this.view).showError();
                }

                @Override
                public final void onResponse(final Call<String> call, final Response<String> response) {
                    response.toString();
                    // Logs the HTTP status code and raw body before any parsing takes place.
                    AppUtils.logToStream("UploadSignaturePresenterImpl: saveSignatureChanges()====> add_signature_letterhead  Reqs: " + response.code() + " | " + (String)response.body(), "");
                    // On a non-success code or a failed signature check, the callback reports
                    // the error through showError.
                    if (response.isSuccessful()) {
                        final UploadSignatureResponseModel uploadSignatureResponseModel = new UploadSignatureResponseModel();
                        final UploadSignatureResponseModel uploadSignatureResponseModel2 = new Gson().fromJson(response.body(), UploadSignatureResponseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (uploadSignatureResponseModel2.isError()) {
                                ((UploadSignature) UploadSignaturePresenter.this.view).showMessage(uploadSignatureResponseModel2.getMessage());
                            }
                            else {
                                uploadSignatureResponseModel2.getResult();
                                final UploadSignature uploadSignature = (UploadSignature)UploadSignaturePresenter.this.view;
                                Objects.requireNonNull((Object)uploadSignature);
                                // On success the loader is dismissed through the activity as
                                // Context, and then the server's message is shown.
                                LoaderDialog.getInstance(uploadSignature).dismiss();
                                ((UploadSignature) UploadSignaturePresenter.this.view).showMessage(uploadSignatureResponseModel2.getMessage());
                            }
                        }
                        else {
                            ((UploadSignature) UploadSignaturePresenter.this.view).showError();
                        }
                    }
                    else {
                        ((UploadSignature) UploadSignaturePresenter.this.view).showError();
                    }
                }
            });
        }
        else {
            ((UploadSignature) this.view).showError();
        }
    }
}
