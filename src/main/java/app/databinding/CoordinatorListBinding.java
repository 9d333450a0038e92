/*
 * Concrete binding for a seven-view layout with a CoordinatorLayout root. It hands an image, a
 * RecyclerView and two text views to ImageListBinding6, clears the root's tag and registers itself
 * on the root. Its only state is the dirty flag, which invalidateAll raises and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class CoordinatorListBinding extends ImageListBinding6  {

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 and 4 (view_7f09031e, view_7f090537) are located but not kept in any field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_7f09031e, 1);
        sViewsWithIds.put(R.id.subtitleView, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.view_7f090537, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    public CoordinatorListBinding(DataBindingComponent bindingComponent,View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CoordinatorListBinding(DataBindingComponent bindingComponent,View root,Object[] bindings) {
        // Argument order matters: bindings[3] (the subtitle id) becomes the subtitle field, and
        // bindings[2] (the subtitleView id) becomes title.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // register this binding on the root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
}
