/*
 * Binds a concrete layout to ExpandableSearchBinding. The public constructor has mapBindings walk
 * the root view into a 13-slot array; the private one casts each slot to its widget type, hands
 * them to the parent, tags the root with this binding and marks it dirty. The layout declares no
 * variables or observable fields, so dirtyFlags is the only state: invalidateAll() sets it to 1,
 * hasPendingBindings() reads it and executeBindings() clears it to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class ExpandableSearchBindingImpl extends ExpandableSearchBinding {

    /**
     * Maps a view id to its slot in the bindings array. For example, R.id.expandable_list maps to
     * 9, which the private constructor casts to ExpandableListView. Slot 0 has no entry here;
     * mapBindings places that view from its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_7, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.first_input_3, 3);
        sViewsWithIds.put(R.id.spinner_3, 4);
        sViewsWithIds.put(R.id.header_text, 5);
        sViewsWithIds.put(R.id.text_view5_2, 6);
        sViewsWithIds.put(R.id.image_view_4, 7);
        sViewsWithIds.put(R.id.tv_footer, 8);
        sViewsWithIds.put(R.id.expandable_list, 9);
        sViewsWithIds.put(R.id.edit_text_3, 10);
        sViewsWithIds.put(R.id.cancel_button_3, 11);
        sViewsWithIds.put(R.id.button, 12);
    }

    private long dirtyFlags = -1L;

    /**
     * 13 is the slot count: highest slot 12, plus 1.
     */
    public ExpandableSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ExpandableSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order, not index order, and the field names do
        // not follow the ids: header_text (5) lands in titleView, text_view5_2 (6) in headerText,
        // and tv_footer (8) in secondInput.
        super(bindingComponent, root, (android.widget.ExpandableListView) bindings[9],
                (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.TextView) bindings[5],
                (android.widget.EditText) bindings[10], (android.widget.Spinner) bindings[4],
                (android.widget.LinearLayout) bindings[0], (android.widget.ImageView) bindings[7],
                (android.widget.Button) bindings[11], (android.widget.Button) bindings[12],
                (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[6],
                (android.widget.EditText) bindings[3], (android.widget.EditText) bindings[8]);
        // Clears the tag that mapBindings read to place this view in slot 0.
        this.containerLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the library looks it up
        // again for the same root view.
        root.setTag(R.id.dataBinding, this);
        // Runs last: it sets the flags to 1 and calls requestRebind() after the lock is released.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No variables exist, so the pass sets no view values and only marks the binding
            // clean; the shared lock keeps this write consistent with invalidateAll() and
            // hasPendingBindings().
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, so no change marks the binding dirty.
        return false;
    }
}
