/*
 * Builds an 11-slot view array with mapBindings from the id table, casts each slot into
 * FormBindingBase's fields, clears the root's tag and registers itself on the root. The dirty
 * flags then move from all bits set, to 1 after invalidateAll requests a rebind, to 0 once
 * executeBindings runs. hasPendingBindings reports any nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;

/**
 * Binds the activity_create_edit_assistant layout. It has no binding variables, so rebinding only
 * clears the flags.
 */
public final class FormBindingBaseImpl extends FormBindingBase {

    // view id -> binding index; index 0 is the root, found by its layout tag
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set, so a pending rebind is reported even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.name_edit, 2);
        sViewsWithIds.put(R.id.email_edit, 3);
        sViewsWithIds.put(R.id.phone_edit, 4);
        sViewsWithIds.put(R.id.address_edit, 5);
        sViewsWithIds.put(R.id.city_edit, 6);
        sViewsWithIds.put(R.id.zip_edit, 7);
        sViewsWithIds.put(R.id.logo_layout, 8);
        sViewsWithIds.put(R.id.list_view, 9);
        sViewsWithIds.put(R.id.second_list_view, 10);
    }

    public FormBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array length and must stay above the highest slot, which is 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FormBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 10 line up with the base parameters in order. A slot holding a view of
        // another type throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // mark the root view as owned by this binding
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the fields and the root tag are set, so the rebind it schedules sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // No variables are bound, so resetting the flag is the entire pass.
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
        // Called outside the lock, so the flag lock is not held while the rebind is requested.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
}
