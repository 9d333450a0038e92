/*
 * Handles the reply to a request to resend an email verification code. A successful,
 * signature-verified reply either shows the server's error message or opens a fresh code-entry
 * dialog on the fragment. That dialog is wired to a VerifyEmailDialogListener that carries the
 * login ID and secret code given at construction. Its title names the email held in the fragment's
 * mobile login response, and its resend button is hidden. A network failure shows a fixed "Unable
 * to send code" alert.
 */
package patientqueue;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog;
import apps.driefcasefordoctors.com.verificationcode.model.VerificationResendRequestModel;
import apps.driefcasefordoctors.com.verificationcode.model.VerificationResendResponseModel;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.prescription.callbacks.ObservationUtils;
import app.reports.UiHelper;
import app.evravo.network.RequestSigner;
import app.util2.MiscUtils;

final class ResendVerificationCodeCallback implements Callback<String> {
    final PatientQueuePresenterImpl presenter;
    final VerificationResendRequestModel request;
    final Context context;
    /**
     * loginId and secretCode are not sent anywhere by this callback; they are only passed on to
     * the listener that handles the entered code.
     */
    final String loginId;
    final String secretCode;

    ResendVerificationCodeCallback(PatientQueuePresenterImpl presenter, VerificationResendRequestModel request, Context context, String loginId, String secretCode) {
        this.presenter = presenter;
        this.request = request;
        this.context = context;
        this.loginId = loginId;
        this.secretCode = secretCode;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // The loader closes before the HTTP check, so a non-2xx reply ends silently.
        UiHelper.dismissLoaderAndGetBody(response);
        if (response.isSuccessful()) {
            VerificationResendResponseModel verificationResendResponseModel = new VerificationResendResponseModel();
            verificationResendResponseModel = new Gson().fromJson(response.body(), VerificationResendResponseModel.class);
            VerificationResendResponseModel verificationResendResponse = verificationResendResponseModel;
            this.presenter.logRequest(0, "PatientQueuePresenterImpl:old api send_verification_code Reqs", new Gson().toJson(this.request), new Gson().toJson(verificationResendResponse), "send_verification_code", "Response");
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (verificationResendResponse.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.context, verificationResendResponse.getMessage());
                } else if (verificationResendResponse.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.context, verificationResendResponse.getMessage());
                } else {
                    // Show verify email dialog with new code
                    PatientQueueView patientQueueView = this.presenter.view;
                    String str = this.loginId;
                    String str2 = this.secretCode;
                    PatientQueueFragment patientQueueFragment = (PatientQueueFragment) patientQueueView;
                    // A new dialog object replaces whatever otpDialog the fragment held before, so
                    // later dismiss calls reach only this one.
                    patientQueueFragment.otpDialog = new ShowOtpDialog(patientQueueFragment.getContext(), new VerifyEmailDialogListener(patientQueueFragment, str, str2));
                    StringBuilder stringBuilder = ObservationUtils.newBuilder("Code sent on email id '");
                    // The fragment's mobileLoginResonseModel must already hold a result with login
                    // details, or this chain throws. The title reads: Code sent on email id 'the
                    // stored email'.
                    stringBuilder.append(patientQueueFragment.mobileLoginResonseModel.getResult().getLoginDetail().getEmail());
                    stringBuilder.append("'");
                    patientQueueFragment.otpDialog.setTitle(stringBuilder.toString());
                    patientQueueFragment.otpDialog.setHintText("Enter code");
                    patientQueueFragment.otpDialog.openOtpDialog();
                    // The resend button is hidden after the dialog opens, so this dialog cannot
                    // trigger another resend.
                    patientQueueFragment.otpDialog.setResendOtpBtnVisibility(false);
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // The loader is dismissed by this helper before the fixed message is shown.
        MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) this.context, "Unable to send code. Please try again.");
    }
}
