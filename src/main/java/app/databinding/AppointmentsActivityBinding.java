/*
 * Groups ten views of one layout for callers. AppointmentsActivityBindingImpl finds them through
 * mapBindings and its VIEW_IDS table, then passes one cast slot per parameter. The constructor's
 * parameter order is the only link between a slot and a field.
 */
package app.databinding;

import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of the layout AppointmentsActivityBindingImpl binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class AppointmentsActivityBinding extends ViewDataBinding {
	
	public final AppBarLayout appBar;
	public final CalendarView calendarView;
	/**
	 * Both spinners share the CustomSpinnerSelection type, so swapping the doctorSpinner and
	 * locationSpinner arguments would still compile. The subclass passes slot 8 here and slot 11
	 * to locationSpinner.
	 */
	public final CustomSpinnerSelection doctorSpinner;
	public final TextView headerTitle;
	public final TextView headerSubtitle;
	public final CustomSpinnerSelection locationSpinner;
	public final RelativeLayout doctorContainer;
	public final LinearLayout contentLayout;
	public final Toolbar toolbar;
	/**
	 * The subclass fills this field from slot 6, which VIEW_IDS maps from R.id.subtitle.
	 */
	public final TextView collapsedTitle;
	
	protected AppointmentsActivityBinding(final Object o, final View view, final AppBarLayout appBar, final CalendarView calendarView, final CustomSpinnerSelection doctorSpinner, final TextView headerTitle, final TextView headerSubtitle, final CustomSpinnerSelection locationSpinner, final RelativeLayout doctorContainer, final LinearLayout contentLayout, final Toolbar toolbar, final TextView collapsedTitle) {
		// The 0 tells ViewDataBinding that this binding observes no fields.
		super(o, view, 0);
		this.appBar = appBar;
		this.calendarView = calendarView;
		this.doctorSpinner = doctorSpinner;
		this.headerTitle = headerTitle;
		this.headerSubtitle = headerSubtitle;
		this.locationSpinner = locationSpinner;
		this.doctorContainer = doctorContainer;
		this.contentLayout = contentLayout;
		this.toolbar = toolbar;
		this.collapsedTitle = collapsedTitle;
	}
}
