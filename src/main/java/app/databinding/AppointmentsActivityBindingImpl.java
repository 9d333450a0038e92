/*
 * Holds view references for a layout that binds no variables. The constructor looks up thirteen
 * slots, passes views to the superclass, clears the root's tag, records itself on the root and
 * requests a first rebind. invalidateAll() sets the dirty flags, hasPendingBindings() reads them
 * and executeBindings() clears them, each under the same lock, and no values are written to any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class AppointmentsActivityBindingImpl extends AppointmentsActivityBinding  {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slot numbers here run from 1 to 12. Slot 0 has no entry and is cast to the root
        // CoordinatorLayout below.
        VIEW_IDS.put(R.id.app_bar, 1);
        VIEW_IDS.put(R.id.view_7f09071f, 2);
        VIEW_IDS.put(R.id.calendar_view_3, 3);
        VIEW_IDS.put(R.id.toolbar, 4);
        VIEW_IDS.put(R.id.content_layout_3, 5);
        VIEW_IDS.put(R.id.subtitle, 6);
        VIEW_IDS.put(R.id.view_7f0905bb, 7);
        VIEW_IDS.put(R.id.doctor_spinner, 8);
        VIEW_IDS.put(R.id.header_title, 9);
        VIEW_IDS.put(R.id.layout7_2, 10);
        VIEW_IDS.put(R.id.location_spinner_2, 11);
        VIEW_IDS.put(R.id.header_subtitle, 12);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work even before invalidateAll() first runs.
     */
    private long mDirtyFlags = -1L;

    public AppointmentsActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the highest slot, 12, plus one. mapBindings() returns an array of that length, so
        // a new slot above 12 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }
    private AppointmentsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.CalendarView) bindings[3]
            , (apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so that the binding can be found again from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // The lock is shared with hasPendingBindings() and invalidateAll(), which read and write the same flags.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Called after the lock is released, so the monitor is not held while the rebind is
        // requested.
        requestRebind();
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
