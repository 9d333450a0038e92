/*
 * Builds a FormFieldsBinding from one inflated layout. mapBindings collects 11 views into an
 * array, and the private constructor casts them into the base fields. It then registers the
 * binding on the root and schedules a first rebind. The flag methods share one lock, and
 * hasPendingBindings() stays true from invalidateAll() until the next executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;

/**
 * Binds the bill_blank_receipt layout. It has no binding variables, so rebinding only clears the flags.
 */
public final class BillBlankReceiptBindingImpl extends FormFieldsBinding {

    // view id -> binding index; index 0 is the root, found by its layout tag
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This initializer runs after the super constructor returns, and invalidateAll() then replaces
     * -1 with 1. Any non-zero value means a rebind is due.
     */
    private long mDirtyFlags = -1L;

    static {
        // If an id were repeated, its second put would replace the first, leaving the earlier slot
        // without a view.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.status_text, 3);
        sViewsWithIds.put(R.id.footer_text, 4);
        sViewsWithIds.put(R.id.first_spinner, 5);
        sViewsWithIds.put(R.id.second_spinner, 6);
        sViewsWithIds.put(R.id.option_group, 7);
        sViewsWithIds.put(R.id.input_field, 8);
        sViewsWithIds.put(R.id.submit_button, 9);
        sViewsWithIds.put(R.id.action_button, 10);
    }

    public BillBlankReceiptBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 11 is one more than the highest slot, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * Slots are passed in order from 0 to 10. The two Spinners, the four TextViews and the two
     * Buttons could each be reordered among themselves without a compile error.
     */
    private BillBlankReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // mark the root view as owned by this binding
        root.setTag(R.id.dataBinding, this);
        // This call runs last, so the requested rebind sees every field assigned and the root tag
        // set.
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

    /**
     * Returns false for every id, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
