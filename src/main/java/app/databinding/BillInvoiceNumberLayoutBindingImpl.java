/*
 * Concrete binding for a thirteen-view layout that passes a ListView, three check boxes, two
 * buttons, two edit texts and a text view to FilterBindingBase in a fixed order. Views with ids
 * are found through sViewsWithIds, and the root at slot 0 is found by its tag. With no variables
 * or observed fields, the dirty flag is the only state: it is set on invalidation and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class BillInvoiceNumberLayoutBindingImpl extends FilterBindingBase  {

    /**
     * Slot 0 is not listed here because the root RelativeLayout is located by its binding tag
     * instead of an id.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subtitleView, 1);
        sViewsWithIds.put(R.id.fourth_view, 2);
        sViewsWithIds.put(R.id.check_auto_invoice_number, 3);
        sViewsWithIds.put(R.id.check_custom_invoice_number, 4);
        sViewsWithIds.put(R.id.et_invoice_number, 5);
        sViewsWithIds.put(R.id.check_gst, 6);
        sViewsWithIds.put(R.id.et_gst_number, 7);
        sViewsWithIds.put(R.id.view_7f09010f, 8);
        sViewsWithIds.put(R.id.list_card_surcharges, 9);
        sViewsWithIds.put(R.id.button_2, 10);
        sViewsWithIds.put(R.id.button, 11);
        sViewsWithIds.put(R.id.second_view, 12);
    }

    public BillInvoiceNumberLayoutBindingImpl(DataBindingComponent bindingComponent,View root) {
        // Length 13 is one more than the largest index, 12 (second_view), so every listed view has
        // a slot. Slots 2, 8 and 12 are filled but not stored in any field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private BillInvoiceNumberLayoutBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ListView) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // register this binding on the root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule executeBindings rather than running the
        // bindings here.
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
        // No binding variables exist, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
