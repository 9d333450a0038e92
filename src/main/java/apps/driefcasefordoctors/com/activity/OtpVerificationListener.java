/*
 * Reacts to the three buttons of the verification-code dialog opened after a payment link is
 * saved. Cancel clears the busy flag, closes the dialog and reloads the link list for the
 * logged-in doctor. Resend sets the busy flag and repeats the save with the activity's pending
 * request, so the save reply only shows a toast instead of opening a second dialog. OK sends the
 * typed code together with the new link id from the save reply, and hands the answer to
 * AddPaymentLinkCallback.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;
import android.content.Context;

import app.callbacks2.OtpListener;
import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;
import app.ui.MiscUtilsKt;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.AddEditExternalPaymentLinkResponse;
import apps.driefcasefordoctors.com.models.ExternallinkVerificationRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

final class OtpVerificationListener implements OtpListener {
    final PaymentSettingActivity activity;
    /**
     * The save reply that opened this dialog; its result holds the id of the link being verified.
     */
    final AddEditExternalPaymentLinkResponse response;

    OtpVerificationListener(PaymentSettingActivity activity, AddEditExternalPaymentLinkResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void onCickCancel() {
        // The flag is cleared so that a later save opens a new dialog instead of just showing a
        // toast.
        this.activity.isBusy = false;
        // otpDialog is checked for null before dismissing.
        if (this.activity.otpDialog != null) {
            this.activity.otpDialog.dismiss();
        }
        // The list is reloaded after cancelling, so it reflects whatever the server holds for the
        // link.
        this.activity.fetchExternalLinks(EvraVoDoctorApplication.getDoctorId());
    }

    @Override
    public final void onCickResendOtp() {
        // This must be set before the call, because the save reply reads it to choose between a
        // toast and a new dialog.
        this.activity.isBusy = true;
        this.activity.presenter.addEditExternalPaymentLink(this.activity.pendingRequest);
    }

    @Override
    public final void onCickOk(String code) {
        ExternallinkVerificationRequest request = new ExternallinkVerificationRequest();
        // The assistant id here is the logged-in doctor's id, not an id taken from the link.
        request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
        request.setVerificationCode(code);
        request.setExternalLinkId(this.response.getResult().getExternalLinkId());
        request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        request.setCommandType("get_externallink_verification");
        ExternalLinkApi presenter = this.activity.presenter;
        // When offline, only the network alert is shown, and no verification request is sent.
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().dismiss();
            LoaderDialog.getInstance().show();
            new Gson().toJson(request);
            // The request JSON goes to getClient, while the request object is sent as the body.
            ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getExternallinkVerification(request).enqueue(new AddPaymentLinkCallback(presenter));
        } else {
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            Context context = presenter.context;
            MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, instance, (Activity) context);
        }
    }
}
