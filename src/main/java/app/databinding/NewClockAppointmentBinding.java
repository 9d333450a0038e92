/*
 * Finds the 22 views of one layout, hands them to the ScheduleBinding superclass and keeps a
 * single dirty flag. The public constructor runs ViewDataBinding.mapBindings with the id map built
 * in the static block. The private constructor then casts each slot, clears the root's layout tag
 * and registers itself on the root. After that, executeBindings, hasPendingBindings and
 * invalidateAll only write, read and reset mDirtyFlags under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;

/**
 * Binds the new_clock_appointment layout. It has no binding variables, so rebinding only clears the flags.
 */
public final class NewClockAppointmentBinding extends ScheduleBinding {

    // view id -> binding index; index 0 is the root, found by its layout tag
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, so the binding reads as pending even before the
     * constructor's invalidateAll sets it to 1. Only executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 21 match the superclass argument order one to one. Adding a view needs a new
        // slot here, a matching cast in the private constructor and a larger count in mapBindings.
        sViewsWithIds.put(R.id.save_button, 1);
        sViewsWithIds.put(R.id.calendar_view, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.title_edit, 4);
        sViewsWithIds.put(R.id.start_label, 5);
        sViewsWithIds.put(R.id.end_label, 6);
        sViewsWithIds.put(R.id.date_label, 7);
        sViewsWithIds.put(R.id.time_layout, 8);
        sViewsWithIds.put(R.id.back_icon, 9);
        sViewsWithIds.put(R.id.minute_picker, 10);
        sViewsWithIds.put(R.id.close_icon, 11);
        sViewsWithIds.put(R.id.footer_layout, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.category_spinner, 15);
        sViewsWithIds.put(R.id.type_spinner, 16);
        sViewsWithIds.put(R.id.status_spinner, 17);
        sViewsWithIds.put(R.id.time_picker, 18);
        sViewsWithIds.put(R.id.title_label, 19);
        sViewsWithIds.put(R.id.subtitle_label, 20);
        sViewsWithIds.put(R.id.hint_label, 21);
    }

    public NewClockAppointmentBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the highest slot, 21, plus one, so bindings[21] is the last valid index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private NewClockAppointmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction fails with
        // ClassCastException. Slot 0 is passed to the superclass and is also cleared below.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (apps.driefcasefordoctors.com.customviews.IconView) bindings[9]
            , (android.widget.NumberPicker) bindings[10]
            , (apps.driefcasefordoctors.com.customviews.IconView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection) bindings[15]
            , (apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection) bindings[16]
            , (apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection) bindings[17]
            , (android.widget.TimePicker) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // mark the root view as owned by this binding
        root.setTag(R.id.dataBinding, this);
        // Comes after the tags are set, because it ends in requestRebind and the rebind should
        // find a fully built binding.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Shares this lock with hasPendingBindings and invalidateAll, so the long write is never
        // read half done.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial -1 and the 1 set by invalidateAll
            // report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Requested only after the lock is released, so this binding's monitor is not held during
        // the request.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports the variable as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field change never causes a rebind from here.
        return false;
    }
}
