/*
 * Handles the reply to the update-mobile-number request that VerifyOtpCallback sends once an OTP
 * is accepted. The outcome reaches the fragment through showMobileVerifiedResult. It passes true
 * only when the signed reply has no error and its result reports success. It passes false when the
 * result is unsuccessful or the call fails on the network. An error flag shows the server message
 * instead of either result.
 */
package patientqueue;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.login.model.MobileLoginGetOtpRequest;
import apps.driefcasefordoctors.com.login.model.VerifyOtpResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.reports.UiHelper;
import app.evravo.network.RequestSigner;

final class UpdateMobileNumberCallback implements Callback<String> {
    final PatientQueuePresenterImpl presenter;
    final MobileLoginGetOtpRequest request;
    final Context context;

    UpdateMobileNumberCallback(PatientQueuePresenterImpl presenter, MobileLoginGetOtpRequest request, Context context) {
        this.presenter = presenter;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The loader shown by VerifyOtpCallback before sending this request is closed here on any
        // reply.
        UiHelper.dismissLoaderAndGetBody(response);
        if (response.isSuccessful()) {
            VerifyOtpResponse verifyOtpResponse = new VerifyOtpResponse();
            verifyOtpResponse = new Gson().fromJson(response.body(), VerifyOtpResponse.class);
            String urlRequest = "/User/UpdateMobileNumber";
            this.presenter.logRequest(0, "PatientQueuePresenterImpl: Update Mobile number Reps", new Gson().toJson(this.request), new Gson().toJson(verifyOtpResponse), urlRequest, "Response");
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (verifyOtpResponse.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.context, verifyOtpResponse.getMessage());
                } else if (verifyOtpResponse.getResult().isSuccess()) {
                    PatientQueueView patientQueueView = this.presenter.view;
                    ((PatientQueueFragment) patientQueueView).showMobileVerifiedResult(true);
                } else {
                    PatientQueueView patientQueueView = this.presenter.view;
                    ((PatientQueueFragment) patientQueueView).showMobileVerifiedResult(false);
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // onResponse is not called on a network failure, so the loader must be dismissed here or
        // it would stay open.
        LoaderDialog.getInstance().dismiss();
        PatientQueueView patientQueueView = this.presenter.view;
        ((PatientQueueFragment) patientQueueView).showMobileVerifiedResult(false);
    }
}
