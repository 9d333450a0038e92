/*
 * Declares typed references to the views of a calendar-based form, each a public final field that
 * a concrete subclass fills once through the protected constructor. The first group covers
 * calendar, picker, spinner, list and label views. The second group holds further views under the
 * names one screen reads. Nothing here looks views up by id or writes to them, so callers read and
 * change the views directly through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;
import apps.driefcasefordoctors.com.customviews.IconView;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;

/**
 * Declares no bound variables of its own. Every member is a view reference stored once in the
 * constructor and, being final, never reassigned.
 */
public abstract class CalendarFormBaseBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final Button actionButton;
    /**
     * Both this field and calendar below are MaterialCalendarView references taken from separate
     * constructor arguments, so the subclass decides whether they point at one view or two.
     */
    public final MaterialCalendarView calendarView;
    public final RelativeLayout calendarLayout;
    public final EditText fieldBirthDate;
    public final RecyclerView dcat;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView infoText;
    public final RecyclerView drec;
    public final IconView headerIcon;
    public final IconView actionIcon;
    public final TextView pickerLabel;
    public final NumberPicker numberPicker;
    public final IconView pickerIcon;
    public final IconView toggleIcon;
    public final RelativeLayout optionLayout;
    public final RelativeLayout detailLayout;
    public final RelativeLayout footerLayout;
    public final NestedScrollView scrollView;
    public final CustomSpinnerSelection spinnerAlert;
    public final CustomSpinnerSelection spinnerFamily;
    public final CustomSpinnerSelection spinnerGender;
    public final TimePicker timeSeekerPicker;
    public final TextView footerText;
    public final TextView statusText;
    public final TextView summaryText;
    /** The views RecyclerAppointmentActivity reads, under its names. */
    public final MaterialCalendarView calendar;
    public final TextView totalText;
    public final EditText noteInput;
    public final CustomSpinnerSelection typeSpinner;
    public final CustomSpinnerSelection clinicSpinner;
    public final CustomSpinnerSelection doctorSpinner;
    public final NumberPicker durationPicker;
    /**
     * Assigned from the parameter startTimePicker, while the parameter named timePicker goes to
     * timeSeekerPicker, so a subclass must pass the start-time view in the later position.
     */
    public final TimePicker timePicker;
    public final RecyclerView slotList;
    public final RecyclerView timeList;
    public final RelativeLayout datePanel;
    public final RelativeLayout endPanel;
    public final RelativeLayout footerPanel;
    public final TextView hintText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView monthLabel;
    public final IconView nextIcon;
    public final IconView prevIcon;
    public final NestedScrollView scrollArea;
    public final TextView feeText;
    public final Button saveButton;
    public final IconView removeIcon;
    public final IconView addIcon;

    /**
     * Takes fifty-one views after obj and view, in the same order as the fields are declared.
     * Among them are thirteen TextViews and eight RelativeLayouts, so swapping two same-typed
     * arguments still compiles and binds the wrong view.
     */
    protected CalendarFormBaseBinding(Object obj, View view, RelativeLayout relativeLayout, Button button, MaterialCalendarView materialCalendarView, RelativeLayout relativeLayout2, EditText editText, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, RecyclerView recyclerView2, IconView iconView, IconView iconView2, TextView textView4, NumberPicker numberPicker, IconView iconView3, IconView iconView4, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, NestedScrollView nestedScrollView, CustomSpinnerSelection customSpinnerSelection, CustomSpinnerSelection customSpinnerSelection2, CustomSpinnerSelection customSpinnerSelection3, TimePicker timePicker, TextView textView5, TextView textView6, TextView textView7, MaterialCalendarView calendar, TextView totalText, EditText noteInput, CustomSpinnerSelection typeSpinner, CustomSpinnerSelection clinicSpinner, CustomSpinnerSelection doctorSpinner, NumberPicker durationPicker, TimePicker startTimePicker, RecyclerView slotList, RecyclerView timeList, RelativeLayout datePanel, RelativeLayout endPanel, RelativeLayout footerPanel, TextView hintText, TextView titleText, TextView subtitleText, TextView monthLabel, IconView nextIcon, IconView prevIcon, NestedScrollView scrollArea, TextView feeText, Button saveButton, IconView removeIcon, IconView addIcon) {
        // The 0 is the count of observable local fields that ViewDataBinding tracks, so this
        // binding registers no field listeners.
        super(obj, view, 0);
        this.rootLayout = relativeLayout;
        this.actionButton = button;
        this.calendarView = materialCalendarView;
        this.calendarLayout = relativeLayout2;
        this.fieldBirthDate = editText;
        this.dcat = recyclerView;
        this.labelText = textView;
        this.valueText = textView2;
        this.infoText = textView3;
        this.drec = recyclerView2;
        this.headerIcon = iconView;
        this.actionIcon = iconView2;
        this.pickerLabel = textView4;
        this.numberPicker = numberPicker;
        this.pickerIcon = iconView3;
        this.toggleIcon = iconView4;
        this.optionLayout = relativeLayout3;
        this.detailLayout = relativeLayout4;
        this.footerLayout = relativeLayout5;
        this.scrollView = nestedScrollView;
        this.spinnerAlert = customSpinnerSelection;
        this.spinnerFamily = customSpinnerSelection2;
        this.spinnerGender = customSpinnerSelection3;
        this.timeSeekerPicker = timePicker;
        this.footerText = textView5;
        this.statusText = textView6;
        this.summaryText = textView7;
        this.calendar = calendar;
        this.totalText = totalText;
        this.noteInput = noteInput;
        this.typeSpinner = typeSpinner;
        this.clinicSpinner = clinicSpinner;
        this.doctorSpinner = doctorSpinner;
        this.durationPicker = durationPicker;
        // Every argument is stored as given, with no null check, so a null passed here only shows
        // up when a caller uses timePicker.
        this.timePicker = startTimePicker;
        this.slotList = slotList;
        this.timeList = timeList;
        this.datePanel = datePanel;
        this.endPanel = endPanel;
        this.footerPanel = footerPanel;
        this.hintText = hintText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.monthLabel = monthLabel;
        this.nextIcon = nextIcon;
        this.prevIcon = prevIcon;
        this.scrollArea = scrollArea;
        this.feeText = feeText;
        this.saveButton = saveButton;
        this.removeIcon = removeIcon;
        this.addIcon = addIcon;
    }
}
