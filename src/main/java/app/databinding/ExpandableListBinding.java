/*
 * Binds a layout that has no data variables. It collects the root and eight id-listed views into a
 * nine-slot array and passes eight of them, including the root, to BaseExpandableBinding. After
 * construction it only tracks whether a rebind is pending: invalidateAll sets a flag and schedules
 * the rebind, and executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class ExpandableListBinding extends BaseExpandableBinding {

    /**
     * Maps each id to a slot from 1 to 8. Slot 0 is left for the root view, which the constructor
     * casts to RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_4, 1);
        sViewsWithIds.put(R.id.message_list, 2);
        sViewsWithIds.put(R.id.expandable_list_view, 3);
        sViewsWithIds.put(R.id.ll_buttons, 4);
        sViewsWithIds.put(R.id.view_7f0900b9, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.cancel_button_3, 7);
        sViewsWithIds.put(R.id.hidden_view, 8);
    }

    /**
     * -1L sets every bit, so the binding counts as pending even before invalidateAll narrows the
     * value to 1L.
     */
    private long mDirtyFlags = -1L;

    public ExpandableListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 9 covers slot 0 for the root plus the eight listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ExpandableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are chosen by slot. For example, R.id.cancel_button_3 was put at 7, so
        // bindings[7] is the first Button passed. If the layout lacks an id, its slot stays null.
        super(bindingComponent, root, (RecyclerView) bindings[2], (View) bindings[8], (TextView) bindings[1],
                (ExpandableListView) bindings[3], (RelativeLayout) bindings[0], (Button) bindings[7],
                (Button) bindings[6], (Button) bindings[5]);
        this.contextPageAction.setTag(null);
        // mark the root view as bound to this binding
        root.setTag(R.id.dataBinding, this);
        // Schedules the first rebind, so hasPendingBindings is true until executeBindings has run.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // With no variables or observables, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }
}
