/*
 * Wires the junior doctor form views into the binding's fields. ViewDataBinding.mapBindings walks
 * the root and puts each view whose id is in sViewsWithIds into a 20-slot array at its index. The
 * private constructor casts the slots in the superclass's parameter order and sends slot 0, the
 * root, to rootLayout. The only state is the dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package apps.driefcasefordoctors.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;

/**
 * Binds the activity_add_junior_doctor layout. It has no binding variables, so rebinding only clears the flags.
 */
public final class JuniorDoctorBindingImpl extends JuniorDoctorBinding {

    // view id -> binding index; index 0 is the root, found by its layout tag
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll narrows it to 1, so the
     * binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.editRegistrationNo, 1);
        sViewsWithIds.put(R.id.formContainer, 2);
        sViewsWithIds.put(R.id.iconLabel, 3);
        sViewsWithIds.put(R.id.secondIconLabel, 4);
        sViewsWithIds.put(R.id.spinnerRegState, 5);
        sViewsWithIds.put(R.id.txtAddPhoto, 6);
        sViewsWithIds.put(R.id.imgRemoveProfile, 7);
        sViewsWithIds.put(R.id.layoutBirthDate, 8);
        sViewsWithIds.put(R.id.editBirthDate, 9);
        sViewsWithIds.put(R.id.btnSave, 10);
        sViewsWithIds.put(R.id.editEmail, 11);
        sViewsWithIds.put(R.id.recyclerLocations, 12);
        sViewsWithIds.put(R.id.editFirstName, 13);
        sViewsWithIds.put(R.id.editLastName, 14);
        sViewsWithIds.put(R.id.editDegree, 15);
        sViewsWithIds.put(R.id.editPassword, 16);
        sViewsWithIds.put(R.id.editConfirmPassword, 17);
        sViewsWithIds.put(R.id.editMobileNumber, 18);
        sViewsWithIds.put(R.id.recyclerPermissions, 19);
    }

    public JuniorDoctorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots cover indices 0 to 19: the root plus the 19 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * A slot whose view has a different type than its cast makes construction fail with a
     * ClassCastException.
     */
    private JuniorDoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // mark the root view as owned by this binding
        root.setTag(R.id.dataBinding, this);
        // Called last, after the root is tagged, so the rebind it schedules works on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // Rejects every variable id, because no variables exist on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
