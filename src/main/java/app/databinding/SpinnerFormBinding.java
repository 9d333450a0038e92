package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class SpinnerFormBinding extends FilterFormBinding2 {

    /**
     * Static and filled once; all instances read it and never write it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Index 0 has no entry: that slot is the root layout, whose tag is cleared in the
        // constructor.
        sViewsWithIds.put(2131297056, 1);
        sViewsWithIds.put(2131297054, 2);
        sViewsWithIds.put(2131298277, 3);
        sViewsWithIds.put(2131298086, 4);
        sViewsWithIds.put(2131298363, 5);
        sViewsWithIds.put(2131297562, 6);
        sViewsWithIds.put(2131297113, 7);
        sViewsWithIds.put(2131297402, 8);
        sViewsWithIds.put(2131297108, 9);
        sViewsWithIds.put(2131298278, 10);
        sViewsWithIds.put(2131298331, 11);
        sViewsWithIds.put(2131297975, 12);
        sViewsWithIds.put(2131297110, 13);
        sViewsWithIds.put(2131298407, 14);
        sViewsWithIds.put(2131298571, 15);
        sViewsWithIds.put(2131297111, 16);
        sViewsWithIds.put(2131298249, 17);
        sViewsWithIds.put(2131298300, 18);
        sViewsWithIds.put(2131296379, 19);
        sViewsWithIds.put(2131297112, 20);
        sViewsWithIds.put(2131298258, 21);
        sViewsWithIds.put(2131298287, 22);
        sViewsWithIds.put(2131298396, 23);
        sViewsWithIds.put(2131298327, 24);
        sViewsWithIds.put(2131296946, 25);
        sViewsWithIds.put(2131296966, 26);
        sViewsWithIds.put(2131296954, 27);
        sViewsWithIds.put(2131298343, 28);
        sViewsWithIds.put(2131298339, 29);
        sViewsWithIds.put(2131296634, 30);
        sViewsWithIds.put(2131297855, 31);
        sViewsWithIds.put(2131296426, 32);
    }

    /**
     * Every bit set at first; invalidateAll() in the constructor replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public SpinnerFormBinding(DataBindingComponent bindingComponent, View root) {
        // 33 slots cover indices 0 to 32; the count and the highest index in the map must move
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private SpinnerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order. A cast throws
        // ClassCastException if a slot holds a different view type.
        super(bindingComponent, root, (Spinner) bindings[19], (Button) bindings[30], (EditText) bindings[25], (EditText) bindings[27], (EditText) bindings[26], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[20], (TextView) bindings[7], (Spinner) bindings[8], (Spinner) bindings[6], (Button) bindings[31], (TextView) bindings[3], (EditText) bindings[10], (EditText) bindings[22], (EditText) bindings[18], (EditText) bindings[24], (EditText) bindings[17], (EditText) bindings[28], (EditText) bindings[5], (EditText) bindings[21], (EditText) bindings[23], (EditText) bindings[14], (Spinner) bindings[15]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // associate this binding with its root view
        root.setTag(2131296692, this);
        // Called after the root is tagged, so it sees a fully assigned binding.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock, so a concurrent executeBindings() or invalidateAll() cannot be seen half
            // done.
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
