/*
 * Binds a layout with no variables and passes no views to the superclass. The constructor only
 * maps six slots, clears the root tag, records itself on the root and requests a rebind. The dirty
 * flags it keeps are cleared by executeBindings() without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class FragmentContactUsBindingImpl extends EditFormBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slots 1 to 5 come from these ids. Slot 0 has no entry and is cast to the root
        // RelativeLayout below.
        VIEW_IDS.put(R.id.third_image_view, 1);
        VIEW_IDS.put(R.id.view_7f0908b9, 2);
        VIEW_IDS.put(R.id.first_image_view, 3);
        VIEW_IDS.put(R.id.fourth_image_view, 4);
        VIEW_IDS.put(R.id.second_image_view, 5);
    }
    /**
     * -1 marks everything pending until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;

    public FragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private FragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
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
        // Returns false for any id, since this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
