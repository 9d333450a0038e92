/*
 * Binds a concrete layout to BaseDetailBinding. The public constructor has mapBindings walk the
 * root view into 25 slots. The private one casts eleven of them into the parent's fields, among
 * them four CheckBoxes, two RecyclerViews and a ScaleImageView, and casts thirteen more into
 * locals. It then clears the tags on rootLayout, panelLayout and slot 0, and registers itself on
 * the root. There are no layout variables or observable fields, so dirtyFlags is the only state:
 * invalidateAll() sets it to 1, hasPendingBindings() tests it and executeBindings() resets it to
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class ScaleImageBindingImpl extends BaseDetailBinding {

    /**
     * Ids fill slots 3 to 24, one entry per slot. Slots 0 to 2 have no id here and are placed by
     * mapBindings from their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 3);
        sViewsWithIds.put(R.id.view_7f090723, 4);
        sViewsWithIds.put(R.id.view_7f0900a6, 5);
        sViewsWithIds.put(R.id.second_relative_layout, 6);
        sViewsWithIds.put(R.id.fourth_text_view_2, 7);
        sViewsWithIds.put(R.id.second_check_box_4, 8);
        sViewsWithIds.put(R.id.third_relative_layout, 9);
        sViewsWithIds.put(R.id.fifth_text_view, 10);
        sViewsWithIds.put(R.id.first_check_box_4, 11);
        sViewsWithIds.put(R.id.fourth_relative_layout, 12);
        sViewsWithIds.put(R.id.first_text_view_3, 13);
        sViewsWithIds.put(R.id.photo_view, 14);
        sViewsWithIds.put(R.id.badge_view, 15);
        sViewsWithIds.put(R.id.second_text_view_3, 16);
        sViewsWithIds.put(R.id.first_relative_layout, 17);
        sViewsWithIds.put(R.id.list_view_3, 18);
        sViewsWithIds.put(R.id.sixth_text_view, 19);
        sViewsWithIds.put(R.id.third_check_box_2, 20);
        sViewsWithIds.put(R.id.third_text_view_2, 21);
        sViewsWithIds.put(R.id.grid_view, 22);
        sViewsWithIds.put(R.id.option_check_box, 23);
        sViewsWithIds.put(R.id.action_button_3, 24);
    }

    /**
     * All bits are set at the start, so hasPendingBindings() is true from construction until executeBindings() runs.
     */
    private long dirtyFlags = -1L;

    public ScaleImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is the highest slot, 24, plus 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ScaleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order. The Button from slot 24 comes second,
        // right after the slot 1 RelativeLayout, and the CheckBoxes arrive as slots 11, 8 and 20,
        // with 23 as the last argument. Slot 14 must hold the custom ScaleImageView, or the cast
        // throws ClassCastException.
        super(bindingComponent, root, (android.widget.RelativeLayout) bindings[1],
                (android.widget.Button) bindings[24], (android.widget.CheckBox) bindings[11],
                (android.widget.CheckBox) bindings[8], (android.widget.CheckBox) bindings[20],
                (apps.driefcasefordoctors.com.customviews.ScaleImageView) bindings[14],
                (android.widget.ImageView) bindings[15], (android.widget.RelativeLayout) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[18],
                (androidx.recyclerview.widget.RecyclerView) bindings[22],
                (android.widget.CheckBox) bindings[23]);
        // Views without a field of their own; the casts still check their types
        android.view.View firstView = (android.view.View) bindings[3];
        android.view.View secondView = (android.view.View) bindings[5];
        android.widget.RelativeLayout firstRelativeLayout = (android.widget.RelativeLayout) bindings[17];
        android.widget.RelativeLayout secondRelativeLayout = (android.widget.RelativeLayout) bindings[6];
        android.widget.RelativeLayout thirdRelativeLayout = (android.widget.RelativeLayout) bindings[9];
        android.widget.RelativeLayout fourthRelativeLayout = (android.widget.RelativeLayout) bindings[12];
        android.widget.TextView firstTextView = (android.widget.TextView) bindings[13];
        android.view.View thirdView = (android.view.View) bindings[4];
        android.widget.TextView secondTextView = (android.widget.TextView) bindings[16];
        android.widget.TextView thirdTextView = (android.widget.TextView) bindings[21];
        android.widget.TextView fourthTextView = (android.widget.TextView) bindings[7];
        android.widget.TextView fifthTextView = (android.widget.TextView) bindings[10];
        android.widget.TextView sixthTextView = (android.widget.TextView) bindings[19];
        // Tag clearing uses the parent's fields, so it can only come after super(); the slot 0
        // layout gets the same treatment just below.
        this.rootLayout.setTag(null);
        this.panelLayout.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stored under R.id.dataBinding so the library can map the root back to this binding.
        root.setTag(R.id.dataBinding, this);
        // Runs once fields and tags are settled: it sets the flags to 1 and calls requestRebind().
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No view depends on data here, so resetting the flags completes the pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Either -1 or 1 counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces -1 or 0 with 1. The lock is held only for the write, and requestRebind()
            // runs outside it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field change marks this binding dirty.
        return false;
    }
}
