/*
 * The first step of changing the doctor's mobile number checks the entered OTP. When the signed
 * reply reports success and the device is online, an update_mobile_number request is built with
 * the stored mobile number and doctor ID. It is logged and sent, and UpdateMobileNumberCallback
 * reports the final result. An unsuccessful result or a network failure reports false to the
 * fragment. An error flag shows the server message.
 */
package patientqueue;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.login.model.MobileLoginGetOtpRequest;
import apps.driefcasefordoctors.com.login.model.MobileLoginVerifyOtpRequest;
import apps.driefcasefordoctors.com.login.model.VerifyOtpResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.reports.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;
import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

final class VerifyOtpCallback implements Callback<String> {
    final PatientQueuePresenterImpl presenter;
    final MobileLoginVerifyOtpRequest request;
    final Context context;
    /**
     * mobileNo is the number sent in the follow-up update request once the OTP is accepted.
     */
    final String mobileNo;

    VerifyOtpCallback(PatientQueuePresenterImpl presenter, MobileLoginVerifyOtpRequest request, Context context, String mobileNo, String transID) {
        this.presenter = presenter;
        this.request = request;
        this.context = context;
        this.mobileNo = mobileNo;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The loader closes here on any reply, so it is shown again below before the second
        // request.
        UiHelper.dismissLoaderAndGetBody(response);
        if (response.isSuccessful()) {
            VerifyOtpResponse verifyOtpResponse = new VerifyOtpResponse();
            verifyOtpResponse = new Gson().fromJson(response.body(), VerifyOtpResponse.class);
            String urlRequest = "/User/VerifyOTP";
            this.presenter.logRequest(0, "PatientQueuePresenterImpl: verify Otp Reps", new Gson().toJson(this.request), new Gson().toJson(verifyOtpResponse), urlRequest, "Response");
            if (new RequestSigner().verifyResponse(response, response.body())) {
                // An error flag shows the message without calling showMobileVerifiedResult, so the
                // fragment gets no false result in that case.
                if (verifyOtpResponse.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.context, verifyOtpResponse.getMessage());
                } else if (verifyOtpResponse.getResult().isSuccess()) {
                    // OTP verified: send the new mobile number to the server
                    if (NetworkUtils.isNetworkConnected()) {
                        // This loader stays open until UpdateMobileNumberCallback dismisses it on
                        // reply or failure.
                        LoaderDialog.getInstance().show();
                        MobileLoginGetOtpRequest updateRequest = new MobileLoginGetOtpRequest();
                        updateRequest.setMobileNo(this.mobileNo);
                        // The doctor ID from the application is stored in the request's
                        // doctor-assistant ID field.
                        updateRequest.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                        updateRequest.setCommandType("update_mobile_number");
                        new Gson().toJson(updateRequest);
                        // The outgoing request is logged before sending, with an empty response
                        // and the "Request" direction.
                        this.presenter.logRequest(0, "PatientQueuePresenterImpl: Update Mobile number Reqs", new Gson().toJson(updateRequest), "", "/User/UpdateMobileNumber", "Request");
                        AppUtils.logInfo(new Gson().toJson(updateRequest), "");
                        // The same request JSON is given to getClient and sent as the body of
                        // updateMobileNumber.
                        ApiClientProvider.newInstance().getClient(new Gson().toJson(updateRequest)).updateMobileNumber(updateRequest)
                                .enqueue(new UpdateMobileNumberCallback(this.presenter, updateRequest, this.context));
                    } else {
                        // When offline, only the alert is shown: no loader is shown, no update is
                        // sent, and the fragment gets no result.
                        MiscUtilsKt.showAlertFromResource(this.context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) this.context);
                    }
                } else {
                    ((PatientQueueFragment) this.presenter.view).showMobileVerifiedResult(false);
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // A failed OTP check on the network is reported as an unverified number after the loader
        // is closed.
        LoaderDialog.getInstance().dismiss();
        ((PatientQueueFragment) this.presenter.view).showMobileVerifiedResult(false);
    }
}
