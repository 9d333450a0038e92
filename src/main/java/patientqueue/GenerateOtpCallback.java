/*
 * Handles the reply to a request for a one-time password to verify a mobile number. A successful
 * HTTP reply is parsed, logged with the request, and checked by RequestSigner. When the parsed
 * reply has an error flag, its message is shown. Otherwise the transaction ID from the result
 * opens the fragment's mobile-verification dialog. A network failure shows a generic
 * connection-error string resource.
 */
package patientqueue;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import app.util2.MiscUtils;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.login.model.GenerateOtpResponse;
import apps.driefcasefordoctors.com.login.model.MobileLoginGetOtpRequest;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.reports.UiHelper;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;

final class GenerateOtpCallback implements Callback<String> {
    final PatientQueuePresenterImpl presenter;
    final MobileLoginGetOtpRequest request;
    final Context context;

    GenerateOtpCallback(PatientQueuePresenterImpl presenter, MobileLoginGetOtpRequest request, Context context) {
        this.presenter = presenter;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        UiHelper.dismissLoaderAndGetBody(response);
        if (response.isSuccessful()) {
            GenerateOtpResponse generateOtpResponse = new GenerateOtpResponse();
            generateOtpResponse = new Gson().fromJson(response.body(), GenerateOtpResponse.class);
            String urlRequest = "/User/GenerateOTP";
            // Unlike the sibling callbacks, which log 0, this one logs the real HTTP status code.
            this.presenter.logRequest(response.code(), "PatientQueuePresenterImpl: generate Otp Reps", new Gson().toJson(this.request), new Gson().toJson(generateOtpResponse), urlRequest, "Response");
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (generateOtpResponse.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.context, generateOtpResponse.getMessage());
                } else {
                    // When isError() is false, getResult() is assumed to be non-null; a missing
                    // result would throw here.
                    String transID = generateOtpResponse.getResult().getTransactionID();
                    PatientQueueView patientQueueView = this.presenter.view;
                    ((PatientQueueFragment) patientQueueView).showVerifyMobileDialog(transID);
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // The loader is dismissed through dismissLoaderAndGetAlertDialog, and the alert it returns
        // shows the connection-error text.
        MiscUtilsKt.showAlertFromResource(this.context, R.string.network_error_check_connection, MiscUtils.dismissLoaderAndGetAlertDialog(), (Activity) this.context);
    }
}
