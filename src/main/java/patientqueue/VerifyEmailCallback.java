/*
 * Handles the reply to a verify-email-and-set-password request. UiHelper.dismissAndCheckSuccess
 * decides whether the reply is processed at all. The body is parsed as a LoginResponseModel, and
 * the request is logged with its password removed. After the signature check, a success closes any
 * open code and password dialogs on the fragment and shows a confirmation. An error flag shows the
 * server's message instead.
 */
package patientqueue;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import app.util2.MiscUtils;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.login.model.LoginResponseModel;
import apps.driefcasefordoctors.com.verificationcode.model.VerifyEmailAndSetPasswordRequest;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import R.UiHelper;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;

final class VerifyEmailCallback implements Callback<String> {
    final PatientQueuePresenterImpl presenter;
    final Context context;
    final VerifyEmailAndSetPasswordRequest request;

    VerifyEmailCallback(PatientQueuePresenterImpl presenter, Context context, VerifyEmailAndSetPasswordRequest request) {
        this.presenter = presenter;
        this.context = context;
        this.request = request;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (UiHelper.dismissAndCheckSuccess(this.context, response)) {
            LoginResponseModel loginResponseModel = new LoginResponseModel();
            loginResponseModel = new Gson().fromJson(response.body(), LoginResponseModel.class);
            LoginResponseModel loginResponse = loginResponseModel;
            // The request has been sent; its password is cleared so the log below leaves it out.
            this.request.setPassword(null);
            new Gson().toJson(this.request);
            // The password stays null on the request object after this, so the same request cannot
            // be re-sent with its password.
            this.presenter.logRequest(0, "PatientQueuePresenterImpl:old api get_verify_email_and_set_password Reqs", new Gson().toJson(this.request), new Gson().toJson(loginResponse), "verify_user", "Response");
            if (new RequestSigner().verifyResponse(response, response.body())) {
                // Gson returns null for an empty body, and that case ends here without any
                // message.
                if (loginResponse == null) {
                    return;
                }
                if (!loginResponse.isError()) {
                    PatientQueueView patientQueueView = this.presenter.view;
                    PatientQueueFragment patientQueueFragment = (PatientQueueFragment) patientQueueView;
                    // Each dialog is null-checked because the fragment may never have created one
                    // of them.
                    if (patientQueueFragment.otpDialog != null) {
                        patientQueueFragment.otpDialog.dismiss();
                    }
                    if (patientQueueFragment.passwordDialog != null) {
                        patientQueueFragment.passwordDialog.dismiss();
                    }
                    // EmptyDialogListener is passed as the dialog's listener.
                    new ShowAlertDialog(patientQueueFragment.getContext(), "Email address verified successfully", new EmptyDialogListener()).openDialog();
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.context, loginResponse.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // The loader is closed by the helper and the connection-error string resource is shown.
        MiscUtilsKt.showAlertFromResource(this.context, R.string.network_error_check_connection, MiscUtils.dismissLoaderAndGetAlertDialog(), (Activity) this.context);
    }
}
