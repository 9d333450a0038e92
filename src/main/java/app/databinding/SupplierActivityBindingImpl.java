/*
 * Binds an eight-slot layout to SupplierActivityBinding, passing on an ImageView, a RecyclerView
 * and a TextView. Ids cover slots 1 to 7, so only the RelativeLayout at slot 0 is located by its
 * tag; the constructor clears that tag before tagging the root with this binding. The dirty flag
 * then cycles as usual: invalidateAll sets it to 1 and requests a rebind, and executeBindings sets
 * it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class SupplierActivityBindingImpl extends SupplierActivityBinding {

    // view id -> binding index
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view_7f090320, 1);
        sViewsWithIds.put(R.id.view_7f09031e, 2);
        sViewsWithIds.put(R.id.subtitleView, 3);
        sViewsWithIds.put(R.id.image_view_10, 4);
        sViewsWithIds.put(R.id.fourth_view, 5);
        sViewsWithIds.put(R.id.list_view_7, 6);
        sViewsWithIds.put(R.id.second_view, 7);
    }

    public SupplierActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SupplierActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the ImageView, slot 6 the RecyclerView and slot 3 the TextView, and this
        // order must match the base constructor's parameters.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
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
        // requestRebind hands scheduling to ViewDataBinding, and the pass it starts calls
        // executeBindings.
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
