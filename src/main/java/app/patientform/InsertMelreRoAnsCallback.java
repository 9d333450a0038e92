/*
 * Handles the reply to saving a diet form's answers. Both onFailure and onResponse close the
 * loader before anything else. A verified, error-free reply either shows the server message, or in
 * the signature flow stores the returned document name and id on the presenter and requests an AWS
 * OpenID token, which AwsTokenCallback then handles. A transport failure shows the connection
 * alert.
 */
package app.patientform;

import android.app.Activity;

import androidx.annotation.NonNull;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.InsertMelreRoQuestionsAnsResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.prescription.callbacks.ObservationUtils;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class InsertMelreRoAnsCallback implements Callback<String> {
    final MelreRoDownloader presenter;
    /**
     * Set by the caller. When true, the success alert is skipped and the token request follows.
     * When false, the server message is shown and the handler ends.
     */
    final boolean isSignatureFlow;

    @Override
    public final void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        LoaderDialog.getInstance((Activity) presenter.context).dismiss();
        MiscUtilsKt.showAlertFromResource(presenter.context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) presenter.context);
    }

    @Override
    public final void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        LoaderDialog.getInstance((Activity) presenter.context).dismiss();
        // logResponseAndCheckSuccess gates the whole handler, and when it returns false nothing
        // further happens here.
        if (MiscUtils.logResponseAndCheckSuccess(response, new Gson())) {
            InsertMelreRoQuestionsAnsResponse insertResponse = new InsertMelreRoQuestionsAnsResponse();
            insertResponse = new Gson().fromJson(response.body(), InsertMelreRoQuestionsAnsResponse.class);

            RequestSigner requestSigner = new RequestSigner();
            boolean isVerified = requestSigner.verifyResponse(response, response.body());
            if (isVerified) {
                if (insertResponse.isError())
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) presenter.context, insertResponse.getMessage());
                else {
                    // Outside the signature flow, the success message is the only feedback and
                    // nothing else runs.
                    if (!isSignatureFlow)
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) presenter.context, insertResponse.getMessage());

                    if (isSignatureFlow) {
                        // documentName and documentId are written to the presenter before the
                        // token request, so AwsTokenCallback, which receives the same presenter,
                        // finds them already set.
                        presenter.documentName = insertResponse.Result.getDocumentName();
                        presenter.documentId = insertResponse.Result.getDocumentID();

                        // When offline, the document fields stay set but no token is requested and
                        // no alert is shown, because this branch has no else.
                        if (NetworkUtils.isNetworkConnected()) {
                            LoaderDialog.getInstance((Activity) presenter.context).show();

                            GetAWSTokenIdRequestModel requestModel = new GetAWSTokenIdRequestModel();
                            String commandType = "api_get_openid_token_for_aws";
                            requestModel.setCommandType(commandType);
                            // This request puts the master doctor id, not the doctor id, into the
                            // assistant id field.
                            requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
                            Call<String> call1 = ObservationUtils.getAwsTokenId(requestModel, ApiClientProvider.newInstance(), requestModel);
                            call1.enqueue(new AwsTokenCallback(presenter));
                        }
                    }
                }
            }
        }
    }

    InsertMelreRoAnsCallback(MelreRoDownloader presenter, boolean isSignatureFlow) {
        this.presenter = presenter;
        this.isSignatureFlow = isSignatureFlow;
    }
}
