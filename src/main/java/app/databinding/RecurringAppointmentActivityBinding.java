/*
 * Holds the views of a recurring-appointment screen as 41 public final fields: a calendar, a
 * number picker, two spinner selections, two icon views, radio buttons, buttons, layouts and many
 * labels. A concrete subclass passes all of them once through the protected constructor, and the
 * fields never change after that. The base is built with no observed fields, so nothing here
 * triggers a rebind on its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;
import apps.driefcasefordoctors.com.customviews.IconView;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;

public abstract class RecurringAppointmentActivityBinding extends ViewDataBinding
{
    /**
     * Every field is final and set exactly once from the matching constructor argument. No
     * argument is checked, so a null passed in stays null in its field.
     */
    public final Button actionButton;
    public final IconView leftIcon;
    public final IconView rightIcon;
    public final EditText inputText;
    public final NumberPicker numberPicker;
    public final CustomSpinnerSelection startSpinner;
    public final CustomSpinnerSelection endSpinner;
    public final Button confirmButton;
    public final MaterialCalendarView calendarView;
    public final LinearLayout innerLayout;
    public final LinearLayout footerLayout;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout containerLayout;
    public final RadioGroup optionGroup;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final TextView headerText;
    public final TextView dateLabel;
    public final TextView weekdayLabel;
    public final TextView monthLabel;
    public final TextView yearLabel;
    public final TextView dayLabel;
    public final TextView hourLabel;
    public final TextView minuteLabel;
    public final TextView secondLabel;
    public final TextView amountLabel;
    public final TextView totalLabel;
    public final TextView captionText;
    public final TextView titleText;
    public final TextView summaryText;
    public final TextView noteText;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView subtitleText;
    public final TextView resultText;
    public final TextView extraText;
    public final TextView footerText;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final TextView calendarFooter;

    /**
     * Parameter order differs widely from field order. For example, calendarView is the first
     * parameter but the ninth field, and actionButton is the first field but the 27th parameter.
     * Callers must follow this list; so many parameters share a type (over two dozen TextViews)
     * that a swap still compiles.
     */
    protected RecurringAppointmentActivityBinding(final Object o, final View view, final MaterialCalendarView calendarView, final RelativeLayout containerLayout, final RadioButton firstRadio, final RadioButton secondRadio, final LinearLayout innerLayout, final Button confirmButton, final TextView titleText, final EditText inputText, final TextView headerText, final TextView subtitleText, final TextView dateLabel, final TextView weekdayLabel, final TextView monthLabel, final TextView yearLabel, final TextView dayLabel, final TextView hourLabel, final TextView minuteLabel, final TextView secondLabel, final TextView amountLabel, final TextView totalLabel, final LinearLayout footerLayout, final RelativeLayout bottomLayout, final IconView leftIcon, final NumberPicker numberPicker, final IconView rightIcon, final RadioGroup optionGroup, final Button actionButton, final TextView captionText, final CustomSpinnerSelection startSpinner, final CustomSpinnerSelection endSpinner, final TextView summaryText, final TextView noteText, final TextView hintText, final TextView errorText, final TextView resultText, final TextView extraText, final TextView footerText, final TextView primaryText, final TextView secondaryText, final TextView tertiaryText, final TextView calendarFooter) {
        // 0 tells ViewDataBinding that this binding observes no fields.
        super(o, view, 0);
        this.calendarView = calendarView;
        this.containerLayout = containerLayout;
        // firstRadio and secondRadio share a type and are adjacent parameters, so only argument
        // order tells them apart.
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.innerLayout = innerLayout;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.inputText = inputText;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.dateLabel = dateLabel;
        this.weekdayLabel = weekdayLabel;
        this.monthLabel = monthLabel;
        this.yearLabel = yearLabel;
        this.dayLabel = dayLabel;
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
        this.secondLabel = secondLabel;
        this.amountLabel = amountLabel;
        this.totalLabel = totalLabel;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        // leftIcon and rightIcon are both IconViews with the number picker between them in the
        // parameter list, so each is chosen only by its argument position.
        this.leftIcon = leftIcon;
        this.numberPicker = numberPicker;
        this.rightIcon = rightIcon;
        this.optionGroup = optionGroup;
        this.actionButton = actionButton;
        this.captionText = captionText;
        // startSpinner and endSpinner are adjacent parameters of the same type; passing them in
        // the wrong order still compiles.
        this.startSpinner = startSpinner;
        this.endSpinner = endSpinner;
        this.summaryText = summaryText;
        this.noteText = noteText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.resultText = resultText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.calendarFooter = calendarFooter;
    }
}
