/*
 * Concrete binding for a form layout rooted in a ScrollView: it locates 60 view slots once, by id
 * through VIEW_IDS, and hands 41 of them to FormBinding as typed fields. There are no variables,
 * observed fields or binding expressions, so rebinding only clears a dirty flag; its value to
 * callers is the direct view references.
 */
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
import apps.driefcasefordoctors.com.R;

public final class LargeFormBinding extends FormBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; filled once in the static
     * block and shared by all instances.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1;

    public LargeFormBinding(DataBindingComponent component, View view) {
        // 60 is the slot count: slot 0 is the root and slots 1 to 59 come from VIEW_IDS. No
        // includes are passed.
        this(component, view, mapBindings(component, view, 60, null, LargeFormBinding.VIEW_IDS));
    }

    private LargeFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast slot goes into FormBinding's parameters by position. For example, VIEW_IDS
        // stores the view with id phoneEdit at slot 16, and bindings[16] cast to EditText is the
        // nineteenth view argument, which FormBinding assigns to phoneEdit. A cast throws
        // ClassCastException at inflation if the layout's view at that slot has another type.
        super(component, view, (AutoCompleteTextView) bindings[12], (Button) bindings[42], (Button) bindings[44], (Button) bindings[54], (TextView) bindings[59], (CheckBox) bindings[31], (CheckBox) bindings[30], (CheckBox) bindings[17], (CheckBox) bindings[19], (CheckBox) bindings[18], (EditText) bindings[55], (EditText) bindings[25], (AutoCompleteTextView) bindings[26], (EditText) bindings[27], (EditText) bindings[40], (EditText) bindings[33], (EditText) bindings[35], (EditText) bindings[34], (EditText) bindings[16], (EditText) bindings[53], (ImageView) bindings[50], (TextView) bindings[13], (TextView) bindings[58], (TextView) bindings[7], (ImageView) bindings[9], (LinearLayout) bindings[28], (Button) bindings[43], (CheckBox) bindings[36], (CheckBox) bindings[38], (CheckBox) bindings[39], (CheckBox) bindings[37], (RecyclerView) bindings[48], (RelativeLayout) bindings[11], (RelativeLayout) bindings[5], (Spinner) bindings[57], (Spinner) bindings[6], (TextView) bindings[49], (TextView) bindings[47], (TextView) bindings[8], (TextView) bindings[29], (TextView) bindings[46]);
        ((ScrollView) bindings[0]).setTag(null);
        // Tags the root so DataBindingUtil.getBinding can find this instance; the root's own
        // layout tag is cleared just before.
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing the bindings amounts to clearing the
            // flags under the lock.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings and invalidateAll write under.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do; 1 marks the whole binding as needing a rebind.
            this.dirtyFlags = 1;
        }
        // Asks the base class to schedule a pass of executeBindings.
        super.requestRebind();
    }

    static {
        // Slot numbers are fixed by the constructor's casts; changing a number here without
        // changing the matching bindings index hands a different view to FormBinding.
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f090475, 1);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f0903ae, 2);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f090438, 3);
        LargeFormBinding.VIEW_IDS.put(R.id.ll_check_row, 4);
        LargeFormBinding.VIEW_IDS.put(R.id.top_layout_2, 5);
        LargeFormBinding.VIEW_IDS.put(R.id.sp_role, 6);
        LargeFormBinding.VIEW_IDS.put(R.id.count_text, 7);
        LargeFormBinding.VIEW_IDS.put(R.id.twelfth_text_view, 8);
        LargeFormBinding.VIEW_IDS.put(R.id.ll_close, 9);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f0901b6, 10);
        LargeFormBinding.VIEW_IDS.put(R.id.relative_layout4, 11);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f090090, 12);
        LargeFormBinding.VIEW_IDS.put(R.id.footer_title, 13);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f09086b, 14);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f090485, 15);
        LargeFormBinding.VIEW_IDS.put(R.id.phoneEdit, 16);
        LargeFormBinding.VIEW_IDS.put(R.id.checkBoxThree, 17);
        LargeFormBinding.VIEW_IDS.put(R.id.et_min, 18);
        LargeFormBinding.VIEW_IDS.put(R.id.et_max, 19);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f0906fc, 20);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f0907ff, 21);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f090800, 22);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f09082d, 23);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f090210, 24);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f090258, 25);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f09025a, 26);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f090260, 27);
        LargeFormBinding.VIEW_IDS.put(R.id.ll_input, 28);
        LargeFormBinding.VIEW_IDS.put(R.id.tv_vat_rule, 29);
        LargeFormBinding.VIEW_IDS.put(R.id.checkBoxTwo, 30);
        LargeFormBinding.VIEW_IDS.put(R.id.checkBoxOne, 31);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f09042f, 32);
        LargeFormBinding.VIEW_IDS.put(R.id.et_stock_to, 33);
        LargeFormBinding.VIEW_IDS.put(R.id.input_name, 34);
        LargeFormBinding.VIEW_IDS.put(R.id.input_address, 35);
        LargeFormBinding.VIEW_IDS.put(R.id.optionOne, 36);
        LargeFormBinding.VIEW_IDS.put(R.id.optionFour, 37);
        LargeFormBinding.VIEW_IDS.put(R.id.optionTwo, 38);
        LargeFormBinding.VIEW_IDS.put(R.id.optionThree, 39);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f090261, 40);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f0900fa, 41);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f0900c7, 42);
        LargeFormBinding.VIEW_IDS.put(R.id.actionButton, 43);
        LargeFormBinding.VIEW_IDS.put(R.id.resetButton, 44);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f0905ca, 45);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f090872, 46);
        LargeFormBinding.VIEW_IDS.put(R.id.tenth_text_view, 47);
        LargeFormBinding.VIEW_IDS.put(R.id.recycler_view_2, 48);
        LargeFormBinding.VIEW_IDS.put(R.id.tv_toast, 49);
        LargeFormBinding.VIEW_IDS.put(R.id.iv_avatar, 50);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f0900d5, 51);
        LargeFormBinding.VIEW_IDS.put(R.id.nested_scroll_view, 52);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f0902c3, 53);
        LargeFormBinding.VIEW_IDS.put(R.id.confirmButton, 54);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f0901c5, 55);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f0905ba, 56);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f090693, 57);
        LargeFormBinding.VIEW_IDS.put(R.id.title_text_2, 58);
        LargeFormBinding.VIEW_IDS.put(R.id.view_7f090101, 59);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }
}
