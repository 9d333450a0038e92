/*
 * Click handler for a button of the amount dialog: it rolls the amount back to the default fee
 * only when the field was left empty, then closes the dialog.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.prescription.callbacks.ObservationUtils;
import app.util2.MiscUtils;

final class AmountClearListener implements View.OnClickListener {
    final BookAppointmentActivity activity;
    final EditText inputText;
    final Dialog dialog;

    AmountClearListener(BookAppointmentActivity activity, EditText inputText, Dialog dialog) {
        this.activity=activity;
        this.inputText=inputText;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View it) {
        // When the field is empty, amountText returns to the text of activity.fee, the note is
        // cleared and the agree box is unchecked; non-empty input is discarded without being
        // copied.
        if(MiscUtils.isTextEqual(inputText, "")){
            activity.amountText = ObservationUtils.newBuilder("").append(activity.fee).toString();
            activity.amountNote="";
            activity.binding.agreeCheckBox.setChecked(false);
        }
        this.dialog.dismiss();
    }
}
