/*
 * Confirm-button listener for a date dialog. It reads the picker's day, month and year, writes
 * them into the target text view as a dd-MM-yyyy string, and then dismisses the dialog.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.prescription.callbacks.ObservationUtils;

final class DatePickedListener implements View.OnClickListener {
    final DatePicker picker;
    final TextView dateView;
    final Dialog dialog;

    public final void onClick(View v) {
        // Day and month below 10 get a "0" prefix, and getMonth is zero-based, hence the +1. For
        // example, day 5 with month index 2 becomes "05-03-" followed by the four-digit year.
        StringBuilder date = new StringBuilder().append(this.picker.getDayOfMonth() < 10 ? ObservationUtils.newBuilder("0").append(this.picker.getDayOfMonth()).toString() : Integer.valueOf(this.picker.getDayOfMonth())).append("-").append(this.picker.getMonth() + 1 < 10 ? ObservationUtils.newBuilder("0").append(this.picker.getMonth() + 1).toString() : Integer.valueOf(this.picker.getMonth() + 1)).append("-").append(this.picker.getYear());
        this.dateView.setText(date.toString());
        this.dialog.dismiss();
    }

    DatePickedListener(DatePicker picker2, TextView dateview, Dialog dialog2) {
        this.picker = picker2;
        this.dateView = dateview;
        this.dialog = dialog2;
    }
}
