package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Form binding whose only kept view is the ScrollView in slot 0. It declares no variables, so a
 * bind pass has nothing to set.
 */
public final class ProfileFormBinding extends EditFormBinding {

    private static final SparseIntArray viewIdIndex;
    /**
     * Starts at -1 (every bit set), so hasPendingBindings is already true before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;

    // view id -> index in the mapped bindings array
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131297720, 1);
        viewIdIndex.put(2131298209, 2);
        viewIdIndex.put(2131297133, 3);
        viewIdIndex.put(2131297375, 4);
        viewIdIndex.put(2131297356, 5);
        viewIdIndex.put(2131298281, 6);
        viewIdIndex.put(2131296841, 7);
        viewIdIndex.put(2131298400, 8);
        viewIdIndex.put(2131296875, 9);
        viewIdIndex.put(2131298401, 10);
        viewIdIndex.put(2131296876, 11);
        viewIdIndex.put(2131298402, 12);
        viewIdIndex.put(2131296877, 13);
        viewIdIndex.put(2131298403, 14);
        viewIdIndex.put(2131296878, 15);
        viewIdIndex.put(2131298404, 16);
        viewIdIndex.put(2131296879, 17);
        viewIdIndex.put(2131297347, 18);
        viewIdIndex.put(2131296849, 19);
        viewIdIndex.put(2131296844, 20);
        viewIdIndex.put(2131296845, 21);
        viewIdIndex.put(2131296846, 22);
        viewIdIndex.put(2131296847, 23);
        viewIdIndex.put(2131296848, 24);
        viewIdIndex.put(2131296474, 25);
    }

    public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        // 26 slots: viewIdIndex fills 1 to 25 and slot 0 is not keyed by id. The size must stay
        // one above the largest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIdIndex));
    }

    private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root);
        ((ScrollView) objects[0]).setTag(null);
        root.setTag(2131296692, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // With no variables, a pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Set under the same lock executeBindings takes; requestRebind runs after the lock is
        // released.
        synchronized (this) {
            dirtyFlags = 0x1L;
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
