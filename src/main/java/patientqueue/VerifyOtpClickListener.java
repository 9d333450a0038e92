/*
 * Validates the OTP typed into the dialog and sends it for verification. Empty input, or a trimmed
 * length other than six, shows an alert. Otherwise, when online, it logs a get_verify_otp request
 * carrying the code and transaction id. It enqueues that request with a VerifyOtpCallback that
 * also receives the fragment's mobile number and selected doctor id. Offline, a network error
 * alert appears instead.
 */
package patientqueue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.login.model.MobileLoginVerifyOtpRequest;

import com.google.gson.Gson;

import R.UiHelper;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.evravo.network.ApiClientProvider;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

final class VerifyOtpClickListener implements View.OnClickListener {
    final PatientQueueFragment owner;
    final EditText otpInput;
    /**
     * Sent unchanged alongside the typed code.
     */
    final String transactionId;


    @Override
    public final void onClick(View view) {
        // Emptiness is checked before length, so an empty field gets its own message rather than
        // the invalid-OTP one.
        if (MiscUtils.isTextEqual(this.otpInput, "")) {
            // getContext is cast to Activity, so the fragment must be attached to an Activity when
            // clicked.
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.getContext(), "Please enter OTP");
        } else if (UiHelper.trimmedLength(this.otpInput) != 6) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.getContext(), "Please enter valid OTP");
        } else {
            String key = app.reports.UiHelper.getTrimmedText(this.otpInput);
            PatientQueuePresenterImpl presenter = (PatientQueuePresenterImpl) this.owner.presenter;
            Context context = this.owner.getContext();
            String transactionId = this.transactionId;
            // The mobile number and doctor id are read at click time and handed to the callback,
            // so later changes in the fragment do not affect this request.
            String mobileNumber = this.owner.mobileNumber;
            String selectedDoctorId = this.owner.selectedDoctorId;
            if (NetworkUtils.isNetworkConnected()) {
                // Shown before enqueueing so it covers the whole request.
                LoaderDialog.getInstance().show();
                MobileLoginVerifyOtpRequest request = new MobileLoginVerifyOtpRequest();
                request.setOTP(key);
                request.setTransactionId(transactionId);
                request.setCommandType("get_verify_otp");
                new Gson().toJson(request);
                presenter.logRequest(0, "PatientQueuePresenterImpl: verify Otp Reqs", new Gson().toJson(request), "", "/User/VerifyOTP",
                        "Request");
                AppUtils.logToStream(new Gson().toJson(request), "");
                ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).verifyOtp(request)
                        .enqueue(new VerifyOtpCallback(presenter, request, context, mobileNumber, selectedDoctorId));
            } else {
                MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
            }
        }
    }


    VerifyOtpClickListener(PatientQueueFragment owner, EditText otp, String trans) {
        this.owner = owner;
        this.otpInput = otp;
        this.transactionId = trans;
    }
}
