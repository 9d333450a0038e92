/*
 * Concrete binding for the calendar picker form. A static table maps 27 view ids to indexes in a
 * 30-slot array, `mapBindings` fills that array from the root, and the private constructor hands
 * sixteen slots up to `CalendarPickerBinding` as its public fields. After the superclass stores
 * the views, the constructor clears the tags on the header, root and content layouts, records
 * itself on the root view and raises a dirty flag. That flag, guarded by the instance lock, is
 * what `hasPendingBindings` reports and `executeBindings` resets. There are no variables or
 * observed fields, so `setVariable` and `onFieldChange` always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;
import apps.driefcasefordoctors.com.customviews.IconView;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;

import com.google.android.material.textfield.TextInputLayout;

public final class CalendarPickerFormBinding extends CalendarPickerBinding
{
  // View ids mapped to their index in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, is set to 1 by the constructor's `invalidateAll` call, and returns to 0 only in
   * `executeBindings`.
   */
  private long mDirtyFlags = -1L;

  /**
   * Indexes 0, 1 and 2 have no id entry. The constructor still reads them as `RelativeLayout`s:
   * slot 0 as the root, and slots 1 and 2 as the header and content layouts passed to the
   * superclass.
   */
  static
  {
    sViewsWithIds.put(R.id.top_divider, 3);
    sViewsWithIds.put(R.id.view_7f0900a8, 5);
    sViewsWithIds.put(R.id.action_button_6, 29);
    // Example: `calendar_view` maps to 19, and the constructor passes `bindings[19]` as the
    // `calendarView` argument, so it ends up in the inherited `calendarView` field.
    sViewsWithIds.put(R.id.calendar_view, 19);
    sViewsWithIds.put(R.id.view_7f090105, 17);
    sViewsWithIds.put(R.id.view_7f09019e, 9);
    sViewsWithIds.put(R.id.input_field_3, 26);
    sViewsWithIds.put(R.id.footer_title, 12);
    sViewsWithIds.put(R.id.month_text, 15);
    sViewsWithIds.put(R.id.relative_layout, 7);
    sViewsWithIds.put(R.id.prev_icon, 20);
    sViewsWithIds.put(R.id.number_picker, 24);
    sViewsWithIds.put(R.id.next_icon, 18);
    sViewsWithIds.put(R.id.input_label, 22);
    sViewsWithIds.put(R.id.view_7f0905b7, 13);
    sViewsWithIds.put(R.id.view_7f0905bb, 10);
    sViewsWithIds.put(R.id.bottom_layout_3, 27);
    sViewsWithIds.put(R.id.view_7f090657, 6);
    sViewsWithIds.put(R.id.first_spinner, 11);
    sViewsWithIds.put(R.id.second_spinner_5, 14);
    sViewsWithIds.put(R.id.input_field_layout, 23);
    sViewsWithIds.put(R.id.section_divider, 4);
    sViewsWithIds.put(R.id.text_view15_3, 8);
    sViewsWithIds.put(R.id.footer_text_4, 28);
    sViewsWithIds.put(R.id.view_7f090843, 16);
    sViewsWithIds.put(R.id.icon_text, 21);
    sViewsWithIds.put(R.id.picker_text, 25);
  }

  public CalendarPickerFormBinding(DataBindingComponent bindingComponent, View root)
  {
    // 30 slots cover indexes 0 to 29, the highest being the action button at 29. Passing null
    // means there are no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
  }
  private CalendarPickerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots follow the parameter order of `CalendarPickerBinding`. For example, `bindings[6]`
    // becomes `scrollView`, and `bindings[11]` and `bindings[14]` become the two
    // `CustomSpinnerSelection` fields. Any mismatch with the layout's view classes throws
    // `ClassCastException` here.
    super(bindingComponent, root, (RelativeLayout)bindings[1], (Button)bindings[29], (MaterialCalendarView)bindings[19], (EditText)bindings[26], (TextView)bindings[12], (TextView)bindings[15], (IconView)bindings[20], (NumberPicker)bindings[24], (IconView)bindings[18], (RelativeLayout)bindings[2], (RelativeLayout)bindings[10], (NestedScrollView)bindings[6],
        (CustomSpinnerSelection)bindings[11], (CustomSpinnerSelection)bindings[14], (TextView)bindings[28], (TextView)bindings[8]);
    // These local casts repeat the type checks, and slots such as 3, 17, 9, 23 and 27 are checked
    // only here.
    RelativeLayout headerLayout = (RelativeLayout)bindings[1];
    View topDivider = (View)bindings[3];
    View contentDivider = (View)bindings[5];
    Button actionButton = (Button)bindings[29];
    MaterialCalendarView calendarView = (MaterialCalendarView)bindings[19];
    RelativeLayout calendarLayout = (RelativeLayout)bindings[17];
    RelativeLayout formLayout = (RelativeLayout)bindings[9];
    EditText inputField = (EditText)bindings[26];
    TextView firstSelectionText = (TextView)bindings[12];
    TextView secondSelectionText = (TextView)bindings[15];
    RelativeLayout titleLayout = (RelativeLayout)bindings[7];
    IconView firstIcon = (IconView)bindings[20];
    NumberPicker numberPicker = (NumberPicker)bindings[24];
    IconView secondIcon = (IconView)bindings[18];
    TextView inputLabel = (TextView)bindings[22];
    RelativeLayout contentLayout = (RelativeLayout)bindings[2];
    RelativeLayout secondSelectionLayout = (RelativeLayout)bindings[13];
    RelativeLayout firstSelectionLayout = (RelativeLayout)bindings[10];
    RelativeLayout bottomLayout = (RelativeLayout)bindings[27];
    NestedScrollView scrollView = (NestedScrollView)bindings[6];
    CustomSpinnerSelection firstSpinner = (CustomSpinnerSelection)bindings[11];
    CustomSpinnerSelection secondSpinner = (CustomSpinnerSelection)bindings[14];
    TextInputLayout inputFieldLayout = (TextInputLayout)bindings[23];
    View headerDivider = (View)bindings[4];
    TextView footerText = (TextView)bindings[28];
    TextView thirdSelectionText = (TextView)bindings[16];
    TextView pickerText = (TextView)bindings[25];
    TextView iconText = (TextView)bindings[21];
    // `this.headerLayout` and `this.contentLayout` are the fields the superclass set from
    // `bindings[1]` and `bindings[2]`, so this must follow the super call. Their tags and the root
    // layout's tag are cleared once mapping is done.
    this.headerLayout.setTag(null);
    ((RelativeLayout)bindings[0]).setTag(null);
    this.contentLayout.setTag(null);
    // Registers this binding on the root so `DataBindingUtil.getBinding(root)` can find it.
    root.setTag(R.id.dataBinding, this);
    // Leaves the binding marked as pending until the first `executeBindings`.
    invalidateAll();
  }

  /**
   * Resets the flag under the lock. With no variables, nothing is written to the views.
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
   * Any nonzero flag counts as pending, including the initial -1. The check shares the lock used
   * for writes.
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
   * `requestRebind` runs only after the lock has been released.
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
   * No variable ids are accepted, so every call returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * The superclass was given zero local fields, so there are no field changes to handle and this
   * always reports that no rebind is needed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
