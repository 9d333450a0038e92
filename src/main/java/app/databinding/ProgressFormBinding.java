/*
 * Fills ButtonFormBindingBase with the views of a form that has three buttons, two check boxes,
 * three text inputs and a ProgressBar. mapBindings collects 32 slots: slots 3 to 31 by id, and
 * slots 0, 1 and 2 by their binding tags, which the constructor clears after use. The cast slots
 * go to the base constructor, the root is tagged with this binding, and invalidateAll() marks it
 * dirty. executeBindings() then only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class ProgressFormBinding extends ButtonFormBindingBase {

    /**
     * Slot numbers are local to each layout's array, so the same id can sit in a different slot in
     * another binding. For example, layout7 is slot 6 here and slot 3 in DetailScreenBindingImpl.
     */
    private static final SparseIntArray viewIndexes;
    private long dirtyFlags = -1L;

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.top_divider, 3);
        ProgressFormBinding.viewIndexes.put(R.id.section_divider, 4);
        ProgressFormBinding.viewIndexes.put(R.id.view_7f0900a8, 5);
        ProgressFormBinding.viewIndexes.put(R.id.layout7, 6);
        ProgressFormBinding.viewIndexes.put(R.id.layout10, 7);
        ProgressFormBinding.viewIndexes.put(R.id.text_view15_3, 8);
        ProgressFormBinding.viewIndexes.put(R.id.layout2_3, 9);
        ProgressFormBinding.viewIndexes.put(R.id.layout, 10);
        ProgressFormBinding.viewIndexes.put(R.id.layout4_3, 11);
        ProgressFormBinding.viewIndexes.put(R.id.second_text_view_4, 12);
        ProgressFormBinding.viewIndexes.put(R.id.seventh_text_view_2, 13);
        ProgressFormBinding.viewIndexes.put(R.id.fifth_text_view_2, 14);
        ProgressFormBinding.viewIndexes.put(R.id.sixth_text_view_2, 15);
        ProgressFormBinding.viewIndexes.put(R.id.layout1_2, 16);
        ProgressFormBinding.viewIndexes.put(R.id.first_check_box_5, 17);
        ProgressFormBinding.viewIndexes.put(R.id.third_linear_layout, 18);
        ProgressFormBinding.viewIndexes.put(R.id.second_check_box_5, 19);
        ProgressFormBinding.viewIndexes.put(R.id.third_text_view_3, 20);
        ProgressFormBinding.viewIndexes.put(R.id.second_linear_layout_2, 21);
        ProgressFormBinding.viewIndexes.put(R.id.third_edit_text, 22);
        ProgressFormBinding.viewIndexes.put(R.id.first_linear_layout_2, 23);
        ProgressFormBinding.viewIndexes.put(R.id.view11, 24);
        ProgressFormBinding.viewIndexes.put(R.id.first_edit_text, 25);
        ProgressFormBinding.viewIndexes.put(R.id.done_button, 26);
        ProgressFormBinding.viewIndexes.put(R.id.second_input, 27);
        ProgressFormBinding.viewIndexes.put(R.id.first_text_view_4, 28);
        ProgressFormBinding.viewIndexes.put(R.id.second_button_3, 29);
        ProgressFormBinding.viewIndexes.put(R.id.first_button_3, 30);
        ProgressFormBinding.viewIndexes.put(R.id.bar1, 31);
    }

    /**
     * 32 is one past the highest slot, 31, which holds R.id.bar1 and becomes the ProgressBar.
     */
    public ProgressFormBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, ProgressFormBinding.viewIndexes));
    }
    private ProgressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of ButtonFormBindingBase, so the slots jump around:
        // firstButton is slot 30, secondButton is 29 and thirdButton is 26 (done_button).
        // Likewise, fourthTextView comes from slot 8, text_view15_3. To change which view feeds a
        // field, change the index here, not the id map.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (Button) bindings[30], (Button) bindings[29], (Button) bindings[26], (CheckBox) bindings[17], (EditText) bindings[25], (EditText) bindings[27], (TextView) bindings[28], (TextView) bindings[12], (LinearLayout) bindings[23], (ProgressBar) bindings[31], (RelativeLayout) bindings[2],
                (EditText) bindings[22], (LinearLayout) bindings[21], (CheckBox) bindings[19], (LinearLayout) bindings[18], (TextView) bindings[20], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[13]);
        RelativeLayout layout = (RelativeLayout) bindings[1];
        View view1 = (View) bindings[3];
        View view2 = (View) bindings[5];
        Button button = (Button) bindings[30];
        Button button1 = (Button) bindings[29];
        Button button2 = (Button) bindings[26];
        CheckBox box = (CheckBox) bindings[17];
        LinearLayout layout1 = (LinearLayout) bindings[16];
        RelativeLayout layout2 = (RelativeLayout) bindings[9];
        RelativeLayout layout3 = (RelativeLayout) bindings[10];
        EditText text = (EditText) bindings[25];
        EditText text1 = (EditText) bindings[27];
        TextView view3 = (TextView) bindings[28];
        TextView view4 = (TextView) bindings[12];
        RelativeLayout layout4 = (RelativeLayout) bindings[11];
        LinearLayout layout5 = (LinearLayout) bindings[23];
        RelativeLayout layout6 = (RelativeLayout) bindings[6];
        ProgressBar bar = (ProgressBar) bindings[31];
        RelativeLayout layout7 = (RelativeLayout) bindings[2];
        EditText text2 = (EditText) bindings[22];
        LinearLayout layout8 = (LinearLayout) bindings[21];
        CheckBox box1 = (CheckBox) bindings[19];
        LinearLayout layout9 = (LinearLayout) bindings[18];
        RelativeLayout layout10 = (RelativeLayout) bindings[7];
        View view5 = (View) bindings[4];
        TextView view6 = (TextView) bindings[20];
        TextView view7 = (TextView) bindings[8];
        TextView view8 = (TextView) bindings[14];
        TextView view9 = (TextView) bindings[15];
        TextView view10 = (TextView) bindings[13];
        TextView view11 = (TextView) bindings[24];
        // firstRelativeLayout (slot 1), the root (slot 0) and secondRelativeLayout (slot 2) are
        // exactly the slots with no id entry. Clearing their tags removes the binding tags that
        // mapBindings used to place them. A null in slot 1 or 2 makes this call throw
        // NullPointerException.
        this.firstRelativeLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.secondRelativeLayout.setTag(null);
        // Stores this binding on root under R.id.dataBinding so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and calls requestRebind(), once all fields are assigned.
        this.invalidateAll();
    }

    /**
     * Nothing is bound, so this only sets dirtyFlags to 0, under the same monitor that
     * hasPendingBindings() and invalidateAll() use.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets 1 and then calls requestRebind() outside the lock, so scheduling never holds this
     * monitor.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Every variable id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
