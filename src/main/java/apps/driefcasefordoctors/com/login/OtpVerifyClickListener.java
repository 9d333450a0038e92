/*
 * Click handler for the OTP verify button. It rejects an empty field and any value whose
 * UiHelper.trimmedLength is not 6, then sends the OTP text with the transaction id as a verify
 * request. The activity's ApiLogger logs the request, and VerifyOtpCallback receives that helper
 * and the request. Without a network it only shows the failure alert.
 */
package apps.driefcasefordoctors.com.login;

import app.util2.AppUtils;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import app.evravo.network.ApiClientProvider;


import R.ResponseHelper;
import R.UiHelper;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.login.model.MobileLoginVerifyOtpRequest;

import com.google.gson.Gson;

final class OtpVerifyClickListener implements View.OnClickListener {
    final LoginActivity activity;
    final EditText otpField;
    /**
     * Set when the listener is built and sent unchanged with every verify attempt.
     */
    final String transactionId;

    OtpVerifyClickListener(LoginActivity activity, EditText otpField, String transactionId) {
        this.activity = activity;
        this.otpField = otpField;
        this.transactionId = transactionId;
    }

    @Override
    public void onClick(View v) {
        // Empty input and wrong-length input each get their own alert and send nothing; for
        // example, a 5-digit entry shows "Please enter valid OTP".
        if (MiscUtils.isTextEqual(this.otpField, "")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity.context, "Please enter OTP");
        } else if (UiHelper.trimmedLength(this.otpField) != 6) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity.context, "Please enter valid OTP");
        } else {
            String otp = ResponseHelper.trimmedText(this.otpField);
            ApiLogger helper = this.activity.helper;
            if (NetworkUtils.isNetworkConnected()) {
                // Shows the loader before the request is built and sent.
                LoaderDialog.getInstance().show();
                MobileLoginVerifyOtpRequest request = new MobileLoginVerifyOtpRequest();
                request.setOTP(otp);
                request.setTransactionId(this.transactionId);
                request.setCommandType("get_verify_otp");
                helper.logApiCall(0, "verify Otp Reqs", new Gson().toJson(request), "", "/User/VerifyOTP", "Request");
                AppUtils.logToStream(new Gson().toJson(request), "");
                ApiClientProvider.newInstance()
                        .getClient(new Gson().toJson(request))
                        .verifyOtp(request)
                        .enqueue(new VerifyOtpCallback(helper, request));
            } else {
                MiscUtilsKt.showAlertFromResource(helper.context, R.string.api_failure_message,
                        EvravoAlertDialog.getInstance(), (Activity) helper.context);
            }
        }
    }
}
