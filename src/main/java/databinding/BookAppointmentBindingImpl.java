/*
 * Maps layout ids to slots, casts the slots into the parent's fields once at construction, and
 * registers itself on the root view. With no variables and no observed fields, a binding pass only
 * clears the dirty flag: invalidateAll sets it and schedules a pass, and hasPendingBindings
 * reports it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

/**
 * Binds the book appointment layout (fragment_book_appointment, the view map of ProgressFormBinding)
 * to the fields BookAppointmentActivity reads. Slot 12 is the back text, 26 the search button and 30
 * the book button, the ids its click switch checks.
 */
public final class BookAppointmentBindingImpl extends BookAppointmentBinding {

    /**
     * Layout id to slot index. Slots 0 to 2 are absent because those views are found by their
     * layout tags.
     */
    private static final SparseIntArray viewIndexes;
    /**
     * -1 sets every bit, so a new binding counts as pending from the start; any nonzero value
     * means a pass is due.
     */
    private long dirtyFlags = -1L;

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.top_divider, 3);
        // Ids map to slots, not to fields: the private constructor decides which slot fills which
        // field, so renumbering a slot here means changing its index there too.
        BookAppointmentBindingImpl.viewIndexes.put(R.id.section_divider, 4);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.view_7f0900a8, 5);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.layout7, 6);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.layout10, 7);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.text_view15_3, 8);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.layout2_3, 9);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.layout, 10);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.layout4_3, 11);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.second_text_view_4, 12);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.seventh_text_view_2, 13);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.fifth_text_view_2, 14);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.sixth_text_view_2, 15);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.layout1_2, 16);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.first_check_box_5, 17);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.third_linear_layout, 18);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.second_check_box_5, 19);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.third_text_view_3, 20);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.second_linear_layout_2, 21);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.third_edit_text, 22);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.first_linear_layout_2, 23);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.view11, 24);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.first_edit_text, 25);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.done_button, 26);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.second_input, 27);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.first_text_view_4, 28);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.second_button_3, 29);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.first_button_3, 30);
        BookAppointmentBindingImpl.viewIndexes.put(R.id.bar1, 31);
    }

    /**
     * mapBindings walks the root's view tree once and fills an array by slot; any slot whose view
     * is not found stays null.
     */
    public BookAppointmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 32 is one more than the highest slot, 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, BookAppointmentBindingImpl.viewIndexes));
    }

    private BookAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException. For example, the fourth view argument, bindings[13], becomes
        // statusText.
        super(bindingComponent, root, (TextView) bindings[12], (Button) bindings[26], (Button) bindings[30], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (EditText) bindings[27], (TextView) bindings[8], (CheckBox) bindings[17], (LinearLayout) bindings[23], (LinearLayout) bindings[21], (EditText) bindings[22], (EditText) bindings[25], (Button) bindings[29], (CheckBox) bindings[19], (ProgressBar) bindings[31], (TextView) bindings[20], (LinearLayout) bindings[18], (TextView) bindings[28]);
        ((RelativeLayout) bindings[1]).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[2]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this object.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flag, which ends
        // hasPendingBindings.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction, and after each invalidateAll, until the next pass runs.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because there is a single flag bit and nothing else to
            // keep.
            this.dirtyFlags = 1L;
        }
        // Schedules the pass instead of running it at once.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this returns false for all of them.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 observable fields, so no field change ever asks for a rebind.
        return false;
    }
}
