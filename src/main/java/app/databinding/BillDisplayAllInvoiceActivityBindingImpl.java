/*
 * Builds a RadioListBinding from one inflated layout. mapBindings gathers 5 views into an array,
 * and the private constructor casts them into the base fields. It then registers the binding on
 * the root and schedules a rebind. The three flag methods share one lock, and executeBindings()
 * only zeroes the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;

/**
 * Binds the bill_display_all_invoice_activity layout. It has no binding variables, so rebinding only clears the flags.
 */
public final class BillDisplayAllInvoiceActivityBindingImpl extends RadioListBinding {

    // view id -> binding index; index 0 is the root, found by its layout tag
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor's invalidateAll() replaces this value with 1. hasPendingBindings() treats
     * any non-zero value as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.option_group, 2);
        sViewsWithIds.put(R.id.first_list, 3);
        sViewsWithIds.put(R.id.second_list, 4);
    }

    public BillDisplayAllInvoiceActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers slots 0 to 4, so a higher slot in sViewsWithIds would fall outside the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private BillDisplayAllInvoiceActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both RecyclerViews, in slots 3 and 4, share a type, so only the argument order keeps
        // them apart.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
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
        // requestRebind() is called outside the lock, after the flag has been set to 1.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false tells the framework that no field change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
