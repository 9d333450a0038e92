package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Form binding whose only kept view is the ScrollView in slot 0. No variables are declared.
 */
public final class FilterFormBinding extends EditFormBinding {

    private static final SparseIntArray viewIdIndex;
    /**
     * -1 sets every bit, so a rebind is pending from construction.
     */
    private long dirtyFlags = -1;

    // view id -> index in the mapped bindings array
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131297397, 1);
        viewIdIndex.put(2131297198, 2);
        viewIdIndex.put(2131297336, 3);
        viewIdIndex.put(2131297720, 4);
        viewIdIndex.put(2131298209, 5);
        viewIdIndex.put(2131297133, 6);
        viewIdIndex.put(2131296400, 7);
        viewIdIndex.put(2131298302, 8);
        viewIdIndex.put(2131297357, 9);
        viewIdIndex.put(2131298303, 10);
        viewIdIndex.put(2131298304, 11);
        viewIdIndex.put(2131296857, 12);
        viewIdIndex.put(2131297348, 13);
        viewIdIndex.put(2131296856, 14);
        viewIdIndex.put(2131296858, 15);
        viewIdIndex.put(2131296549, 16);
        viewIdIndex.put(2131296865, 17);
        viewIdIndex.put(2131296553, 18);
        viewIdIndex.put(2131298411, 19);
        viewIdIndex.put(2131297327, 20);
        viewIdIndex.put(2131297596, 21);
        viewIdIndex.put(2131297604, 22);
        viewIdIndex.put(2131297599, 23);
        viewIdIndex.put(2131297600, 24);
        viewIdIndex.put(2131298349, 25);
        viewIdIndex.put(2131296864, 26);
        viewIdIndex.put(2131296547, 27);
        viewIdIndex.put(2131296506, 28);
        viewIdIndex.put(2131296455, 29);
        viewIdIndex.put(2131297380, 30);
        viewIdIndex.put(2131297738, 31);
        viewIdIndex.put(2131298418, 32);
        viewIdIndex.put(2131298347, 33);
        viewIdIndex.put(2131297655, 34);
        viewIdIndex.put(2131296469, 35);
        viewIdIndex.put(2131296963, 36);
        viewIdIndex.put(2131296481, 37);
        viewIdIndex.put(2131296709, 38);
        viewIdIndex.put(2131297722, 39);
        viewIdIndex.put(2131297939, 40);
        viewIdIndex.put(2131297134, 41);
        viewIdIndex.put(2131296513, 42);
    }

    public FilterFormBinding(DataBindingComponent bindingComponent, View root) {
        // 43 slots: viewIdIndex fills 1 to 42 and slot 0 is not keyed by id. The size must stay
        // one above the largest index, or mapBindings has no slot for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, viewIdIndex));
    }

    private FilterFormBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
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
        // Set under the lock executeBindings takes; requestRebind runs after the lock is released.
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
