/*
 * Observer for the OTP validation reply. On code 200 it asks hrpViewModel.checkOtpResponse for the
 * result under the returned request id and shows the loader. Any other code restores the OTP
 * submit button and shows the server message in an alert.
 */
package app.tornevia;

import android.view.View;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel;
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpResponse;

final class ValidateAbhaOtpObserver implements Observer {

    final PatientDocumentsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        validateAbhaAddressOtpResponse val = (validateAbhaAddressOtpResponse) obj;
        // The request id comes from this reply rather than from a fragment field, and the check
        // runs at once, without the delay OtpRetryTask adds.
        if (val.getResponseCode() == 200) {
            ConsentRequestDetailModel con = new ConsentRequestDetailModel();
            con.setRequestId(val.getRequestId());
            fragment.hrpViewModel.checkOtpResponse(fragment.authToken, con);
            LoaderDialog.getInstance().show();
        } else {
            // Both views are checked because either may be unset; the loader is not dismissed on
            // this path.
            if (fragment.otpSubmit != null &&
                    fragment.otpProgress != null) {
                fragment.otpSubmit.setVisibility(View.VISIBLE);
                fragment.otpProgress.setVisibility(View.GONE);
            }

            EvravoAlertDialog.getInstance().onShowAlertDialog(fragment.getActivity(), val.getMessage());
        }
    }

    ValidateAbhaOtpObserver(PatientDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
