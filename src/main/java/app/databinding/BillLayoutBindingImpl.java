/*
 * Builds a SearchFormBinding from one inflated layout. mapBindings gathers views by id into a
 * 24-slot array. The private constructor passes 23 of those slots to the base in its parameter
 * order, clears the suggestionContainer tag, registers the binding on the root and schedules a
 * rebind. Each method that touches dirtyFlags does so inside synchronized(this). executeBindings()
 * only zeroes the flags, since setVariable and onFieldChange accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

/**
 * Binds a 24-slot layout to SearchFormBinding. Here slot 0 is passed to the superclass as a
 * RelativeLayout, rather than only being cast to clear its tag.
 */
public final class BillLayoutBindingImpl extends SearchFormBinding {

    /**
     * Ids map to slots 1 through 23. Slot 0 has no id entry. Each id must appear only once,
     * because put overwrites.
     */
    private static final SparseIntArray viewIndexes;
    /**
     * This field is set to -1 once the super constructor returns, then to 1 by the constructor's
     * invalidateAll(). While it is non-zero, hasPendingBindings() returns true.
     */
    private long dirtyFlags = -1L;

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.radio_group_2, 1);
        // The put for slot 1 happens in the statement that creates the map, so this put and the
        // later ones run on the already assigned field.
        BillLayoutBindingImpl.viewIndexes.put(R.id.secondRadio, 2);
        BillLayoutBindingImpl.viewIndexes.put(R.id.firstRadio, 3);
        BillLayoutBindingImpl.viewIndexes.put(R.id.layout1, 4);
        BillLayoutBindingImpl.viewIndexes.put(R.id.result_count_text, 5);
        BillLayoutBindingImpl.viewIndexes.put(R.id.clear_icon, 6);
        BillLayoutBindingImpl.viewIndexes.put(R.id.mic_icon, 7);
        BillLayoutBindingImpl.viewIndexes.put(R.id.total_text, 8);
        BillLayoutBindingImpl.viewIndexes.put(R.id.filter_icon, 9);
        BillLayoutBindingImpl.viewIndexes.put(R.id.back_icon, 10);
        BillLayoutBindingImpl.viewIndexes.put(R.id.suggestion_list, 11);
        BillLayoutBindingImpl.viewIndexes.put(R.id.result_list, 12);
        BillLayoutBindingImpl.viewIndexes.put(R.id.filter_label, 13);
        BillLayoutBindingImpl.viewIndexes.put(R.id.alt_query_input, 14);
        BillLayoutBindingImpl.viewIndexes.put(R.id.category_spinner, 15);
        BillLayoutBindingImpl.viewIndexes.put(R.id.empty_text, 16);
        BillLayoutBindingImpl.viewIndexes.put(R.id.region_spinner, 17);
        BillLayoutBindingImpl.viewIndexes.put(R.id.sort_spinner, 18);
        BillLayoutBindingImpl.viewIndexes.put(R.id.hint_text_3, 19);
        BillLayoutBindingImpl.viewIndexes.put(R.id.query_input, 20);
        BillLayoutBindingImpl.viewIndexes.put(R.id.page_text, 21);
        BillLayoutBindingImpl.viewIndexes.put(R.id.button_2, 22);
        // Slots 22 and 23 both hold Buttons. The constructor passes slot 22 as the second argument
        // and slot 23 as the twentieth.
        BillLayoutBindingImpl.viewIndexes.put(R.id.button, 23);
    }

    /**
     * The null argument means mapBindings is given no included layouts.
     */
    public BillLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 24 is one more than the highest slot, 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, BillLayoutBindingImpl.viewIndexes));
    }
    /**
     * For example, R.id.back_icon maps to slot 10, so bindings[10] becomes the first ImageView
     * argument. The root in slot 0, which has no id entry, goes eleventh as the RelativeLayout.
     */
    private BillLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position. Neighbouring Spinner, TextView, ImageView and
        // RecyclerView arguments would still compile if swapped, but they would bind the wrong
        // views.
        super(bindingComponent, root, (ImageView) bindings[10], (Button) bindings[22], (TextView) bindings[16], (Spinner) bindings[15], (EditText) bindings[14], (TextView) bindings[21], (ImageView) bindings[6], (TextView) bindings[8], (ImageView) bindings[9], (EditText) bindings[20], (RelativeLayout) bindings[0], (TextView) bindings[5],
                (Spinner) bindings[18], (Spinner) bindings[17], (RecyclerView) bindings[12], (RadioButton) bindings[3],
                (RadioButton) bindings[2], (ImageView) bindings[7], (RadioGroup) bindings[1], (Button) bindings[23],
                (RecyclerView) bindings[11], (TextView) bindings[13], (TextView) bindings[19]);
        ImageView view1 = (ImageView) bindings[10];
        Button button = (Button) bindings[22];
        TextView view2 = (TextView) bindings[16];
        Spinner spinner = (Spinner) bindings[15];
        EditText text = (EditText) bindings[14];
        TextView view3 = (TextView) bindings[21];
        ImageView view4 = (ImageView) bindings[6];
        TextView view5 = (TextView) bindings[8];
        ImageView view6 = (ImageView) bindings[9];
        EditText text1 = (EditText) bindings[20];
        RelativeLayout layout = (RelativeLayout) bindings[0];
        TextView view7 = (TextView) bindings[5];
        LinearLayout layout1 = (LinearLayout) bindings[4];
        // This clear runs after mapBindings, so it cannot change which views were found.
        this.suggestionContainer.setTag(null);
        // Stores the binding under R.id.dataBinding, the same key the other bindings here use, so
        // it can be found from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and calls requestRebind(), after all fields are assigned.
        this.invalidateAll();
    }

    /**
     * There are no expressions to evaluate, so clearing the flags is the whole rebind.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true for -1 and 1 alike; of this class's methods, only executeBindings() sets the
     * flags to 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * The flag is written under the lock, but requestRebind() runs after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Always returns false, since the layout has no variables to accept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means no observed field change calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
