/*
 * Retrofit callback whose string body is parsed with Gson into a ResponseGetAWSkey and checked
 * with RequestSigner before anything is used. Its only link to the screen is the presenter's view,
 * which both paths cast to PatientDocumentsFragment.
 */
package app.tornevia;

import apps.driefcasefordoctors.com.dashboard.model.ResponseGetAWSkey;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches storage keys and, once the response signature verifies, starts a video or voice chat
 * with them. A network failure dismisses the loader and shows the generic error.
 */
final class AwsKeyCallback implements Callback<String> {

    /**
     * Read on every response; a view that is not a PatientDocumentsFragment throws
     * ClassCastException at the cast.
     */
    final TorneViaPresenter presenter;

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance().dismiss();
        ((PatientDocumentsFragment) presenter.view).showGenericError();
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Dismissing first closes the loader even when the status is unsuccessful or the signature
        // fails, and in those cases nothing else happens.
        LoaderDialog.getInstance().dismiss();
        Objects.toString(response);
        if (response.isSuccessful()) {
            new ResponseGetAWSkey();
            ResponseGetAWSkey awsKey = (new Gson()).fromJson(response.body(), ResponseGetAWSkey.class);
            (new Gson()).toJson(awsKey);
            boolean verified = (new RequestSigner()).verifyResponse(response, response.body());
            if (verified) {
                awsKey.getResult().getBucket();
                awsKey.getResult().getAccessKey();
                awsKey.getResult().getSecretKey();
                TorneViaView view = this.presenter.view;
                String bucket = awsKey.getResult().getBucket();
                String accessKey = awsKey.getResult().getAccessKey();
                // Each '|' in the secret key is turned into '+' before use, so "ab|cd" is passed
                // on as "ab+cd".
                String secretKey = awsKey.getResult().getSecretKey().replace("|", "+");
                ((PatientDocumentsFragment) view).startVideoOrVoiceChat(bucket, accessKey, secretKey);
            }
        }
    }

    AwsKeyCallback(TorneViaPresenter presenter) {
        this.presenter = presenter;
    }
}
