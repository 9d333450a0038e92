package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding whose mapped views are handed to the superclass constructor by slot index.
 */
public final class DetailFormBinding extends DetailBinding2 {

    private static final SparseIntArray viewIdIndex;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    // view id -> index in the mapped bindings array
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131298083, 2);
        viewIdIndex.put(2131297054, 3);
        viewIdIndex.put(2131298277, 4);
        viewIdIndex.put(2131297779, 5);
        viewIdIndex.put(2131297482, 6);
        viewIdIndex.put(2131298210, 7);
        viewIdIndex.put(2131297778, 8);
        viewIdIndex.put(2131297428, 9);
        viewIdIndex.put(2131298211, 10);
        viewIdIndex.put(2131297790, 11);
        viewIdIndex.put(2131298614, 12);
        viewIdIndex.put(2131298166, 13);
        viewIdIndex.put(2131297768, 14);
        viewIdIndex.put(2131298148, 15);
        viewIdIndex.put(2131298167, 16);
        viewIdIndex.put(2131297788, 17);
        viewIdIndex.put(2131298220, 18);
        viewIdIndex.put(2131296440, 19);
        viewIdIndex.put(2131298117, 20);
        viewIdIndex.put(2131298192, 21);
        viewIdIndex.put(2131297810, 22);
        viewIdIndex.put(2131296530, 23);
        viewIdIndex.put(2131298151, 24);
        viewIdIndex.put(2131298161, 25);
        viewIdIndex.put(2131297832, 26);
        viewIdIndex.put(2131297318, 27);
        viewIdIndex.put(2131296432, 28);
        viewIdIndex.put(2131296435, 29);
        viewIdIndex.put(2131297783, 30);
        viewIdIndex.put(2131298207, 31);
        viewIdIndex.put(2131297841, 32);
        viewIdIndex.put(2131296444, 33);
        viewIdIndex.put(2131298118, 34);
    }

    public DetailFormBinding(DataBindingComponent bindingComponent, View root) {
        // 35 slots: viewIdIndex fills 2 to 34. Slots 0 and 1 are not keyed by id but are still
        // read below, as RelativeLayout and LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, viewIdIndex));
    }

    private DetailFormBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Casts must follow the superclass parameter order. A slot holding another view type fails
        // with ClassCastException here. Slots 2, 3, 5, 23 to 25, 27, 29, 31 and 33 are mapped but
        // not passed on.
        super(bindingComponent, root
                , (LinearLayout) objects[1]
                , (Button) objects[28]
                , (LinearLayout) objects[19]
                , (Spinner) objects[9]
                , (Spinner) objects[6]
                , (RelativeLayout) objects[0]
                , (RelativeLayout) objects[14]
                , (RelativeLayout) objects[8]
                , (RelativeLayout) objects[30]
                , (RelativeLayout) objects[22]
                , (RelativeLayout) objects[17]
                , (RelativeLayout) objects[11]
                , (RecyclerView) objects[32]
                , (RecyclerView) objects[26]
                , (TextView) objects[4]
                , (TextView) objects[20]
                , (TextView) objects[34]
                , (TextView) objects[15]
                , (TextView) objects[13]
                , (TextView) objects[16]
                , (TextView) objects[21]
                , (TextView) objects[7]
                , (TextView) objects[10]
                , (TextView) objects[18]
                , (Spinner) objects[12]
        );
        // Tags on these two views are cleared once the views are mapped.
        this.titleLayout.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root under a fixed tag key.
        root.setTag(2131296692, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No variables, so a pass only clears the flag.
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
        // Same lock as executeBindings; the rebind request is made outside it.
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
