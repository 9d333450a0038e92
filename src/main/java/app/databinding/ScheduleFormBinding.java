/*
 * Binds a scheduling form with a calendar, two spinners, a radio group, a number picker, an input
 * field and many label and value texts, with no variables or expressions. Creation maps 61 slots
 * by id, with only the root in slot 0 found by tag. It hands forty-one views to the base class in
 * that constructor's order, type-checks the other nineteen, clears the root's tag and registers
 * the binding on the view. After that, the dirty flag marks a pending rebind that executeBindings
 * only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;
import apps.driefcasefordoctors.com.customviews.IconView;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;

import com.google.android.material.textfield.TextInputLayout;

public final class ScheduleFormBinding extends RecurringAppointmentActivityBinding {
    private static final SparseIntArray viewIdToIndex;
    /**
     * Nonzero while a rebind is pending; every method that touches it guards it with synchronized
     * (this).
     */
    private long mDirt_flg;

    /**
     * Writes nothing to the views, as the layout has no expressions. It only clears, under the
     * lock, the flag that hasPendingBindings reads.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirt_flg = 0L;
        }
    }

    /**
     * True for any nonzero flag, including the -1 set during construction and the 1 set by
     * invalidateAll.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirt_flg != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirt_flg = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Only slot 0 is left out of this map; mapBindings fills it with the root view found by
        // its layout tag. Each id here fixes one slot. For example, R.id.calendar_view maps to 50
        // and R.id.number_picker to 54, which the constructor casts to MaterialCalendarView and
        // NumberPicker.
        sparseIntArray.put(R.id.header_divider, 1);
        sparseIntArray.put(R.id.bottom_layout_6, 2);
        sparseIntArray.put(R.id.view_7f090715, 3);
        sparseIntArray.put(R.id.subtitleView, 4);
        sparseIntArray.put(R.id.fourth_view, 5);
        sparseIntArray.put(R.id.scroll_view, 6);
        sparseIntArray.put(R.id.first_spinner_row, 7);
        sparseIntArray.put(R.id.first_spinner, 8);
        sparseIntArray.put(R.id.footer_title, 9);
        sparseIntArray.put(R.id.view_7f0905b6, 10);
        sparseIntArray.put(R.id.second_spinner, 11);
        sparseIntArray.put(R.id.second_spinner_text, 12);
        sparseIntArray.put(R.id.root_layout_2, 13);
        sparseIntArray.put(R.id.option_group_2, 14);
        sparseIntArray.put(R.id.second_radio_2, 15);
        sparseIntArray.put(R.id.first_radio_2, 16);
        sparseIntArray.put(R.id.view_7f0907f5, 17);
        sparseIntArray.put(R.id.view_7f09016f, 18);
        sparseIntArray.put(R.id.view_7f0905a3, 19);
        sparseIntArray.put(R.id.first_detail_label, 20);
        sparseIntArray.put(R.id.first_detail_value, 21);
        sparseIntArray.put(R.id.view_7f090593, 22);
        sparseIntArray.put(R.id.second_detail_label, 23);
        sparseIntArray.put(R.id.second_detail_value, 24);
        sparseIntArray.put(R.id.view_7f0905a7, 25);
        sparseIntArray.put(R.id.third_detail_label, 26);
        sparseIntArray.put(R.id.third_detail_value, 27);
        sparseIntArray.put(R.id.view_7f0905a9, 28);
        sparseIntArray.put(R.id.fourth_detail_label, 29);
        sparseIntArray.put(R.id.fourth_detail_value, 30);
        sparseIntArray.put(R.id.view_7f0905a4, 31);
        sparseIntArray.put(R.id.fifth_detail_label, 32);
        sparseIntArray.put(R.id.fifth_detail_value, 33);
        sparseIntArray.put(R.id.view_7f09058a, 34);
        sparseIntArray.put(R.id.sixth_detail_label, 35);
        sparseIntArray.put(R.id.sixth_detail_value, 36);
        sparseIntArray.put(R.id.view_7f090599, 37);
        sparseIntArray.put(R.id.seventh_detail_label, 38);
        sparseIntArray.put(R.id.seventh_detail_value, 39);
        sparseIntArray.put(R.id.view_7f09045c, 40);
        sparseIntArray.put(R.id.first_option_row, 41);
        sparseIntArray.put(R.id.first_option_text, 42);
        sparseIntArray.put(R.id.first_option_value, 43);
        sparseIntArray.put(R.id.second_option_row, 44);
        sparseIntArray.put(R.id.second_option_text, 45);
        sparseIntArray.put(R.id.second_option_value, 46);
        sparseIntArray.put(R.id.caption_text, 47);
        sparseIntArray.put(R.id.view_7f090105, 48);
        sparseIntArray.put(R.id.next_icon, 49);
        sparseIntArray.put(R.id.calendar_view, 50);
        sparseIntArray.put(R.id.prev_icon, 51);
        sparseIntArray.put(R.id.text_view_7, 52);
        sparseIntArray.put(R.id.input_field_layout, 53);
        sparseIntArray.put(R.id.number_picker, 54);
        sparseIntArray.put(R.id.picker_text, 55);
        sparseIntArray.put(R.id.input_field_3, 56);
        sparseIntArray.put(R.id.nested_scroll_view_2, 57);
        sparseIntArray.put(R.id.tertiary_text_2, 58);
        sparseIntArray.put(R.id.button_2, 59);
        sparseIntArray.put(R.id.button, 60);
    }

    public ScheduleFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 61 slots, indices 0 to 60: the root plus the sixty ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 61, null, viewIdToIndex));
    }

    private ScheduleFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the calendar from slot 50
        // first, then slot 48, then the two RadioButtons from slots 16 and 15. Twenty-five of the
        // forty-one are TextViews, several in long runs (slots 36, 24, 39, 21, 33, 27, 30), so
        // swapping two same-typed slots still compiles and binds the wrong view. A slot whose view
        // has another type throws ClassCastException when the binding is created.
        super(bindingComponent, view, (MaterialCalendarView) bindings[50], (RelativeLayout) bindings[48],
                (RadioButton) bindings[16], (RadioButton) bindings[15], (LinearLayout) bindings[18],
                (Button) bindings[59], (TextView) bindings[42], (EditText) bindings[56], (TextView) bindings[45],
                (TextView) bindings[35], (TextView) bindings[23], (TextView) bindings[38], (TextView) bindings[20],
                (TextView) bindings[32], (TextView) bindings[26], (TextView) bindings[29], (TextView) bindings[9],
                (TextView) bindings[43], (TextView) bindings[12], (TextView) bindings[46],
                (LinearLayout) bindings[40], (RelativeLayout) bindings[2], (IconView) bindings[51],
                (NumberPicker) bindings[54], (IconView) bindings[49], (RadioGroup) bindings[14],
                (Button) bindings[60], (TextView) bindings[47], (CustomSpinnerSelection) bindings[8],
                (CustomSpinnerSelection) bindings[11], (TextView) bindings[36], (TextView) bindings[24],
                (TextView) bindings[39], (TextView) bindings[21], (TextView) bindings[33], (TextView) bindings[27],
                (TextView) bindings[30], (TextView) bindings[4], (TextView) bindings[17], (TextView) bindings[58], (TextView) bindings[52]);
        // Sets every bit dirty. invalidateAll() below replaces the value with 1, which hasPendingBindings() still reports as
        // dirty.
        this.mDirt_flg = -1L;
        // views not kept by the base class are only type-checked
        View view2 = (View) bindings[1];
        LinearLayout linearLayout = (LinearLayout) bindings[13];
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[57];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[34];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[22];
        RelativeLayout relativeLayout3 = (RelativeLayout) bindings[37];
        RelativeLayout relativeLayout4 = (RelativeLayout) bindings[19];
        RelativeLayout relativeLayout5 = (RelativeLayout) bindings[31];
        RelativeLayout relativeLayout6 = (RelativeLayout) bindings[25];
        RelativeLayout relativeLayout7 = (RelativeLayout) bindings[28];
        RelativeLayout relativeLayout8 = (RelativeLayout) bindings[41];
        RelativeLayout relativeLayout9 = (RelativeLayout) bindings[7];
        RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
        RelativeLayout relativeLayout11 = (RelativeLayout) bindings[44];
        // Slot 6 must be a framework ScrollView, separate from the NestedScrollView in slot 57. A
        // layout change that switches either type makes its cast fail.
        ScrollView scrollView = (ScrollView) bindings[6];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[53];
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        View view3 = (View) bindings[5];
        TextView textView2 = (TextView) bindings[55];
        ((RelativeLayout) bindings[0]).setTag(null);
        // registers this binding on its root view
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and asks for a rebind. When the rebind runs, executeBindings resets
        // the flag to 0 and hasPendingBindings then reports false.
        invalidateAll();
    }

    /**
     * No variables exist for this layout, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are bound, so a change notification never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
