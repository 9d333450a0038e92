/*
 * Binds a calendar layout of 41 view slots to CalendarBinding. sViewsWithIds maps 39 view ids to
 * slots 2 to 40, and slots 0 and 1 are found through the views' binding tags. The private
 * constructor casts the chosen slots in the order the base constructor declares them, clears the
 * tags on the tagged views, claims the root and requests a rebind. With no variables and no
 * observable fields, the binding cycle only moves mDirtyFlags between nonzero and zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class CalendarBinding2 extends CalendarBinding {

    // view id -> binding index
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets all bits, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Every slot number must stay below the 41 passed to mapBindings, because an index at or
        // past that size would fall outside the array it fills.
        sViewsWithIds.put(R.id.section_divider, 2);
        sViewsWithIds.put(R.id.view_7f0900a8, 3);
        sViewsWithIds.put(R.id.empty_pane, 4);
        sViewsWithIds.put(R.id.subtitleView, 5);
        sViewsWithIds.put(R.id.view_7f090657, 6);
        sViewsWithIds.put(R.id.view_7f09019e, 7);
        sViewsWithIds.put(R.id.view_7f0905bb, 8);
        sViewsWithIds.put(R.id.from_spinner, 9);
        sViewsWithIds.put(R.id.footer_title, 10);
        sViewsWithIds.put(R.id.view_7f0905b7, 11);
        sViewsWithIds.put(R.id.to_spinner, 12);
        sViewsWithIds.put(R.id.month_text, 13);
        sViewsWithIds.put(R.id.view_7f090843, 14);
        sViewsWithIds.put(R.id.view_7f090105, 15);
        sViewsWithIds.put(R.id.next_icon, 16);
        sViewsWithIds.put(R.id.calendar_view, 17);
        sViewsWithIds.put(R.id.prev_icon, 18);
        sViewsWithIds.put(R.id.view_7f09045d, 19);
        sViewsWithIds.put(R.id.from_time, 20);
        sViewsWithIds.put(R.id.third_option_text, 21);
        sViewsWithIds.put(R.id.view_7f090372, 22);
        sViewsWithIds.put(R.id.to_time, 23);
        sViewsWithIds.put(R.id.fourth_option_text, 24);
        sViewsWithIds.put(R.id.view_7f090376, 25);
        sViewsWithIds.put(R.id.view_7f09045b, 26);
        sViewsWithIds.put(R.id.view_7f0903e9, 27);
        sViewsWithIds.put(R.id.note_input_2, 28);
        sViewsWithIds.put(R.id.done_button, 29);
        sViewsWithIds.put(R.id.view_7f090456, 30);
        sViewsWithIds.put(R.id.hint_text_2, 31);
        sViewsWithIds.put(R.id.view_7f090451, 32);
        sViewsWithIds.put(R.id.search_input, 33);
        sViewsWithIds.put(R.id.view_7f090452, 34);
        sViewsWithIds.put(R.id.second_input_2, 35);
        sViewsWithIds.put(R.id.view_7f09043b, 36);
        sViewsWithIds.put(R.id.list_layout, 37);
        sViewsWithIds.put(R.id.cancel_button, 38);
        sViewsWithIds.put(R.id.bottom_layout_2, 39);
        sViewsWithIds.put(R.id.bar1, 40);
    }

    public CalendarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }
    private CalendarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view's class in the layout and the parameter order of
        // CalendarBinding's constructor. A mismatched slot throws ClassCastException here or puts
        // a view into the wrong field. For example, bindings[29] goes first as a Button and
        // bindings[17] second as a MaterialCalendarView.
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
        // headerLayout's view was found through a binding tag, and clearing that tag, as was done
        // for slot 0 above, leaves no layout tag on a view that has already been mapped.
        headerLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(R.id.dataBinding, this);
        // Sets mDirtyFlags to 1 and schedules executeBindings through requestRebind, so the new
        // binding goes through one pass.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so a pass only clears the flags. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock as the writes in executeBindings and
            // invalidateAll, so a value written on another thread is seen here.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected, and false tells the caller the
        // variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }
}
