/*
 * Declares twenty-two final view references for a form with a calendar, a time picker, a number
 * picker and three custom spinners, and assigns each from the matching constructor parameter. A
 * subclass must supply the views in this exact parameter order. Several neighbouring parameters
 * share a type, such as the three TextViews from startLabel to dateLabel or the three spinners, so
 * a swapped argument compiles but binds the wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;
import apps.driefcasefordoctors.com.customviews.IconView;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;

public abstract class ScheduleBinding extends ViewDataBinding {

    /**
     * The fields are public and final, so callers read views directly and cannot replace them
     * after construction.
     */
    public final RelativeLayout container;

    public final Button saveButton;

    public final MaterialCalendarView calendarView;

    public final RelativeLayout headerLayout;

    public final EditText titleEdit;

    public final TextView startLabel;

    public final TextView endLabel;

    public final TextView dateLabel;

    public final LinearLayout timeLayout;

    public final IconView backIcon;

    public final NumberPicker minutePicker;

    public final IconView closeIcon;

    public final RelativeLayout footerLayout;

    public final RelativeLayout bottomLayout;

    public final NestedScrollView scrollView;

    public final CustomSpinnerSelection categorySpinner;

    public final CustomSpinnerSelection typeSpinner;

    public final CustomSpinnerSelection statusSpinner;

    public final TimePicker timePicker;

    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final TextView hintLabel;

    protected ScheduleBinding(Object bindingComponent, View view, RelativeLayout container, Button saveButton, MaterialCalendarView calendarView, RelativeLayout headerLayout, EditText titleEdit, TextView startLabel, TextView endLabel, TextView dateLabel, LinearLayout timeLayout, IconView backIcon, NumberPicker minutePicker, IconView closeIcon, RelativeLayout footerLayout, RelativeLayout bottomLayout, NestedScrollView scrollView, CustomSpinnerSelection categorySpinner, CustomSpinnerSelection typeSpinner, CustomSpinnerSelection statusSpinner, TimePicker timePicker, TextView titleLabel, TextView subtitleLabel, TextView hintLabel) {
        // Passes 0 as the observable-field count, so this binding watches no observable fields.
        super(bindingComponent, view, 0);
        // Each assignment stores the reference as given. A null argument leaves that field null,
        // since nothing here checks it.
        this.container = container;
        this.saveButton = saveButton;
        this.calendarView = calendarView;
        this.headerLayout = headerLayout;
        this.titleEdit = titleEdit;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.dateLabel = dateLabel;
        this.timeLayout = timeLayout;
        this.backIcon = backIcon;
        this.minutePicker = minutePicker;
        this.closeIcon = closeIcon;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.categorySpinner = categorySpinner;
        this.typeSpinner = typeSpinner;
        this.statusSpinner = statusSpinner;
        this.timePicker = timePicker;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.hintLabel = hintLabel;
    }
}
