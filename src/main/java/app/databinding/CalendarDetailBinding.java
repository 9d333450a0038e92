/*
 * Binds a calendar detail layout to a view binding. A static table maps 36 view ids to slots in a
 * 38-entry array, `ViewDataBinding.mapBindings` fills that array from the root view, and the
 * private constructor reads each slot with a cast before tagging the root with this binding. One
 * dirty flag, guarded by the instance lock, tracks pending work: the constructor raises it through
 * `invalidateAll`, `hasPendingBindings` reports it and `executeBindings` clears it. No variables
 * or observed fields are handled, so `setVariable` and `onFieldChange` always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.CustomViewPager;
import apps.driefcasefordoctors.com.customviews.IconView;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;

public final class CalendarDetailBinding extends EditFormBinding
{
  // View ids mapped to their index in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Any nonzero value means bindings are pending. The constructor's `invalidateAll` call replaces
   * this -1 with 1 before construction ends, and only `executeBindings` sets it back to 0.
   */
  private long mDirtyFlags = -1L;

  /**
   * Runs once when the class loads, before any instance reads the table. Slots 0 and 1 have no id
   * entry here, yet the constructor still reads them as the root `ScrollView` and a
   * `LinearLayout`.
   */
  static
  {
    // Each value is an index into the bindings array and must stay below the size 38 passed to
    // `mapBindings`.
    sViewsWithIds.put(R.id.view_7f0900a8, 3);
    sViewsWithIds.put(R.id.action_button_6, 37);
    // Example: this id maps to 15, so the view lands in `bindings[15]`, which the private
    // constructor casts to `MaterialCalendarView`.
    sViewsWithIds.put(R.id.calendar_view_2, 15);
    sViewsWithIds.put(R.id.calendar_layout, 17);
    sViewsWithIds.put(R.id.sixth_day_label, 26);
    sViewsWithIds.put(R.id.second_day_label, 22);
    sViewsWithIds.put(R.id.day_labels_layout, 20);
    sViewsWithIds.put(R.id.seventh_day_label, 27);
    sViewsWithIds.put(R.id.first_day_label, 21);
    sViewsWithIds.put(R.id.fifth_day_label, 25);
    sViewsWithIds.put(R.id.third_day_label, 23);
    sViewsWithIds.put(R.id.fourth_day_label, 24);
    sViewsWithIds.put(R.id.footer_title, 9);
    sViewsWithIds.put(R.id.month_text, 12);
    sViewsWithIds.put(R.id.relative_layout, 4);
    sViewsWithIds.put(R.id.calendar_label, 18);
    sViewsWithIds.put(R.id.prev_icon, 30);
    sViewsWithIds.put(R.id.number_picker, 33);
    sViewsWithIds.put(R.id.next_icon, 16);
    sViewsWithIds.put(R.id.view_7f0905b7, 10);
    sViewsWithIds.put(R.id.third_selection_layout, 13);
    sViewsWithIds.put(R.id.view_7f0905bb, 7);
    sViewsWithIds.put(R.id.bottom_layout_3, 35);
    sViewsWithIds.put(R.id.icon_row_layout, 31);
    sViewsWithIds.put(R.id.first_spinner, 8);
    sViewsWithIds.put(R.id.second_spinner_5, 11);
    sViewsWithIds.put(R.id.section_divider, 2);
    sViewsWithIds.put(R.id.text_view15_3, 5);
    sViewsWithIds.put(R.id.footer_text_4, 36);
    sViewsWithIds.put(R.id.subtitle_text_3, 6);
    sViewsWithIds.put(R.id.view_7f090843, 14);
    sViewsWithIds.put(R.id.icon_text, 32);
    sViewsWithIds.put(R.id.picker_text, 34);
    sViewsWithIds.put(R.id.view_pager, 29);
    sViewsWithIds.put(R.id.pager_layout, 28);
    sViewsWithIds.put(R.id.calendar_container, 19);
  }

  public CalendarDetailBinding(DataBindingComponent bindingComponent, View root)
  {
    // A length of 38 covers indexes 0 through 37, and 37 is the highest value in the table.
    // Passing null for the included layouts means no nested layout bindings are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
  }
  private CalendarDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The superclass gets only the component and root, so the views are not handed up.
    super(bindingComponent, root);
    // Each cast checks the view class found at that slot and throws `ClassCastException` if the
    // layout puts a different class there.
    View contentDivider = (View)bindings[3];
    Button actionButton = (Button)bindings[37];
    MaterialCalendarView calendarView = (MaterialCalendarView)bindings[15];
    RelativeLayout calendarLayout = (RelativeLayout)bindings[17];
    TextView sixthDayLabel = (TextView)bindings[26];
    TextView secondDayLabel = (TextView)bindings[22];
    LinearLayout dayLabelsLayout = (LinearLayout)bindings[20];
    TextView seventhDayLabel = (TextView)bindings[27];
    TextView firstDayLabel = (TextView)bindings[21];
    TextView fifthDayLabel = (TextView)bindings[25];
    TextView thirdDayLabel = (TextView)bindings[23];
    TextView fourthDayLabel = (TextView)bindings[24];
    TextView firstSelectionText = (TextView)bindings[9];
    TextView secondSelectionText = (TextView)bindings[12];
    RelativeLayout titleLayout = (RelativeLayout)bindings[4];
    TextView calendarLabel = (TextView)bindings[18];
    IconView firstIcon = (IconView)bindings[30];
    NumberPicker numberPicker = (NumberPicker)bindings[33];
    IconView secondIcon = (IconView)bindings[16];
    RelativeLayout secondSelectionLayout = (RelativeLayout)bindings[10];
    RelativeLayout thirdSelectionLayout = (RelativeLayout)bindings[13];
    RelativeLayout firstSelectionLayout = (RelativeLayout)bindings[7];
    RelativeLayout bottomLayout = (RelativeLayout)bindings[35];
    RelativeLayout iconRowLayout = (RelativeLayout)bindings[31];
    Spinner firstSpinner = (Spinner)bindings[8];
    Spinner secondSpinner = (Spinner)bindings[11];
    View headerDivider = (View)bindings[2];
    TextView footerText = (TextView)bindings[36];
    TextView subtitleText = (TextView)bindings[6];
    TextView thirdSelectionText = (TextView)bindings[14];
    TextView pickerText = (TextView)bindings[34];
    TextView iconText = (TextView)bindings[32];
    TextView titleText = (TextView)bindings[5];
    CustomViewPager viewPager = (CustomViewPager)bindings[29];
    LinearLayout pagerLayout = (LinearLayout)bindings[28];
    LinearLayout calendarContainer = (LinearLayout)bindings[19];
    ((ScrollView)bindings[0]).setTag(null);
    ((LinearLayout)bindings[1]).setTag(null);
    // Storing the binding under `R.id.dataBinding` lets `DataBindingUtil.getBinding(root)` return
    // this instance. This happens only after every slot has been read.
    root.setTag(R.id.dataBinding, this);
    // Raises the dirty flag and requests a rebind, so `hasPendingBindings` reports true until
    // `executeBindings` runs.
    invalidateAll();
  }

  /**
   * Only clears the dirty flag under the lock. With no variables, no view values are written.
   */
  @Override
  protected final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }

  /**
   * Reads the flag under the same lock that `executeBindings` and `invalidateAll` use. Any nonzero
   * value counts as pending, including the initial -1.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  /**
   * Sets the flag to 1 inside the synchronized block, then calls `requestRebind` after leaving it,
   * so the lock is not held while the rebind is scheduled.
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Returns false for every variable id, so no binding variable is ever accepted.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Returns false for every change, so no observed field triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
