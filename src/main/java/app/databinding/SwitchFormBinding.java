/*
 * Binds the switch form layout to SwitchFormBaseBinding's six fields. mapBindings fills a 14-slot
 * array, locating slots 1 to 13 by id and placing the root in slot 0. The constructor passes six
 * of those views to the base class, clears the root's tag, registers itself and requests a first
 * pass. A dirty flag under the instance lock tracks whether that pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class SwitchFormBinding extends SwitchFormBaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.view_7f090320, 1);
        sViewsWithIds.put(R.id.view_7f09031e, 2);
        sViewsWithIds.put(R.id.subtitleView, 3);
        sViewsWithIds.put(R.id.fourth_view, 4);
        sViewsWithIds.put(R.id.view_7f09083a, 5);
        sViewsWithIds.put(R.id.auxiliary_b, 6);
        sViewsWithIds.put(R.id.view_7f090823, 7);
        sViewsWithIds.put(R.id.auxiliary_a, 8);
        sViewsWithIds.put(R.id.root_layout_2, 9);
        sViewsWithIds.put(R.id.sw, 10);
        sViewsWithIds.put(R.id.button_2, 11);
        sViewsWithIds.put(R.id.button, 12);
        sViewsWithIds.put(R.id.second_view, 13);
    }

    /**
     * All bits set until invalidateAll() in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public SwitchFormBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the largest slot, 13 (R.id.second_view).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private SwitchFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 (R.id.sw) becomes sw, 11 (R.id.button_2) becomes action3, 8 and 6 become
        // auxiliaryA and auxiliaryB, 12 (R.id.button) becomes btnAction and 3 (R.id.subtitleView)
        // becomes label.
        super(bindingComponent, root, (Switch) bindings[10], (Button) bindings[11], (EditText) bindings[8], (EditText) bindings[6], (Button) bindings[12], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // associate this binding with its root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // A pass only clears the flag; no view is written.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the lock, after the flag write is complete.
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
