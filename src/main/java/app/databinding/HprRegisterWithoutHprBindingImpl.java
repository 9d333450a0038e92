/*
 * Binds a registration form of 47 view slots to RegistrationFormBinding. sViewsWithIds maps 46 ids
 * to slots 1 to 46, which leaves only slot 0 to be found by its tag. The private constructor casts
 * the slots into buttons, check boxes, a run of TextInputEditText fields, radio buttons, two
 * CustomSpinnerSelection views and two TextInputLayouts, in the order the base constructor takes
 * them. Afterwards it clears formLayout's tag, tags the root with this binding and calls
 * invalidateAll, which schedules a pass that only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class HprRegisterWithoutHprBindingImpl extends RegistrationFormBinding {

    // view id -> binding index
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until invalidateAll narrows the value to 1, and 0 means no pass is due.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each entry sends a view id to a fixed slot. If an id is not in the layout, its slot
        // stays null, and the cast in the constructor then passes null into the matching base
        // field.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.view_7f0906e7, 2);
        sViewsWithIds.put(R.id.age_input, 3);
        sViewsWithIds.put(R.id.view_7f09019c, 4);
        sViewsWithIds.put(R.id.gender_spinner_2, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.view_7f0906ec, 7);
        sViewsWithIds.put(R.id.view_7f090290, 8);
        sViewsWithIds.put(R.id.view_7f0906ee, 9);
        sViewsWithIds.put(R.id.view_7f090294, 10);
        sViewsWithIds.put(R.id.view_7f0906ef, 11);
        sViewsWithIds.put(R.id.city_input_2, 12);
        sViewsWithIds.put(R.id.first_layout, 13);
        sViewsWithIds.put(R.id.dob_input, 14);
        sViewsWithIds.put(R.id.second_layout, 15);
        sViewsWithIds.put(R.id.last_name_input, 16);
        sViewsWithIds.put(R.id.view_7f0906f2, 17);
        sViewsWithIds.put(R.id.phone_input_3, 18);
        sViewsWithIds.put(R.id.view_7f0906f3, 19);
        sViewsWithIds.put(R.id.weight_input, 20);
        sViewsWithIds.put(R.id.view_7f090429, 21);
        sViewsWithIds.put(R.id.view_7f090335, 22);
        sViewsWithIds.put(R.id.view_7f090198, 23);
        sViewsWithIds.put(R.id.type_spinner, 24);
        sViewsWithIds.put(R.id.title_text_2, 25);
        sViewsWithIds.put(R.id.view_7f0906f4, 26);
        sViewsWithIds.put(R.id.notes_input_2, 27);
        sViewsWithIds.put(R.id.view_7f0906e8, 28);
        sViewsWithIds.put(R.id.first_name_input, 29);
        sViewsWithIds.put(R.id.view_7f0906e9, 30);
        sViewsWithIds.put(R.id.country_input_2, 31);
        sViewsWithIds.put(R.id.view_7f0906ea, 32);
        sViewsWithIds.put(R.id.address_input_3, 33);
        sViewsWithIds.put(R.id.view7, 34);
        sViewsWithIds.put(R.id.view_7f09030a, 35);
        sViewsWithIds.put(R.id.female_radio, 36);
        sViewsWithIds.put(R.id.rbtnMale, 37);
        sViewsWithIds.put(R.id.agree_check, 38);
        sViewsWithIds.put(R.id.view_7f0906eb, 39);
        sViewsWithIds.put(R.id.email_input_3, 40);
        sViewsWithIds.put(R.id.view_7f090148, 41);
        sViewsWithIds.put(R.id.view_7f090159, 42);
        sViewsWithIds.put(R.id.view_7f0907a6, 43);
        sViewsWithIds.put(R.id.view_7f09043c, 44);
        sViewsWithIds.put(R.id.submit_button, 45);
        sViewsWithIds.put(R.id.button_three, 46);
    }

    public HprRegisterWithoutHprBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 47 is the size of the array that mapBindings allocates, and the highest slot used, 46,
        // must stay below it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, null, sViewsWithIds));
    }
    private HprRegisterWithoutHprBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order comes from RegistrationFormBinding's constructor, not from slot numbers. Slot
        // 45 is the first Button and slot 46 the second, and the thirteen TextInputEditText casts
        // run 29, 16, 40, 18 and so on.
        super(bindingComponent, root
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[46]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.CheckBox) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[36]
            , (apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection) bindings[5]
            , (apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.TextView) bindings[43]
            );
        // Clears the layout tag on the base class's formLayout view, a field the super call has
        // already set.
        formLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, and the pass that follows only clears
        // mDirtyFlags.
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
            // Shares its lock with executeBindings and invalidateAll, so a flag written on another
            // thread is seen here.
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
        // Returns false for every variable id because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so every change is reported as not needing a rebind.
        return false;
    }
}
