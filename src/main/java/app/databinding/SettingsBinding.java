/*
 * Binds a layout with a RelativeLayout root to CheckOptionsBinding; the layout holds check boxes,
 * text views, two spinners and two buttons. mapBindings fills 32 slots, 0 to 2 by tag and 3 to 31
 * by id, and the private constructor passes 22 of them up by position. There are no variables or
 * observed fields. The dirty flag is set by invalidateAll and cleared by executeBindings, which
 * updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class SettingsBinding extends CheckOptionsBinding {
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags = -1L;

    public SettingsBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 32 is the highest mapped index, 31, plus one; slots 0, 1 and 2 have no map entry.
        this(component, view, ViewDataBinding.mapBindings(component, view, 32, null, viewIndexMap));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Traced through viewIndexMap: after the tag-found layout (1) and top_divider (3), the
        // buttons are delete_button (30) and second_button_2 (31). The eight check boxes go in id
        // order first through eighth, although their slots run 22, 25, 27, 23, 26, 28, 20, 24. The
        // six text views are first_text (6), second_text (18), third_text (14), fourth_text (16),
        // header_text (9) and sixth_text (12). Then come the layout at slot 2, first_spinner_2
        // (11), second_spinner_2 (8) and seventh_text (21).
        super(component, view, (RelativeLayout) bindings[1], (View) bindings[3], (Button) bindings[30], (Button) bindings[31],
                (CheckBox) bindings[22], (CheckBox) bindings[25], (CheckBox) bindings[27], (CheckBox) bindings[23], (CheckBox) bindings[26], (CheckBox) bindings[28], (CheckBox) bindings[20], (CheckBox) bindings[24],
                (TextView) bindings[6], (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[12],
                (RelativeLayout) bindings[2], (Spinner) bindings[11], (Spinner) bindings[8], (TextView) bindings[21]);
        // Slots 4, 5, 7, 10, 13, 15, 17, 19 and 29 are cast only in this block, and each cast
        // still throws ClassCastException if the layout has another type there.
        RelativeLayout dataLayout = (RelativeLayout) bindings[1];
        View headerSpace = (View) bindings[3];
        Button saveButton = (Button) bindings[30];
        Button cancelButton = (Button) bindings[31];
        CheckBox opt1Check = (CheckBox) bindings[22];
        CheckBox opt2Check = (CheckBox) bindings[25];
        CheckBox opt3Check = (CheckBox) bindings[27];
        CheckBox opt4Check = (CheckBox) bindings[23];
        CheckBox opt5Check = (CheckBox) bindings[26];
        CheckBox opt6Check = (CheckBox) bindings[28];
        CheckBox opt7Check = (CheckBox) bindings[20];
        CheckBox opt8Check = (CheckBox) bindings[24];
        TextView caption1 = (TextView) bindings[6];
        TextView caption2 = (TextView) bindings[18];
        TextView caption3 = (TextView) bindings[14];
        TextView caption4 = (TextView) bindings[16];
        TextView caption5 = (TextView) bindings[9];
        TextView caption6 = (TextView) bindings[12];
        LinearLayout checkboxLayout = (LinearLayout) bindings[29];
        RelativeLayout detailLayout = (RelativeLayout) bindings[2];
        Spinner spinner1 = (Spinner) bindings[11];
        Spinner spinner2 = (Spinner) bindings[8];
        View footerSpace = (View) bindings[4];
        TextView detail1 = (TextView) bindings[5];
        TextView detail2 = (TextView) bindings[10];
        TextView detail3 = (TextView) bindings[17];
        TextView detail4 = (TextView) bindings[13];
        TextView detail5 = (TextView) bindings[19];
        TextView detail6 = (TextView) bindings[7];
        TextView detail7 = (TextView) bindings[21];
        TextView comment = (TextView) bindings[15];
        // The three views found by tag (slots 1, 0 and 2) each have their tag cleared after
        // mapBindings has placed them.
        dataLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        detailLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Non-zero means pending: -1 from the field initializer, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flag under the lock, then schedules a rebind outside it; the rebind later runs
     * executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        // Each of slots 3 to 31 has exactly one id. Because put on an existing key replaces its
        // index, each id must be listed only once.
        sparseIntArray.put(R.id.top_divider, 3);
        viewIndexMap.put(R.id.section_divider, 4);
        viewIndexMap.put(R.id.detail1, 5);
        viewIndexMap.put(R.id.first_text, 6);
        viewIndexMap.put(R.id.detail6, 7);
        viewIndexMap.put(R.id.second_spinner_2, 8);
        viewIndexMap.put(R.id.header_text, 9);
        viewIndexMap.put(R.id.detail2, 10);
        viewIndexMap.put(R.id.first_spinner_2, 11);
        viewIndexMap.put(R.id.sixth_text, 12);
        viewIndexMap.put(R.id.detail4, 13);
        viewIndexMap.put(R.id.third_text, 14);
        viewIndexMap.put(R.id.comment, 15);
        viewIndexMap.put(R.id.fourth_text, 16);
        viewIndexMap.put(R.id.detail3, 17);
        viewIndexMap.put(R.id.second_text, 18);
        viewIndexMap.put(R.id.detail5, 19);
        viewIndexMap.put(R.id.seventh_check_box, 20);
        viewIndexMap.put(R.id.seventh_text, 21);
        viewIndexMap.put(R.id.first_check_box_2, 22);
        viewIndexMap.put(R.id.fourth_check_box, 23);
        viewIndexMap.put(R.id.eighth_check_box, 24);
        viewIndexMap.put(R.id.second_check_box_2, 25);
        viewIndexMap.put(R.id.fifth_check_box, 26);
        viewIndexMap.put(R.id.third_check_box, 27);
        viewIndexMap.put(R.id.sixth_check_box, 28);
        viewIndexMap.put(R.id.view_7f09043c, 29);
        viewIndexMap.put(R.id.delete_button, 30);
        viewIndexMap.put(R.id.second_button_2, 31);
    }

    /**
     * Returns false for every variable id, so no variable can be set on this binding.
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
