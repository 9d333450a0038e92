/*
 * Holds 22 typed views of a calendar layout as public final fields. A subclass sets them once
 * through the protected constructor, after it has located and cast each view; nothing here looks
 * up or checks a view. The constructor passes 0 to ViewDataBinding as the count of locally
 * observed fields, so this class watches no observable objects.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;
import apps.driefcasefordoctors.com.customviews.IconView;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;

public abstract class CalendarBinding extends ViewDataBinding {
	
	public final Button doneButton;
	public final MaterialCalendarView calendarView;
	public final Button clearButton;
	public final TextView startDateText;
	public final TextView endDateText;
	public final TextView timeText;
	public final TextView dayText;
	public final TextView monthText;
	public final EditText searchInput;
	public final TextView hintText;
	public final IconView prevIcon;
	public final IconView nextIcon;
	public final ProgressBar loadingBar;
	public final RelativeLayout headerLayout;
	public final RelativeLayout bodyLayout;
	public final RelativeLayout listLayout;
	public final RelativeLayout bottomLayout;
	public final Button cancelButton;
	public final EditText noteInput;
	public final CustomSpinnerSelection fromSpinner;
	public final CustomSpinnerSelection toSpinner;
	public final TextView statusText;
	
	/**
	 * Arguments are stored by position into the field of the same name. Several parameters share a
	 * type, such as the four RelativeLayouts, the three Buttons and the two
	 * CustomSpinnerSelections. A subclass that passes two of them in swapped order still compiles,
	 * but fills the wrong fields. The parameter order, not the layout, therefore decides which
	 * view each field refers to.
	 */
	protected CalendarBinding(final Object o, final View view, final Button doneButton, final MaterialCalendarView calendarView, final Button clearButton, final TextView startDateText, final TextView endDateText, final TextView timeText, final TextView dayText, final TextView monthText,
	                          final EditText searchInput, final TextView hintText, final IconView prevIcon, final IconView nextIcon, final ProgressBar loadingBar, final RelativeLayout headerLayout, final RelativeLayout bodyLayout, final RelativeLayout listLayout, final RelativeLayout bottomLayout,
	                          final Button cancelButton, final EditText noteInput, final CustomSpinnerSelection fromSpinner, final CustomSpinnerSelection toSpinner, final TextView statusText) {
		// The 0 is the local field count, the number of observable fields ViewDataBinding tracks
		// for change callbacks; none are tracked here.
		super(o, view, 0);
		this.doneButton = doneButton;
		this.calendarView = calendarView;
		this.clearButton = clearButton;
		this.startDateText = startDateText;
		this.endDateText = endDateText;
		this.timeText = timeText;
		this.dayText = dayText;
		this.monthText = monthText;
		this.searchInput = searchInput;
		this.hintText = hintText;
		this.prevIcon = prevIcon;
		this.nextIcon = nextIcon;
		this.loadingBar = loadingBar;
		this.headerLayout = headerLayout;
		this.bodyLayout = bodyLayout;
		this.listLayout = listLayout;
		this.bottomLayout = bottomLayout;
		this.cancelButton = cancelButton;
		this.noteInput = noteInput;
		this.fromSpinner = fromSpinner;
		this.toSpinner = toSpinner;
		this.statusText = statusText;
	}
}
