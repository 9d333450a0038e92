/*
 * Handles the OTP dialog for email verification. Cancel dismisses the dialog, and resend does
 * nothing. OK sends the typed code with the stored email and password as a
 * get_verify_email_and_set_password request. That request is logged through the presenter and
 * enqueued with a VerifyEmailCallback holding the presenter, context and request. Offline, a
 * network error alert is shown instead.
 */
package patientqueue;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.verificationcode.model.VerifyEmailAndSetPasswordRequest;

import com.google.gson.Gson;

import retrofit2.Call;

import app.callbacks2.OtpListener;
import app.evravo.network.ApiClientProvider;
import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;

final class VerifyEmailDialogListener implements OtpListener {
    final PatientQueueFragment owner;
    /**
     * Captured when the listener is built and sent with every OK press.
     */
    final String email;
    final String password;


    @Override
    public final void onCickCancel() {
        ShowOtpDialog dialog = this.owner.otpDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public final void onCickOk(String verificationCode) {
        this.owner.mobileLoginResonseModel.getResult().getLoginDetail().getEmail();
        this.owner.mobileLoginResonseModel.getResult().getLoginDetail().getPasword();
        // The fragment's presenter must be a PatientQueuePresenterImpl, or this cast throws
        // ClassCastException.
        PatientQueuePresenterImpl presenter = (PatientQueuePresenterImpl) this.owner.presenter;
        Context context = this.owner.getContext();
        String email = this.email;
        String password = this.password;
        if (NetworkUtils.isNetworkConnected()) {
            // Dismissing before showing restarts the loader whether or not it was already visible.
            LoaderDialog.getInstance(context).dismiss();
            LoaderDialog.getInstance(context).show();
            VerifyEmailAndSetPasswordRequest request = new VerifyEmailAndSetPasswordRequest();
            request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            request.setVerificationCode(verificationCode);
            request.setEmail(email);
            request.setCommandType("get_verify_email_and_set_password");
            // Serialized before the password is set, so the logged copy does not carry it.
            String loggedRequest = new Gson().toJson(request);
            request.setPassword(password);
            // Built after the password is set, so the JSON given to getClient and the request sent
            // both include it.
            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(request))
                    .verifyEmailVerificationCode(request);
            new Gson().toJson(request);
            presenter.logRequest(0, "PatientQueuePresenterImpl:old api get_verify_email_and_set_password Reqs",
                    loggedRequest, "", "verify_user", "Request");
            // Enqueued only after logging; the callback gets the same request, password included.
            call.enqueue(new VerifyEmailCallback(presenter, context, request));
        } else {
            // The context is cast to Activity, so the fragment must be attached to an Activity.
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

    @Override
    public final void onCickResendOtp() {
    }

    VerifyEmailDialogListener(PatientQueueFragment owner, String email, String password) {
        this.owner = owner;
        this.email = email;
        this.password = password;
    }
}
