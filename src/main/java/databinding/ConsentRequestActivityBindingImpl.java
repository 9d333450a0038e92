/*
 * Maps twenty layout ids to slots 1 to 20, casts each slot into the matching parent field at
 * construction, and registers itself as the root's binding. With no variables or observed fields
 * it tracks one dirty flag: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;

/**
 * Binds the consent_request_activity layout for ConsentRequestActivity: the views of ConsentRequestActivityBinding.
 */
public final class ConsentRequestActivityBindingImpl extends ConsentRequestActivityBinding {
    /**
     * Layout id to slot. It is static, so every instance shares it, and the static block fills it
     * once.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * -1 sets every bit, so a new binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, found by its tag.
        viewIndexes.put(R.id.tvAbhaAddress, 1);
        viewIndexes.put(R.id.tvFromDateIcon, 2);
        viewIndexes.put(R.id.tvToDateIcon, 3);
        viewIndexes.put(R.id.spinnerPurpose, 4);
        viewIndexes.put(R.id.spinnerDateRange, 5);
        viewIndexes.put(R.id.layoutSelectAll, 6);
        viewIndexes.put(R.id.tvExpiryDate, 7);
        viewIndexes.put(R.id.tvFromDate, 8);
        viewIndexes.put(R.id.tvToDate, 9);
        viewIndexes.put(R.id.btnCancel, 10);
        viewIndexes.put(R.id.btnSubmit, 11);
        viewIndexes.put(R.id.cbDiagnosticReport, 12);
        viewIndexes.put(R.id.cbOpConsultation, 13);
        viewIndexes.put(R.id.cbDischargeSummary, 14);
        viewIndexes.put(R.id.cbPrescription, 15);
        viewIndexes.put(R.id.cbImmunizationRecord, 16);
        viewIndexes.put(R.id.cbWellnessRecord, 17);
        viewIndexes.put(R.id.cbHealthDocumentRecord, 18);
        viewIndexes.put(R.id.actionbar, 19);
        viewIndexes.put(R.id.cbSelectAll, 20);
    }

    public ConsentRequestActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 slots cover indexes 0 through 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIndexes));
    }

    private ConsentRequestActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot positions match the parent's parameter order one for one. A cast throws
        // ClassCastException if a view's type in the layout changes, and a slot whose id is not
        // found stays null.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (Spinner) bindings[4], (Spinner) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (Button) bindings[10], (Button) bindings[11], (CheckBox) bindings[12], (CheckBox) bindings[13], (CheckBox) bindings[14], (CheckBox) bindings[15], (CheckBox) bindings[16], (CheckBox) bindings[17], (CheckBox) bindings[18], (RelativeLayout) bindings[19], (CheckBox) bindings[20]);
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this object.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last pass.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules the pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change triggers a rebind.
        return false;
    }
}
