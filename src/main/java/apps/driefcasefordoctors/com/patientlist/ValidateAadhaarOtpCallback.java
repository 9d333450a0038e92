/*
 * Observes Aadhaar OTP validation for AddEditPatientActivity. On a 200 it closes the OTP dialog
 * and fetches the ABHA profile with the returned token; on any other code it shows the server
 * message in an alert.
 */
package apps.driefcasefordoctors.com.patientlist;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarOTPResponse;

final class ValidateAadhaarOtpCallback implements Observer {

    final AddEditPatientActivity activity;

    ValidateAadhaarOtpCallback(AddEditPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ValidateAadhaarOTPResponse response = (ValidateAadhaarOTPResponse)value;
        LoaderDialog.getInstance().dismiss();
        if (response.getResponseCode() == 200) {
            // This assumes showOtpDialog was set by AadhaarOtpCallback, because it is dismissed
            // here without a null check.
            this.activity.showOtpDialog.dismiss();
            this.activity.fetchAbhaProfile(this.activity.accessToken, response.getToken());
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, response.getMessage());
        }

    }
}
