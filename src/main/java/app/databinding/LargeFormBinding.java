package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the large form, rooted at a ScrollView. It has no variables, so executeBindings only
 * clears the dirty flag.
 */
public final class LargeFormBinding extends FormBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starting at -1 makes hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public LargeFormBinding(DataBindingComponent component, View view) {
        // Sixty slots: slot 0 is the root and VIEW_IDS maps view ids to slots 1-59.
        this(component, view, mapBindings(component, view, 60, null, LargeFormBinding.VIEW_IDS));
    }

    private LargeFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast must match the real view type in the layout, or inflation throws
        // ClassCastException. The order must follow FormBinding's parameters, so slot 12 becomes
        // etSearch and slot 46 becomes tvVersion. Changing either side alone shifts every later
        // field.
        super(component, view, (AutoCompleteTextView) bindings[12], (Button) bindings[42], (Button) bindings[44], (Button) bindings[54], (TextView) bindings[59], (CheckBox) bindings[31], (CheckBox) bindings[30], (CheckBox) bindings[17], (CheckBox) bindings[19], (CheckBox) bindings[18], (EditText) bindings[55], (EditText) bindings[25], (AutoCompleteTextView) bindings[26], (EditText) bindings[27], (EditText) bindings[40], (EditText) bindings[33], (EditText) bindings[35], (EditText) bindings[34], (EditText) bindings[16], (EditText) bindings[53], (ImageView) bindings[50], (TextView) bindings[13], (TextView) bindings[58], (TextView) bindings[7], (ImageView) bindings[9], (LinearLayout) bindings[28], (Button) bindings[43], (CheckBox) bindings[36], (CheckBox) bindings[38], (CheckBox) bindings[39], (CheckBox) bindings[37], (RecyclerView) bindings[48], (RelativeLayout) bindings[11], (RelativeLayout) bindings[5], (Spinner) bindings[57], (Spinner) bindings[6], (TextView) bindings[49], (TextView) bindings[47], (TextView) bindings[8], (TextView) bindings[29], (TextView) bindings[46]);
        ((ScrollView) bindings[0]).setTag(null);
        // The root's tag is cleared, then the root keeps this binding under the shared key.
        view.setTag(2131296692, this);
        // Starts with everything dirty and requests a first rebind.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    static {
        // Each entry maps a view id to its slot. Slots must stay unique and below 60, the size
        // given to mapBindings.
        LargeFormBinding.VIEW_IDS.put(2131297397, 1);
        LargeFormBinding.VIEW_IDS.put(2131297198, 2);
        LargeFormBinding.VIEW_IDS.put(2131297336, 3);
        LargeFormBinding.VIEW_IDS.put(2131297228, 4);
        LargeFormBinding.VIEW_IDS.put(2131297726, 5);
        LargeFormBinding.VIEW_IDS.put(2131297945, 6);
        LargeFormBinding.VIEW_IDS.put(2131297135, 7);
        LargeFormBinding.VIEW_IDS.put(2131298209, 8);
        LargeFormBinding.VIEW_IDS.put(2131297197, 9);
        LargeFormBinding.VIEW_IDS.put(2131296694, 10);
        LargeFormBinding.VIEW_IDS.put(2131297720, 11);
        LargeFormBinding.VIEW_IDS.put(2131296400, 12);
        LargeFormBinding.VIEW_IDS.put(2131297133, 13);
        LargeFormBinding.VIEW_IDS.put(2131298411, 14);
        LargeFormBinding.VIEW_IDS.put(2131297413, 15);
        LargeFormBinding.VIEW_IDS.put(2131296918, 16);
        LargeFormBinding.VIEW_IDS.put(2131296553, 17);
        LargeFormBinding.VIEW_IDS.put(2131296556, 18);
        LargeFormBinding.VIEW_IDS.put(2131296554, 19);
        LargeFormBinding.VIEW_IDS.put(2131298044, 20);
        LargeFormBinding.VIEW_IDS.put(2131298303, 21);
        LargeFormBinding.VIEW_IDS.put(2131298304, 22);
        LargeFormBinding.VIEW_IDS.put(2131298349, 23);
        LargeFormBinding.VIEW_IDS.put(2131296784, 24);
        LargeFormBinding.VIEW_IDS.put(2131296856, 25);
        LargeFormBinding.VIEW_IDS.put(2131296858, 26);
        LargeFormBinding.VIEW_IDS.put(2131296864, 27);
        LargeFormBinding.VIEW_IDS.put(2131297316, 28);
        LargeFormBinding.VIEW_IDS.put(2131298217, 29);
        LargeFormBinding.VIEW_IDS.put(2131296549, 30);
        LargeFormBinding.VIEW_IDS.put(2131296547, 31);
        LargeFormBinding.VIEW_IDS.put(2131297327, 32);
        LargeFormBinding.VIEW_IDS.put(2131296901, 33);
        LargeFormBinding.VIEW_IDS.put(2131296917, 34);
        LargeFormBinding.VIEW_IDS.put(2131296910, 35);
        LargeFormBinding.VIEW_IDS.put(2131297596, 36);
        LargeFormBinding.VIEW_IDS.put(2131297604, 37);
        LargeFormBinding.VIEW_IDS.put(2131297599, 38);
        LargeFormBinding.VIEW_IDS.put(2131297600, 39);
        LargeFormBinding.VIEW_IDS.put(2131296865, 40);
        LargeFormBinding.VIEW_IDS.put(2131296506, 41);
        LargeFormBinding.VIEW_IDS.put(2131296455, 42);
        LargeFormBinding.VIEW_IDS.put(2131297380, 43);
        LargeFormBinding.VIEW_IDS.put(2131296461, 44);
        LargeFormBinding.VIEW_IDS.put(2131297738, 45);
        LargeFormBinding.VIEW_IDS.put(2131298418, 46);
        LargeFormBinding.VIEW_IDS.put(2131298347, 47);
        LargeFormBinding.VIEW_IDS.put(2131297655, 48);
        LargeFormBinding.VIEW_IDS.put(2131298112, 49);
        LargeFormBinding.VIEW_IDS.put(2131297087, 50);
        LargeFormBinding.VIEW_IDS.put(2131296469, 51);
        LargeFormBinding.VIEW_IDS.put(2131297444, 52);
        LargeFormBinding.VIEW_IDS.put(2131296963, 53);
        LargeFormBinding.VIEW_IDS.put(2131296481, 54);
        LargeFormBinding.VIEW_IDS.put(2131296709, 55);
        LargeFormBinding.VIEW_IDS.put(2131297722, 56);
        LargeFormBinding.VIEW_IDS.put(2131297939, 57);
        LargeFormBinding.VIEW_IDS.put(2131297134, 58);
        LargeFormBinding.VIEW_IDS.put(2131296513, 59);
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
