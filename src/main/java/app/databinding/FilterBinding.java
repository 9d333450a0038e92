/*
 * Binds a layout with a RelativeLayout root to BaseFilterBinding and passes up seven views: two
 * layouts, three check boxes, a recycler and a button. mapBindings fills eighteen slots. Slots 3
 * to 17 are matched by id through viewIndexMap, and the rest are found by their tags. No variables
 * are accepted and executeBindings writes to no view, so the dirty flag is the whole binding
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class FilterBinding extends BaseFilterBinding {
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags = -1L;

    public FilterBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Eighteen slots because the highest mapped index is 17; indices 0, 1 and 2 have no map
        // entry and are filled from the views' binding tags.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, null, viewIndexMap));
    }
    private FilterBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Worked through the map: the check boxes go up in the order sw_teleconsulting (8),
        // sw_payment_link (7), sw_allow_assistant (16). The recycler is list_view_3 (14) and the
        // button is the view with id cancel_button (17). Positions follow the order that
        // BaseFilterBinding's constructor declares.
        super(component, view, (RelativeLayout) bindings[1], (CheckBox) bindings[8], (CheckBox) bindings[7], (CheckBox) bindings[16],
                (RelativeLayout) bindings[2], (RecyclerView) bindings[14], (Button) bindings[17]);
        // Each cast checks the view's type, so a layout with another type at any slot listed here
        // throws ClassCastException.
        RelativeLayout headerLayout = (RelativeLayout) bindings[1];
        View headerSpace = (View) bindings[3];
        View footerSpace = (View) bindings[5];
        CheckBox checkBox1 = (CheckBox) bindings[8];
        CheckBox checkBox2 = (CheckBox) bindings[7];
        CheckBox checkBox3 = (CheckBox) bindings[16];
        RelativeLayout sortLayout = (RelativeLayout) bindings[13];
        TextView sortTextView = (TextView) bindings[12];
        RelativeLayout listLayout = (RelativeLayout) bindings[2];
        LinearLayout linearLayout = (LinearLayout) bindings[15];
        LinearLayout linearLayout1 = (LinearLayout) bindings[6];
        RecyclerView recyclerView = (RecyclerView) bindings[14];
        Button applyButton = (Button) bindings[17];
        LinearLayout linearLayout2 = (LinearLayout) bindings[10];
        View lineSpace = (View) bindings[4];
        TextView clearTextView = (TextView) bindings[9];
        TextView resetTextView = (TextView) bindings[11];
        // The three views found by tag (1, 2 and the root) have their tags cleared once
        // mapBindings has used those tags to place them.
        headerLayout.setTag(null);
        listLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * True from construction until the first executeBindings resets the flag to 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Raises the flag under the lock, then asks the base class to schedule a rebind, which later
     * reaches executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        // Entries start at index 3 because slots 0 to 2 come from tags. Two ids mapped to one
        // index would compete for a single slot.
        sparseIntArray.put(R.id.top_divider, 3);
        viewIndexMap.put(R.id.view_7f090723, 4);
        viewIndexMap.put(R.id.view_7f0900a6, 5);
        viewIndexMap.put(R.id.linear_layout1_3, 6);
        viewIndexMap.put(R.id.sw_payment_link, 7);
        viewIndexMap.put(R.id.sw_teleconsulting, 8);
        viewIndexMap.put(R.id.second_text_view_3, 9);
        viewIndexMap.put(R.id.linear_layout2_4, 10);
        viewIndexMap.put(R.id.reset_text_view, 11);
        viewIndexMap.put(R.id.sort_text_view, 12);
        viewIndexMap.put(R.id.first_relative_layout, 13);
        viewIndexMap.put(R.id.list_view_3, 14);
        viewIndexMap.put(R.id.linear_layout_2, 15);
        viewIndexMap.put(R.id.sw_allow_assistant, 16);
        viewIndexMap.put(R.id.cancel_button, 17);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
