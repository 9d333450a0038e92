/*
 * Confirms the date picker dialog opened for a date question. The picked date is shown on the
 * row's label in UK medium form, stored unformatted under the question's key in the adapter's
 * answers, and the dialog then closes.
 */
package app.pelvoto;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.util2.DateUtils;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

final class DatePickerConfirmListener implements View.OnClickListener {
	final PatientMedicalInfoAdapter fragment;
	final DatePicker datePicker;
	final TextView dateLabel;
	final String dateKey;
	final Dialog dialog;

	@Override
	public final void onClick(View view) {
		// Picker months are zero-based, hence the +1. This day/month/year text, not the label's
		// formatted text, is what goes into answers.
		String dateStr = datePicker.getDayOfMonth() + "/" + (datePicker.getMonth() + 1) + "/" + datePicker.getYear();
		dateLabel.setText(dateStr);
		String formatted = null;
		DateFormat targetFormat = DateFormat.getDateInstance(2, Locale.UK);
		try {
			Date parsed = DateUtils.parseDate(dateStr, "dd/MM/yyyy");
			formatted = targetFormat.format(parsed).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		dateLabel.setText(formatted);
		fragment.answers.put(dateKey, dateStr);
		dialog.dismiss();
	}


	DatePickerConfirmListener(PatientMedicalInfoAdapter fragment, DatePicker datePicker, TextView dateLabel, String dateKey, Dialog dialog) {
		super();
		this.fragment = fragment;
		this.datePicker = datePicker;
		this.dateLabel = dateLabel;
		this.dateKey = dateKey;
		this.dialog = dialog;

	}
}
