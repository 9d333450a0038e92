/*
 * Binds a long form of text inputs, spinners, lists and labels, with no variables or expressions.
 * The constructor maps 41 slots by id and tag and passes thirty views to the base class in that
 * constructor's order. It casts ten more only to check their types, clears tags and registers
 * itself on the root view. The dirty flag is pending after construction and is cleared by
 * executeBindings, which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class ProfileFormBinding4 extends SearchListBinding3 {
    private static final SparseIntArray viewIdToIndex;
    /**
     * Any nonzero value means a rebind is pending; all reads and writes go through synchronized
     * (this).
     */
    private long mDirt_flg;

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirt_flg = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirt_flg != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirt_flg = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Slots 0, 1 and 2 are absent from the map and come from view tags. The map fills slots 3
        // to 40, so R.id.action_button_5 at 40 is the last of the 41 slots created below.
        sparseIntArray.put(R.id.top_divider, 3);
        sparseIntArray.put(R.id.line_space, 4);
        sparseIntArray.put(R.id.view_7f0900ab, 5);
        sparseIntArray.put(R.id.left_layout, 6);
        sparseIntArray.put(R.id.dropdown_icon, 7);
        sparseIntArray.put(R.id.icon_view_3, 8);
        sparseIntArray.put(R.id.linear_layout2, 9);
        sparseIntArray.put(R.id.relative_layout_2, 10);
        sparseIntArray.put(R.id.state_spinner_2, 11);
        sparseIntArray.put(R.id.summary_text, 12);
        sparseIntArray.put(R.id.code_input_2, 13);
        sparseIntArray.put(R.id.linear_layout, 14);
        sparseIntArray.put(R.id.relative_layout2, 15);
        sparseIntArray.put(R.id.country_spinner_2, 16);
        sparseIntArray.put(R.id.subtitle_text_2, 17);
        sparseIntArray.put(R.id.address_input_4, 18);
        sparseIntArray.put(R.id.city_input_3, 19);
        sparseIntArray.put(R.id.email_input_4, 20);
        sparseIntArray.put(R.id.weight_input, 21);
        sparseIntArray.put(R.id.relative_layout3_2, 22);
        sparseIntArray.put(R.id.type_spinner_2, 23);
        sparseIntArray.put(R.id.sixth_text, 24);
        sparseIntArray.put(R.id.phone_input_4, 25);
        sparseIntArray.put(R.id.note_input_3, 26);
        sparseIntArray.put(R.id.name_input_4, 27);
        sparseIntArray.put(R.id.text_view2, 28);
        sparseIntArray.put(R.id.zip_input_2, 29);
        sparseIntArray.put(R.id.right_layout, 30);
        sparseIntArray.put(R.id.badge_text, 31);
        sparseIntArray.put(R.id.footer_text_3, 32);
        sparseIntArray.put(R.id.items_layout, 33);
        sparseIntArray.put(R.id.label_text, 34);
        sparseIntArray.put(R.id.hint_text_4, 35);
        sparseIntArray.put(R.id.text_view_4, 36);
        sparseIntArray.put(R.id.grid_view, 37);
        sparseIntArray.put(R.id.text_view3_2, 38);
        sparseIntArray.put(R.id.secondary_list, 39);
        sparseIntArray.put(R.id.action_button_5, 40);
    }

    public ProfileFormBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 41, null, viewIdToIndex));
    }

    private ProfileFormBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the Button
        // comes third from slot 40, and the first EditText comes sixth from slot 27. Eight
        // EditTexts sit in a row (slots 27, 20, 25, 18, 19, 29, 26, 13), so a swap among them
        // compiles and binds the wrong view. A slot of the wrong type throws ClassCastException
        // when the binding is created.
        super(bindingComponent, view, (RelativeLayout) bindings[1], (View) bindings[3], (Button) bindings[40],
                (RelativeLayout) bindings[6], (RelativeLayout) bindings[30], (EditText) bindings[27],
                (EditText) bindings[20], (EditText) bindings[25], (EditText) bindings[18], (EditText) bindings[19],
                (EditText) bindings[29], (EditText) bindings[26], (EditText) bindings[13],
                (AutoCompleteTextView) bindings[21], (TextView) bindings[24], (TextView) bindings[17],
                (TextView) bindings[12], (ImageView) bindings[8], (RelativeLayout) bindings[2],
                (LinearLayout) bindings[33], (Spinner) bindings[16], (RecyclerView) bindings[37],
                (RecyclerView) bindings[39], (Spinner) bindings[11], (Spinner) bindings[23], (TextView) bindings[34],
                (TextView) bindings[35], (AppCompatImageView) bindings[7], (TextView) bindings[31],
                (TextView) bindings[32]);
        // Every bit dirty until invalidateAll() below replaces it with 1, which still reads as dirty.
        this.mDirt_flg = -1L;
        // views not kept by the base class are only type-checked
        View view2 = (View) bindings[5];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[10];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[15];
        LinearLayout linearLayout = (LinearLayout) bindings[14];
        LinearLayout linearLayout2 = (LinearLayout) bindings[9];
        RelativeLayout relativeLayout3 = (RelativeLayout) bindings[22];
        View view3 = (View) bindings[4];
        TextView textView = (TextView) bindings[36];
        TextView textView2 = (TextView) bindings[28];
        TextView textView3 = (TextView) bindings[38];
        // Clears view tags now that mapBindings has used them. The root in slot 0 is cleared
        // through a direct cast because it is not one of the views passed to the base constructor.
        this.headerLayout.setTag(null);
        this.containerLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // registers this binding on its root view
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every variableId is rejected with false
        // and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
