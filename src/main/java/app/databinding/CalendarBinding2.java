package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds the calendar screen. It has no binding variables, so rebinding only clears the flags.
 */
public final class CalendarBinding2 extends CalendarBinding {

    // view id -> binding index
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Entries start at 2. Index 0 (the root) and index 1 (contentLayout) are located by their
        // tags. An id here may also appear in another layout's map with a different index, because
        // each map is read only for its own layout.
        sViewsWithIds.put(2131298085, 2);
        sViewsWithIds.put(2131296424, 3);
        sViewsWithIds.put(2131296312, 4);
        sViewsWithIds.put(2131298277, 5);
        sViewsWithIds.put(2131297879, 6);
        sViewsWithIds.put(2131296670, 7);
        sViewsWithIds.put(2131297723, 8);
        sViewsWithIds.put(2131297947, 9);
        sViewsWithIds.put(2131297133, 10);
        sViewsWithIds.put(2131297719, 11);
        sViewsWithIds.put(2131297948, 12);
        sViewsWithIds.put(2131297144, 13);
        sViewsWithIds.put(2131298371, 14);
        sViewsWithIds.put(2131296517, 15);
        sViewsWithIds.put(2131297554, 16);
        sViewsWithIds.put(2131296515, 17);
        sViewsWithIds.put(2131297452, 18);
        sViewsWithIds.put(2131297373, 19);
        sViewsWithIds.put(2131297714, 20);
        sViewsWithIds.put(2131296822, 21);
        sViewsWithIds.put(2131297138, 22);
        sViewsWithIds.put(2131297732, 23);
        sViewsWithIds.put(2131296837, 24);
        sViewsWithIds.put(2131297142, 25);
        sViewsWithIds.put(2131297371, 26);
        sViewsWithIds.put(2131297257, 27);
        sViewsWithIds.put(2131297882, 28);
        sViewsWithIds.put(2131296447, 29);
        sViewsWithIds.put(2131297366, 30);
        sViewsWithIds.put(2131297439, 31);
        sViewsWithIds.put(2131297361, 32);
        sViewsWithIds.put(2131297410, 33);
        sViewsWithIds.put(2131297362, 34);
        sViewsWithIds.put(2131296834, 35);
        sViewsWithIds.put(2131297339, 36);
        sViewsWithIds.put(2131296636, 37);
        sViewsWithIds.put(2131297858, 38);
        sViewsWithIds.put(2131297819, 39);
        sViewsWithIds.put(2131297563, 40);
    }

    public CalendarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 41 is the highest index (40) plus 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }
    private CalendarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor, not index order; for example, bindings[29]
        // comes first and bindings[17] second. Each cast must match the view's type in the layout.
        super(bindingComponent, root
            , (android.widget.Button) bindings[29]
            , (apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView) bindings[17]
            , (android.widget.Button) bindings[37]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (apps.driefcasefordoctors.com.customviews.IconView) bindings[18]
            , (apps.driefcasefordoctors.com.customviews.IconView) bindings[16]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.Button) bindings[38]
            , (android.widget.EditText) bindings[28]
            , (apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection) bindings[9]
            , (apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // contentLayout is bindings[1]. Like the root, its mapping tag is cleared after mapping.
        headerLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(2131296692, this);
        // Last step, after all fields are assigned, because it ends in requestRebind.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Held under the same lock that invalidateAll uses to set the flag.
            mDirtyFlags = 0L;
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
                // Any non-zero value means pending.
                mDirtyFlags = 0x1L;
        }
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
