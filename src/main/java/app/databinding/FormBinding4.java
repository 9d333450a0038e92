package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds the registration form layout. It declares no binding variables, so a rebind here only
 * resets the dirty flags and never changes what a view shows.
 */
public final class FormBinding4 extends RegistrationFormBinding {

    // view id -> binding index
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // This map is private to this layout, so its indices are unrelated to those in other
        // bindings. Index 0 has no entry because the root is located through its tag rather than
        // an id.
        sViewsWithIds.put(2131296530, 1);
        sViewsWithIds.put(2131298023, 2);
        sViewsWithIds.put(2131296923, 3);
        sViewsWithIds.put(2131296668, 4);
        sViewsWithIds.put(2131297850, 5);
        sViewsWithIds.put(2131297147, 6);
        sViewsWithIds.put(2131298028, 7);
        sViewsWithIds.put(2131296912, 8);
        sViewsWithIds.put(2131298030, 9);
        sViewsWithIds.put(2131296916, 10);
        sViewsWithIds.put(2131298031, 11);
        sViewsWithIds.put(2131296911, 12);
        sViewsWithIds.put(2131298032, 13);
        sViewsWithIds.put(2131296921, 14);
        sViewsWithIds.put(2131298033, 15);
        sViewsWithIds.put(2131296905, 16);
        sViewsWithIds.put(2131298034, 17);
        sViewsWithIds.put(2131296909, 18);
        sViewsWithIds.put(2131298035, 19);
        sViewsWithIds.put(2131296925, 20);
        sViewsWithIds.put(2131297321, 21);
        sViewsWithIds.put(2131297077, 22);
        sViewsWithIds.put(2131296664, 23);
        sViewsWithIds.put(2131297929, 24);
        sViewsWithIds.put(2131297134, 25);
        sViewsWithIds.put(2131298036, 26);
        sViewsWithIds.put(2131296922, 27);
        sViewsWithIds.put(2131298024, 28);
        sViewsWithIds.put(2131296947, 29);
        sViewsWithIds.put(2131298025, 30);
        sViewsWithIds.put(2131296960, 31);
        sViewsWithIds.put(2131298026, 32);
        sViewsWithIds.put(2131296933, 33);
        sViewsWithIds.put(2131297078, 34);
        sViewsWithIds.put(2131297034, 35);
        sViewsWithIds.put(2131297617, 36);
        sViewsWithIds.put(2131297616, 37);
        sViewsWithIds.put(2131296581, 38);
        sViewsWithIds.put(2131298027, 39);
        sViewsWithIds.put(2131296932, 40);
        sViewsWithIds.put(2131296584, 41);
        sViewsWithIds.put(2131296601, 42);
        sViewsWithIds.put(2131298214, 43);
        sViewsWithIds.put(2131297340, 44);
        sViewsWithIds.put(2131296431, 45);
        sViewsWithIds.put(2131296449, 46);
    }

    public FormBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count must be one more than the highest index in sViewsWithIds: 46 plus 1 gives 47,
        // so bindings[46] is the last valid slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, null, sViewsWithIds));
    }
    private FormBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the superclass constructor, not index order. If
        // a view's type in the layout differs from its cast, the cast throws ClassCastException
        // during construction.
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
        // rootLayout is bindings[0], found by tag. Its tag is cleared once mapping is done.
        formLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(2131296692, this);
        // Runs last, after the fields and tags are set, because it ends in requestRebind.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Shares the monitor with invalidateAll and hasPendingBindings, so a 64-bit flag write is
        // never seen half-done.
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
                // Any non-zero value counts as pending; one bit is enough.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the rebind request is made without holding this binding's
        // monitor.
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
