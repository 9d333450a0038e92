/*
 * Abstract holder that exposes sixteen views of a calendar picker layout as public final fields,
 * so callers reach them without lookups. A subclass supplies the views in constructor order and
 * implements the binding lifecycle.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;
import apps.driefcasefordoctors.com.customviews.IconView;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;

public abstract class CalendarPickerBinding extends ViewDataBinding
{
  public final RelativeLayout headerLayout;
  public final Button actionButton;
  public final MaterialCalendarView calendarView;
  public final EditText inputField;
  public final TextView firstSelectionText;
  public final TextView secondSelectionText;
  public final IconView firstIcon;
  public final NumberPicker numberPicker;
  public final IconView secondIcon;
  public final RelativeLayout contentLayout;
  public final RelativeLayout firstSelectionLayout;
  public final NestedScrollView scrollView;
  /**
   * These spinners are typed as `CustomSpinnerSelection`, so a subclass that casts a plain
   * `Spinner` into these slots fails with `ClassCastException`.
   */
  public final CustomSpinnerSelection firstSpinner;
  public final CustomSpinnerSelection secondSpinner;
  public final TextView footerText;
  public final TextView titleText;

  /**
   * Arguments are assigned by position to the same-named fields, so a subclass must pass the views
   * in exactly this order. Swapping two views of the same type, such as the two `IconView`s or the
   * two selection texts, still compiles but wires the wrong view. Nulls are stored as given.
   */
  protected CalendarPickerBinding(Object bindingComponent, View root, RelativeLayout headerLayout, Button actionButton, MaterialCalendarView calendarView, EditText inputField, TextView firstSelectionText, TextView secondSelectionText, IconView firstIcon, NumberPicker numberPicker, IconView secondIcon, RelativeLayout contentLayout, RelativeLayout firstSelectionLayout, NestedScrollView scrollView, CustomSpinnerSelection firstSpinner, CustomSpinnerSelection secondSpinner, TextView footerText, TextView titleText)
  {
    // The 0 is the count of local observable fields, so the base class tracks none for this
    // binding.
    super(bindingComponent, root, 0);
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.calendarView = calendarView;
    this.inputField = inputField;
    this.firstSelectionText = firstSelectionText;
    this.secondSelectionText = secondSelectionText;
    this.firstIcon = firstIcon;
    this.numberPicker = numberPicker;
    this.secondIcon = secondIcon;
    this.contentLayout = contentLayout;
    this.firstSelectionLayout = firstSelectionLayout;
    this.scrollView = scrollView;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.footerText = footerText;
    this.titleText = titleText;
  }
}
