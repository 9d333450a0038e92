/*
 * Binds a three-slot layout with a RelativeLayout at slot 0 and passes two id-matched views on to
 * ButtonRecyclerBinding. The constructor maps the views, clears the tag on slot 0, tags the root
 * with this object and then marks the binding dirty. There are no variables or observable fields,
 * so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class ButtonRecyclerItemBinding extends ButtonRecyclerBinding {

    // view id -> binding index
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings. invalidateAll narrows the value to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.recycler_view_9, 1);
        sViewsWithIds.put(R.id.imageView, 2);
    }

    public ButtonRecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots. Slot 0 has no entry in sViewsWithIds, so mapBindings finds it by
        // its layout tag, while slots 1 and 2 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ButtonRecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // mark the root view as owned by this binding
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
                mDirtyFlags = 0x1L;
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
