package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout with no bound variables. It only finds views and hands them to
 * FormViewBinding, so the dirty flag only tracks whether a pass is still pending.
 */
public final class FormSpinnerBinding extends FormViewBinding {

    /**
     * mapBindings looks each key up as a view id, and the value is the slot that view fills. Slot
     * 0, the root, is not listed, so it is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296423, 1);
        sViewsWithIds.put(2131298069, 2);
        sViewsWithIds.put(2131298277, 3);
        sViewsWithIds.put(2131298086, 4);
        sViewsWithIds.put(2131297372, 5);
        sViewsWithIds.put(2131297713, 6);
        sViewsWithIds.put(2131296821, 7);
        sViewsWithIds.put(2131297137, 8);
        sViewsWithIds.put(2131297731, 9);
        sViewsWithIds.put(2131296836, 10);
        sViewsWithIds.put(2131297141, 11);
        sViewsWithIds.put(2131297712, 12);
        sViewsWithIds.put(2131297935, 13);
        sViewsWithIds.put(2131297133, 14);
        sViewsWithIds.put(2131296563, 15);
        sViewsWithIds.put(2131296564, 16);
        sViewsWithIds.put(2131297228, 17);
        sViewsWithIds.put(2131296358, 18);
        sViewsWithIds.put(2131297847, 19);
        sViewsWithIds.put(2131296520, 20);
        sViewsWithIds.put(2131297970, 21);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FormSpinnerBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the array length and must stay one above the highest slot (21).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private FormSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[18], (Button) bindings[20], (CheckBox) bindings[16],
                (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[8],
                (TextView) bindings[11], (RecyclerView) bindings[19], (Spinner) bindings[13],
                (Button) bindings[21], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // mark the root view as bound to this binding
        root.setTag(2131296692, this);
        // Runs last, so the rebind it schedules sees every field already assigned.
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
            mDirtyFlags = 0;
        }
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
