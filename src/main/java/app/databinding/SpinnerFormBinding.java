/*
 * Binds a form of inputs, spinners and two buttons to ProductDetailActivityBinding. mapBindings
 * fills a 33-slot array in which slots 1 to 32 are all located through sViewsWithIds and slot 0 is
 * the root. The constructor passes 25 views to the base class in that class's parameter order,
 * clears the root's tag and registers itself under R.id.dataBinding. A single dirty flag under the
 * instance lock tracks whether a pass is pending; with no variables or observed fields, a pass
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class SpinnerFormBinding extends ProductDetailActivityBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Slot numbers belong to this layout only: SwitchFormBinding maps the same
        // R.id.view_7f090823 to slot 7 instead of 29.
        sViewsWithIds.put(R.id.view_7f090320, 1);
        sViewsWithIds.put(R.id.view_7f09031e, 2);
        sViewsWithIds.put(R.id.subtitleView, 3);
        sViewsWithIds.put(R.id.fourth_view, 4);
        sViewsWithIds.put(R.id.zip_input_3, 5);
        sViewsWithIds.put(R.id.region_spinner_2, 6);
        sViewsWithIds.put(R.id.type_label_2, 7);
        sViewsWithIds.put(R.id.sort_spinner_3, 8);
        sViewsWithIds.put(R.id.header_text, 9);
        sViewsWithIds.put(R.id.age_from_input, 10);
        sViewsWithIds.put(R.id.view_7f09081b, 11);
        sViewsWithIds.put(R.id.view_7f0906b7, 12);
        sViewsWithIds.put(R.id.sixth_text, 13);
        sViewsWithIds.put(R.id.notes_input_3, 14);
        sViewsWithIds.put(R.id.country_spinner_4, 15);
        sViewsWithIds.put(R.id.max_price_label, 16);
        sViewsWithIds.put(R.id.phone_input_5, 17);
        sViewsWithIds.put(R.id.height_input, 18);
        sViewsWithIds.put(R.id.type_spinner_3, 19);
        sViewsWithIds.put(R.id.sort_label, 20);
        sViewsWithIds.put(R.id.city_input_4, 21);
        sViewsWithIds.put(R.id.age_to_input, 22);
        sViewsWithIds.put(R.id.state_input_2, 23);
        sViewsWithIds.put(R.id.weight_input_2, 24);
        sViewsWithIds.put(R.id.keyword_input, 25);
        sViewsWithIds.put(R.id.max_price_input, 26);
        sViewsWithIds.put(R.id.min_price_input, 27);
        sViewsWithIds.put(R.id.address_input_5, 28);
        sViewsWithIds.put(R.id.view_7f090823, 29);
        sViewsWithIds.put(R.id.button_2, 30);
        sViewsWithIds.put(R.id.button, 31);
        sViewsWithIds.put(R.id.second_view, 32);
    }

    /**
     * Every bit set at first; invalidateAll() in the constructor replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public SpinnerFormBinding(DataBindingComponent bindingComponent, View root) {
        // 33 is one more than the largest slot, 32 (R.id.second_view).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private SpinnerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four slots become Spinners: slot 19 (R.id.type_spinner_3) goes first, and slots 8, 6 and
        // 15 go at their own places in the base parameter list. A different view type in any slot,
        // or a root that is not a RelativeLayout, makes a cast throw.
        super(bindingComponent, root, (Spinner) bindings[19], (Button) bindings[30], (EditText) bindings[25], (EditText) bindings[27], (EditText) bindings[26], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[20], (TextView) bindings[7], (Spinner) bindings[8], (Spinner) bindings[6], (Button) bindings[31], (TextView) bindings[3], (EditText) bindings[10], (EditText) bindings[22], (EditText) bindings[18], (EditText) bindings[24], (EditText) bindings[17], (EditText) bindings[28], (EditText) bindings[5], (EditText) bindings[21], (EditText) bindings[23], (EditText) bindings[14], (Spinner) bindings[15]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // associate this binding with its root view
        root.setTag(R.id.dataBinding, this);
        // Requests the first pass after the root already points back to this binding.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flag is all a pass does.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock, so a concurrent executeBindings() or invalidateAll() cannot be seen half
            // done.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a change to handle.
        return false;
    }
}
