/*
 * Wires the master doctor form views into the binding's fields. The public constructor has
 * ViewDataBinding.mapBindings walk the root and put each view whose id is in sViewsWithIds into a
 * 23-slot array at its index. The private constructor then casts the slots to the field types in
 * the superclass order. With no variables or observed fields, the dirty flag is the only state:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package apps.driefcasefordoctors.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;

/**
 * Binds the activity_edit_master_doctor layout. It has no binding variables, so rebinding only clears the flags.
 */
public final class EditMasterDoctorBindingImpl extends EditMasterDoctorBinding {

    // view id -> binding index; index 0 is the root, found by its layout tag
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with all bits set, and the constructor's invalidateAll resets it to 1, so a new
     * binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.edtEmail, 1);
        sViewsWithIds.put(R.id.edtRegistrationNo, 2);
        sViewsWithIds.put(R.id.layoutContent, 3);
        // The view with id txtAddPhoto fills slot 4, which the constructor passes as imgProfile.
        sViewsWithIds.put(R.id.txtAddPhoto, 4);
        sViewsWithIds.put(R.id.txtRegStateIcon, 5);
        sViewsWithIds.put(R.id.txtGenderIcon, 6);
        sViewsWithIds.put(R.id.txtDobIcon, 7);
        sViewsWithIds.put(R.id.spinnerRegState, 8);
        sViewsWithIds.put(R.id.spinnerGender, 9);
        sViewsWithIds.put(R.id.edtDob, 10);
        sViewsWithIds.put(R.id.layoutDob, 11);
        sViewsWithIds.put(R.id.btnSave, 12);
        sViewsWithIds.put(R.id.imgRemoveProfile, 13);
        sViewsWithIds.put(R.id.recyclerLocations, 14);
        sViewsWithIds.put(R.id.edtFirstName, 15);
        sViewsWithIds.put(R.id.edtLastName, 16);
        sViewsWithIds.put(R.id.edtDegree, 17);
        sViewsWithIds.put(R.id.edtPassword, 18);
        sViewsWithIds.put(R.id.edtConfirmPassword, 19);
        sViewsWithIds.put(R.id.edtAddress, 20);
        sViewsWithIds.put(R.id.edtMobile, 21);
        sViewsWithIds.put(R.id.txtLocationsHeader, 22);
    }

    public EditMasterDoctorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is one more than the highest index, 22, so slots 0 to 22 all exist.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    /**
     * Each cast must match the real view type of its slot, or construction fails with a
     * ClassCastException.
     */
    private EditMasterDoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // mark the root view as owned by this binding
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the flag, which makes hasPendingBindings
            // false until the next invalidateAll.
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
        // Returns false for every id, because this binding accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }
}
