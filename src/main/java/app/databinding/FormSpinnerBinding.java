/*
 * Binds a form layout that has no data variables. It collects the root and twenty-one id-listed
 * views into a twenty-two-slot array, passes twelve of them to FormViewBinding, and clears the
 * root's tag itself. After construction the binding only records whether a rebind is pending:
 * invalidateAll sets a flag and schedules the rebind, and executeBindings clears it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class FormSpinnerBinding extends FormViewBinding {

    /**
     * Ids take slots 1 to 21 in the order listed. Slot 0 is reserved for the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_divider, 1);
        sViewsWithIds.put(R.id.view_7f090715, 2);
        sViewsWithIds.put(R.id.subtitleView, 3);
        sViewsWithIds.put(R.id.fourth_view, 4);
        sViewsWithIds.put(R.id.view_7f09045c, 5);
        sViewsWithIds.put(R.id.first_option_row, 6);
        sViewsWithIds.put(R.id.first_option_text, 7);
        sViewsWithIds.put(R.id.first_option_value, 8);
        sViewsWithIds.put(R.id.second_option_row, 9);
        sViewsWithIds.put(R.id.second_option_text, 10);
        sViewsWithIds.put(R.id.second_option_value, 11);
        sViewsWithIds.put(R.id.view_7f0905b0, 12);
        sViewsWithIds.put(R.id.country_spinner_3, 13);
        sViewsWithIds.put(R.id.footer_title, 14);
        sViewsWithIds.put(R.id.view_7f090133, 15);
        sViewsWithIds.put(R.id.agree_check_box_3, 16);
        sViewsWithIds.put(R.id.ll_check_row, 17);
        sViewsWithIds.put(R.id.avatar_view_2, 18);
        sViewsWithIds.put(R.id.item_list_9, 19);
        sViewsWithIds.put(R.id.action_button_2, 20);
        sViewsWithIds.put(R.id.submit_button_2, 21);
    }

    /**
     * -1L sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FormSpinnerBinding(DataBindingComponent bindingComponent, View root) {
        // Size 22 is slot 0 for the root plus the twenty-one ids above. An id missing from the
        // inflated layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private FormSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read at its id's slot. For example, R.id.country_spinner_3 was put at
        // 13, so bindings[13] is cast to Spinner, and R.id.agree_check_box_3 at 16 becomes the
        // CheckBox. A view of a different type at any of these slots throws ClassCastException.
        // The root at slot 0 is not among the arguments, so its tag is cleared here through the
        // array.
        super(bindingComponent, root, (ImageView) bindings[18], (Button) bindings[20], (CheckBox) bindings[16],
                (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[8],
                (TextView) bindings[11], (RecyclerView) bindings[19], (Spinner) bindings[13],
                (Button) bindings[21], (TextView) bindings[3]);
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
            // There is nothing to bind, so the rebind only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }
}
