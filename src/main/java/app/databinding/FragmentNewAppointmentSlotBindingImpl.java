/*
 * Binds a form layout that has no data variables. The static table gives sixty-one view ids their
 * slots in a sixty-two-slot array, and slot 0 holds the root. The constructor casts thirty-seven
 * of these views to their widget types and passes them in BaseFormBinding's fixed parameter order.
 * Beyond that, the binding only tracks a pending-rebind flag: invalidateAll sets it and schedules
 * the rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;

public final class FragmentNewAppointmentSlotBindingImpl extends BaseFormBinding {

    /**
     * Ids map to slots 1 to 61. A slot number only matters where the constructor reads it, so
     * renumbering one entry means changing the matching bindings[...] index too.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_divider, 1);
        sViewsWithIds.put(R.id.header_divider, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.first_spinner_row, 4);
        sViewsWithIds.put(R.id.first_spinner, 5);
        sViewsWithIds.put(R.id.footer_title, 6);
        sViewsWithIds.put(R.id.view_7f0905b6, 7);
        sViewsWithIds.put(R.id.second_spinner, 8);
        sViewsWithIds.put(R.id.second_spinner_text, 9);
        sViewsWithIds.put(R.id.view_7f0907f5, 10);
        sViewsWithIds.put(R.id.view_7f09016f, 11);
        sViewsWithIds.put(R.id.view_7f0905a3, 12);
        // Detail labels and values sit at consecutive slots, from 13 and 14 for the first up to 31
        // and 32 for the seventh. One other id comes before each pair.
        sViewsWithIds.put(R.id.first_detail_label, 13);
        sViewsWithIds.put(R.id.first_detail_value, 14);
        sViewsWithIds.put(R.id.view_7f090593, 15);
        sViewsWithIds.put(R.id.second_detail_label, 16);
        sViewsWithIds.put(R.id.second_detail_value, 17);
        sViewsWithIds.put(R.id.view_7f0905a7, 18);
        sViewsWithIds.put(R.id.third_detail_label, 19);
        sViewsWithIds.put(R.id.third_detail_value, 20);
        sViewsWithIds.put(R.id.view_7f0905a9, 21);
        sViewsWithIds.put(R.id.fourth_detail_label, 22);
        sViewsWithIds.put(R.id.fourth_detail_value, 23);
        sViewsWithIds.put(R.id.view_7f0905a4, 24);
        sViewsWithIds.put(R.id.fifth_detail_label, 25);
        sViewsWithIds.put(R.id.fifth_detail_value, 26);
        sViewsWithIds.put(R.id.view_7f09058a, 27);
        sViewsWithIds.put(R.id.sixth_detail_label, 28);
        sViewsWithIds.put(R.id.sixth_detail_value, 29);
        sViewsWithIds.put(R.id.view_7f090599, 30);
        sViewsWithIds.put(R.id.seventh_detail_label, 31);
        sViewsWithIds.put(R.id.seventh_detail_value, 32);
        sViewsWithIds.put(R.id.view_7f090845, 33);
        sViewsWithIds.put(R.id.view_7f09045c, 34);
        sViewsWithIds.put(R.id.first_option_row, 35);
        sViewsWithIds.put(R.id.first_option_text, 36);
        sViewsWithIds.put(R.id.first_option_value, 37);
        sViewsWithIds.put(R.id.second_option_row, 38);
        sViewsWithIds.put(R.id.second_option_text, 39);
        sViewsWithIds.put(R.id.second_option_value, 40);
        sViewsWithIds.put(R.id.view_7f090847, 41);
        sViewsWithIds.put(R.id.view_7f09045d, 42);
        // from_time takes slot 43 and to_time takes 46. The constructor passes them as
        // thirdOptionRow and fourthOptionRow, so both must be RelativeLayouts in the layout.
        sViewsWithIds.put(R.id.from_time, 43);
        sViewsWithIds.put(R.id.third_option_text, 44);
        sViewsWithIds.put(R.id.view_7f090372, 45);
        sViewsWithIds.put(R.id.to_time, 46);
        sViewsWithIds.put(R.id.fourth_option_text, 47);
        sViewsWithIds.put(R.id.view_7f090376, 48);
        sViewsWithIds.put(R.id.view_7f09081d, 49);
        sViewsWithIds.put(R.id.view_7f0905b4, 50);
        sViewsWithIds.put(R.id.third_spinner, 51);
        sViewsWithIds.put(R.id.third_spinner_text, 52);
        sViewsWithIds.put(R.id.view_7f090820, 53);
        sViewsWithIds.put(R.id.first_input_2, 54);
        sViewsWithIds.put(R.id.second_input_2, 55);
        sViewsWithIds.put(R.id.view_7f090743, 56);
        sViewsWithIds.put(R.id.footer_text, 57);
        sViewsWithIds.put(R.id.view_7f09044f, 58);
        // The three buttons occupy 59 to 61, but the constructor passes them as third, first,
        // second: slot 61 first, then 59, then 60.
        sViewsWithIds.put(R.id.first_button, 59);
        sViewsWithIds.put(R.id.second_button, 60);
        sViewsWithIds.put(R.id.third_button, 61);
    }

    /**
     * -1L sets every bit, so the binding reports pending work from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewAppointmentSlotBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 62 is the root at slot 0 plus the sixty-one ids above. If an id is absent from the
        // inflated layout, its slot is left null and the matching field is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62, null, sViewsWithIds));
    }

    private FragmentNewAppointmentSlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseFormBinding's order, not slot order. For example, footerText is
        // bindings[57] because R.id.footer_text was put at 57, and firstSpinner is bindings[5]
        // from R.id.first_spinner. Every cast is checked at run time, so a view of another type at
        // one of these slots throws ClassCastException while the binding is built. The root at
        // slot 0 is not an argument, so its tag is cleared below through the array.
        super(bindingComponent, root, (TextView) bindings[57], (Button) bindings[61], (Button) bindings[59],
                (Button) bindings[60], (TextView) bindings[36], (TextView) bindings[44], (EditText) bindings[54],
                (EditText) bindings[55], (TextView) bindings[39], (TextView) bindings[47], (TextView) bindings[28],
                (TextView) bindings[16], (TextView) bindings[31], (TextView) bindings[13], (TextView) bindings[25],
                (TextView) bindings[19], (TextView) bindings[22], (TextView) bindings[6], (TextView) bindings[37],
                (TextView) bindings[52], (TextView) bindings[9], (TextView) bindings[40],
                (RelativeLayout) bindings[35], (RelativeLayout) bindings[43], (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[38], (RelativeLayout) bindings[46], (ScrollView) bindings[3],
                (CustomSpinnerSelection) bindings[5], (CustomSpinnerSelection) bindings[8],
                (CustomSpinnerSelection) bindings[51], (TextView) bindings[29], (TextView) bindings[17],
                (TextView) bindings[32], (TextView) bindings[14], (TextView) bindings[26], (TextView) bindings[20],
                (TextView) bindings[23]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // mark the root view as bound to this binding
        root.setTag(R.id.dataBinding, this);
        // Marks the binding pending and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // No variables or observables exist, so resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
