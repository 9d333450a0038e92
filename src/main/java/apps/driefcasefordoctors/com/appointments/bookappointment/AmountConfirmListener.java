/*
 * Confirm handler for the amount dialog: it copies the entered amount and note into the activity
 * and shows the amount beside the label, refusing an empty amount.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import R.ResponseHelper;
import app.prescription.callbacks.ObservationUtils;
import app.util2.MiscUtils;

final class AmountConfirmListener implements View.OnClickListener {
    final BookAppointmentActivity activity;
    final EditText amountText;
    final EditText rateText;
    final Dialog dialog;

    AmountConfirmListener(BookAppointmentActivity activity, EditText amountText, EditText rateText, Dialog dialog) {
        this.activity=activity;
        this.amountText=amountText;
        this.rateText=rateText;
        this.dialog=dialog;
    }

    public final void onClick(View it) {
        // An empty amount raises an alert and leaves the dialog open for correction.
        if(MiscUtils.isTextEqual(this.amountText, "")){
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.activity, "Please enter Amount");
        }else{
            // Both values are stored in trimmedText form; for an amount of 500 the label then
            // reads "  ( 500 Rs.)" with two leading spaces, and the dialog closes only after this.
            this.activity.amountText = ResponseHelper.trimmedText(this.amountText);
            this.activity.amountNote = ResponseHelper.trimmedText(this.rateText);
            this.activity.binding.labelText.setText(ObservationUtils.newBuilder("  ( ").append(this.activity.amountText).append(" Rs.)").toString());
            this.dialog.dismiss();
        }
    }
}
