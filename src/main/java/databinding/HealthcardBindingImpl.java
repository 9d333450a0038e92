/*
 * Builds the healthcard binding from an inflated layout. mapBindings walks the root once and fills
 * a four-slot array, using viewIndexes for the three id-bound views and the root's tag for slot 0.
 * The private constructor then hands slots 1 to 3 to the superclass. The binding has no variables
 * and no observed fields, so a rebind only clears the dirty flag that invalidateAll set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;

/**
 * Binds the healthcard layout for HealthCardActivity: title, add icon and card list of HealthcardBinding.
 */
public final class HealthcardBindingImpl extends HealthcardBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; the slot numbers must match
     * the casts in the private constructor.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * -1 marks every bit dirty until the first invalidateAll replaces it with the single bit 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, found by its tag.
        viewIndexes.put(R.id.tvTitle, 1);
        viewIndexes.put(R.id.imageView, 2);
        viewIndexes.put(R.id.recyclerView, 3);
    }

    public HealthcardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private HealthcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
