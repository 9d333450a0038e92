/*
 * Wraps a full-screen, untitled Dialog holding a DatePicker set to a given date. A confirm view in
 * the layout triggers DatePickerConfirmListener, which reads this object's package-private fields
 * to notify the DateSelectListener and dismiss the dialog. Date changes while scrolling are
 * ignored, so only the value at confirm time is reported.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;

import apps.driefcasefordoctors.com.R;

import app.callbacks2.DateSelectListener;

public final class DateSelectDialog implements DatePicker.OnDateChangedListener {
	
	Dialog dialog = null;
	Context context;
	DateSelectListener listener;
	DatePicker datePicker;
	
	public DateSelectDialog(Context context, DateSelectListener mListener, int year, int monthOfYear, int dayOfMonth) {
		this.context = context;
		this.listener = mListener;

		dialog = new Dialog(this.context, R.style.Fullscreen);
		// The no-title feature has to be requested before setContentView, or Android rejects the
		// request.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.layout_date_picker);
		datePicker = dialog.findViewById(R.id.datePicker);
		// monthOfYear is zero-based, matching the Calendar.MONTH values callers pass in.
		datePicker.init(year, monthOfYear, dayOfMonth, this);

		final View confirmBtn = dialog.findViewById(R.id.confirmLayout);
		confirmBtn.setOnClickListener(new DatePickerConfirmListener(this));

		
	}
	
	@Override
	public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		
	}
	
	/**
	 * Returns the DatePicker object.
	 * @return The DatePicker object.
	 */
	public final DatePicker getDatePicker() {
		return datePicker;
	}
	
	
	/**
	 * Shows the dialog.  This will call {@link Dialog#show()} on the underlying Dialog.
	 */
	public final void show() {
		dialog.show();
	}
}
