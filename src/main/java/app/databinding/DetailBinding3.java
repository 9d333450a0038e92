package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds 24 slots. Slot 0 goes to the base class as a RelativeLayout. Slots 1, 2, 3, 5, 6 and 15
 * are mapped but never passed on.
 */
public final class DetailBinding3 extends SpinnerFormBindingBase {

    /**
     * Maps view id to slot. Slots run from 1 to 23, so the size passed to mapBindings is 24.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131296426, 1);
        VIEW_IDS.put(2131297056, 2);
        VIEW_IDS.put(2131297228, 3);
        VIEW_IDS.put(2131298277, 4);
        VIEW_IDS.put(2131296350, 5);
        VIEW_IDS.put(2131298086, 6);
        VIEW_IDS.put(2131297530, 7);
        VIEW_IDS.put(2131297205, 8);
        VIEW_IDS.put(2131297202, 9);
        VIEW_IDS.put(2131298089, 10);
        VIEW_IDS.put(2131297506, 11);
        VIEW_IDS.put(2131297507, 12);
        VIEW_IDS.put(2131296377, 13);
        VIEW_IDS.put(2131296378, 14);
        VIEW_IDS.put(2131297540, 15);
        VIEW_IDS.put(2131297539, 16);
        VIEW_IDS.put(2131297108, 17);
        VIEW_IDS.put(2131297541, 18);
        VIEW_IDS.put(2131297110, 19);
        VIEW_IDS.put(2131297342, 20);
        VIEW_IDS.put(2131296931, 21);
        VIEW_IDS.put(2131296520, 22);
        VIEW_IDS.put(2131297537, 23);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() clears the flags to zero.
     */
    private long mDirtyFlags = -1L;

    public DetailBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, VIEW_IDS));
    }
    private DetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.Button) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[23]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.bottomLayout.setTag(null);
        // Stores this binding on the root view under the key shared by every binding here.
        root.setTag(2131296692, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Uses the same lock as hasPendingBindings() and invalidateAll(), so a reset cannot interleave with a flag write.
        synchronized(this) {
                mDirtyFlags = 0;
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
                mDirtyFlags = 1;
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
