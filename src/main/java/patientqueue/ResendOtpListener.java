/*
 * On confirmation, requests a new OTP for the fragment's stored mobile number. When online, it
 * shows the loader and builds a get_otp_for_mobile_login request with the current doctor id. It
 * logs that request through the presenter and the log stream, then enqueues it with a
 * GenerateOtpCallback holding the presenter, request and context. Offline, it shows the network
 * error alert instead.
 */
package patientqueue;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.login.model.MobileLoginGetOtpRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import app.callbacks2.ConfirmListener;
import app.evravo.network.ApiClientProvider;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

final class ResendOtpListener implements ConfirmListener {
    final PatientQueueFragment owner;

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        // The fragment's presenter must be a PatientQueuePresenterImpl, or this cast throws
        // ClassCastException.
        PatientQueuePresenterImpl presenter = (PatientQueuePresenterImpl) this.owner.presenter;
        Context context = this.owner.getContext();
        String mobileNumber = this.owner.mobileNumber;
        if (NetworkUtils.isNetworkConnected()) {
            // The loader is shown before the call is enqueued, so it covers the whole request.
            LoaderDialog.getInstance().show();
            MobileLoginGetOtpRequest request = new MobileLoginGetOtpRequest();
            request.setCommandType("get_otp_for_mobile_login");
            request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            request.setMobileNo(mobileNumber);
            if ("VERIFY".toUpperCase().equals("VERIFY")) {
                request.setPurpose("VERIFY");
            } else {
                request.setPurpose("LOGIN");
            }
            new Gson().toJson(request);
            presenter.logRequest(0, "PatientQueuePresenterImpl: generate Otp Reqs", new Gson().toJson(request), "", "/User/GenerateOTP",
                    "Request");
            AppUtils.logToStream(new Gson().toJson(request), "");
            // getClient receives the same JSON that was just logged, then the request object is
            // sent.
            ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).generateOtp(request)
                    .enqueue(new GenerateOtpCallback(presenter, request, context));
        } else {
            // The context is cast to Activity, so the fragment must be attached to an Activity
            // here.
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

    ResendOtpListener(PatientQueueFragment owner) {
        this.owner = owner;
    }
}
