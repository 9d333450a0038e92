/*
 * Maps forty-five view slots of a form that combines text inputs, spinners, an autocomplete field,
 * a list and a button, and passes views to the superclass as typed references. The constructor
 * then clears the tags of slots 0 and 2 and of one superclass field, records itself on the root
 * and calls invalidateAll(). A rebind writes nothing to the views: executeBindings() only resets
 * the dirty flags, which invalidateAll() and hasPendingBindings() share under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class FormBinding6 extends SearchFormBindingBase {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Entries start at slot 3. Slots 0 to 2 have no id here, so mapBindings() can reach them
        // only through their tags. Slots 0 and 2 are cleared directly below.
        VIEW_IDS.put(R.id.top_divider, 3);
        VIEW_IDS.put(R.id.line_space, 4);
        VIEW_IDS.put(R.id.view_7f0900ab, 5);
        VIEW_IDS.put(R.id.left_layout, 6);
        VIEW_IDS.put(R.id.dropdown_icon, 7);
        VIEW_IDS.put(R.id.icon_view_3, 8);
        VIEW_IDS.put(R.id.linear_layout2, 9);
        VIEW_IDS.put(R.id.relative_layout_2, 10);
        VIEW_IDS.put(R.id.state_spinner_2, 11);
        VIEW_IDS.put(R.id.fourth_text_view_3, 12);
        VIEW_IDS.put(R.id.code_input_2, 13);
        VIEW_IDS.put(R.id.linear_layout, 14);
        VIEW_IDS.put(R.id.relative_layout2, 15);
        VIEW_IDS.put(R.id.country_spinner_2, 16);
        VIEW_IDS.put(R.id.subtitle_text_2, 17);
        VIEW_IDS.put(R.id.address_input_4, 18);
        VIEW_IDS.put(R.id.city_input_3, 19);
        VIEW_IDS.put(R.id.email_input_4, 20);
        VIEW_IDS.put(R.id.weight_input, 21);
        VIEW_IDS.put(R.id.relative_layout3_2, 22);
        VIEW_IDS.put(R.id.type_spinner_2, 23);
        VIEW_IDS.put(R.id.sixth_text, 24);
        VIEW_IDS.put(R.id.phone_input_4, 25);
        VIEW_IDS.put(R.id.note_input_3, 26);
        VIEW_IDS.put(R.id.name_input_4, 27);
        VIEW_IDS.put(R.id.view_7f090070, 28);
        VIEW_IDS.put(R.id.first_edit_text_3, 29);
        VIEW_IDS.put(R.id.text_view2, 30);
        VIEW_IDS.put(R.id.zip_input_2, 31);
        VIEW_IDS.put(R.id.view_7f0903d9, 32);
        VIEW_IDS.put(R.id.right_layout, 33);
        VIEW_IDS.put(R.id.badge_text, 34);
        VIEW_IDS.put(R.id.first_text_view_6, 35);
        VIEW_IDS.put(R.id.view_7f090192, 36);
        VIEW_IDS.put(R.id.view_7f09030b, 37);
        VIEW_IDS.put(R.id.third_text_view_4, 38);
        VIEW_IDS.put(R.id.items_layout, 39);
        VIEW_IDS.put(R.id.label_text, 40);
        VIEW_IDS.put(R.id.hint_text_4, 41);
        VIEW_IDS.put(R.id.ninth_text_view_2, 42);
        VIEW_IDS.put(R.id.grid_view, 43);
        VIEW_IDS.put(R.id.action_button_5, 44);
    }
    /**
     * -1 sets every flag bit, so hasPendingBindings() stays true until executeBindings() clears the flags to zero.
     */
    private long mDirtyFlags = -1L;

    public FormBinding6(DataBindingComponent bindingComponent, View root) {
        // 45 is the highest slot, 44, plus one. Raising the highest slot means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, VIEW_IDS));
    }
    private FormBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1 comes first,
        // then 3, then 44. Nine EditTexts (slots 29, 27, 20, 25, 18, 19, 31, 26, 13) come in a
        // row, so swapping two of them compiles but binds the wrong view. Slot 21 must be an
        // AutoCompleteTextView and slot 7 an AppCompatImageView, or a subclass of either. Any
        // other type throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[44]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[21]
            , (android.widget.Spinner) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.Spinner) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[42]);
        this.firstRelativeLayout.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.RelativeLayout) bindings[2]).setTag(null);
        // Registers this binding on its root under R.id.dataBinding, the key the data-binding
        // library uses to find a view's binding.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every view reference is set, because it requests a rebind of this
        // binding.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Zeroing the flags under the lock makes hasPendingBindings() return false until the next
        // invalidateAll().
        synchronized(this) {
                mDirtyFlags = 0;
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
        // The flag is set under the lock before requestRebind() is called, so hasPendingBindings() already reports pending work
        // by the time requestRebind() starts.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id. The false return tells the caller that the variable was not
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports that nothing changed.
        return false;
    }
}
