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

/**
 * Binds the book appointment layout (fragment_book_appointment, the view map of ProgressFormBinding)
 * to the fields BookAppointmentActivity reads. Slot 12 is the back text, 26 the search button and 30
 * the book button, the ids its click switch checks.
 */
public final class BookAppointmentBindingImpl extends BookAppointmentBinding {

    private static final SparseIntArray viewIndexes;
    private long dirtyFlags = -1L;

    static {
        (viewIndexes = new SparseIntArray()).put(2131296330, 3);
        BookAppointmentBindingImpl.viewIndexes.put(2131298085, 4);
        BookAppointmentBindingImpl.viewIndexes.put(2131296424, 5);
        BookAppointmentBindingImpl.viewIndexes.put(2131297513, 6);
        BookAppointmentBindingImpl.viewIndexes.put(2131298082, 7);
        BookAppointmentBindingImpl.viewIndexes.put(2131298267, 8);
        BookAppointmentBindingImpl.viewIndexes.put(2131296655, 9);
        BookAppointmentBindingImpl.viewIndexes.put(2131296663, 10);
        BookAppointmentBindingImpl.viewIndexes.put(2131297243, 11);
        BookAppointmentBindingImpl.viewIndexes.put(2131297120, 12);
        BookAppointmentBindingImpl.viewIndexes.put(2131298478, 13);
        BookAppointmentBindingImpl.viewIndexes.put(2131298450, 14);
        BookAppointmentBindingImpl.viewIndexes.put(2131298468, 15);
        BookAppointmentBindingImpl.viewIndexes.put(2131296542, 16);
        BookAppointmentBindingImpl.viewIndexes.put(2131296540, 17);
        BookAppointmentBindingImpl.viewIndexes.put(2131298019, 18);
        BookAppointmentBindingImpl.viewIndexes.put(2131298018, 19);
        BookAppointmentBindingImpl.viewIndexes.put(2131298262, 20);
        BookAppointmentBindingImpl.viewIndexes.put(2131297748, 21);
        BookAppointmentBindingImpl.viewIndexes.put(2131297744, 22);
        BookAppointmentBindingImpl.viewIndexes.put(2131297285, 23);
        BookAppointmentBindingImpl.viewIndexes.put(2131298528, 24);
        BookAppointmentBindingImpl.viewIndexes.put(2131296797, 25);
        BookAppointmentBindingImpl.viewIndexes.put(2131296447, 26);
        BookAppointmentBindingImpl.viewIndexes.put(2131296807, 27);
        BookAppointmentBindingImpl.viewIndexes.put(2131297022, 28);
        BookAppointmentBindingImpl.viewIndexes.put(2131296437, 29);
        BookAppointmentBindingImpl.viewIndexes.put(2131296429, 30);
        BookAppointmentBindingImpl.viewIndexes.put(2131297563, 31);
    }

    public BookAppointmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 32 is one more than the highest slot, 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, BookAppointmentBindingImpl.viewIndexes));
    }

    private BookAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[12], (Button) bindings[26], (Button) bindings[30], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (EditText) bindings[27], (TextView) bindings[8], (CheckBox) bindings[17], (LinearLayout) bindings[23], (LinearLayout) bindings[21], (EditText) bindings[22], (EditText) bindings[25], (Button) bindings[29], (CheckBox) bindings[19], (ProgressBar) bindings[31], (TextView) bindings[20], (LinearLayout) bindings[18], (TextView) bindings[28]);
        ((RelativeLayout) bindings[1]).setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        ((RelativeLayout) bindings[2]).setTag((Object) null);
        root.setTag(2131296692, (Object) this);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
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
