/*
 * Click handler that reads the picker's date, writes it as text into a table cell and into that
 * cell's TableCellDataModel, then closes the dialog.
 */
package app.melrero.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import apps.driefcasefordoctors.com.dashboard.model.TableCellDataModel;

import app.prescription.callbacks.ObservationUtils;

final class DatePickConfirmListener implements View.OnClickListener {
    final DatePicker picker;
    final TextView cell;
    final Dialog dialog;

    DatePickConfirmListener(DatePicker datePicker, TextView textView, Dialog dialog) {
        this.picker = datePicker;
        this.cell = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // dd-MM-yyyy with zero-padded day and month
        String s3 = new StringBuilder()
                .append(picker.getDayOfMonth() < 10 ?
                        (Object) ObservationUtils.newBuilder("0")
                        .append(picker.getDayOfMonth())
                        .toString() :
                        (Object) picker.getDayOfMonth())
                        .append("-")
                        .append(picker.getMonth() + 1 < 10 ?
                                (Object) ObservationUtils.newBuilder("0")
                                .append(picker.getMonth() + 1)
                                .toString() :
                                (Object) (picker.getMonth() + 1))
                        .append("-")
                        .append(picker.getYear())
                        .toString();


        // getMonth is zero-based, hence the +1; for example day 5 with getMonth 2 gives "05-03-"
        // followed by the year, while day 12 is appended without padding.
        cell.setText(s3);
        ((TableCellDataModel) ((TextView) cell).getTag()).setQuestionCellValue(s3);
        // The cell's tag must be its TableCellDataModel, as createCell sets it, or the cast on the
        // line above fails before the dialog is dismissed.
        dialog.dismiss();
    }
}
