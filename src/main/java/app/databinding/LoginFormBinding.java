/*
 * Binds a form layout with a ScrollView root to FieldFormBinding. mapBindings finds the root by
 * tag and 26 views by id, and the private constructor passes 19 of them up by position. Only the
 * root's tag is cleared, since every other slot comes from viewIndexMap. The binding state is a
 * dirty flag that invalidateAll raises and executeBindings drops without touching any view; there
 * are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class LoginFormBinding extends FieldFormBinding {
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags = -1L;

    public LoginFormBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 27 slots: the root at 0 plus mapped indices 1 to 26, each of which appears once in
        // viewIndexMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 27, null, viewIndexMap));
    }
    private LoginFormBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Traced through viewIndexMap, the arguments are: text views first_label (8) and
        // second_label (15); buttons clone (24), secondButton (26) and thirdButton (25); check
        // boxes first_check_box_6 (12), second_check_box_6 (22) and third_check_box_3 (19); edit
        // texts first_text_view (11), second_text_view (21), third_input_2 (5) and fieldFour (18);
        // images first_image (9) and second_image (16); then footer_title (3), actionButton (4),
        // fourth_label (17), duplicate (10) and twelfth_text_view (2).
        super(component, view, (TextView) bindings[8], (TextView) bindings[15], (Button) bindings[24], (Button) bindings[26], (Button) bindings[25],
                (CheckBox) bindings[12], (CheckBox) bindings[22], (CheckBox) bindings[19], (EditText) bindings[11], (EditText) bindings[21], (EditText) bindings[5], (EditText) bindings[18],
                (ImageView) bindings[9], (ImageView) bindings[16], (TextView) bindings[3], (Button) bindings[4],
                (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[2]);
        // Slots 1, 6, 7, 13, 14, 20 and 23 are cast only in this block. The casts still throw
        // ClassCastException if the layout holds another view type there.
        TextView titleText = (TextView) bindings[8];
        TextView subtitleText = (TextView) bindings[15];
        Button button1 = (Button) bindings[24];
        Button button2 = (Button) bindings[26];
        Button button3 = (Button) bindings[25];
        CheckBox checkBox1 = (CheckBox) bindings[12];
        CheckBox checkBox2 = (CheckBox) bindings[22];
        CheckBox checkBox3 = (CheckBox) bindings[19];
        LinearLayout linearLayout1 = (LinearLayout) bindings[6];
        // Slot 11, whose id is first_text_view, is cast to EditText, so in this layout that id
        // must name an EditText.
        EditText editText1 = (EditText) bindings[11];
        EditText editText2 = (EditText) bindings[21];
        EditText editText3 = (EditText) bindings[5];
        EditText editText4 = (EditText) bindings[18];
        ImageView imageView1 = (ImageView) bindings[9];
        ImageView imageView2 = (ImageView) bindings[16];
        TextView checkLabel = (TextView) bindings[3];
        LinearLayout linearLayout2 = (LinearLayout) bindings[13];
        LinearLayout linearLayout3 = (LinearLayout) bindings[23];
        Button submitButton = (Button) bindings[4];
        RelativeLayout formLayout = (RelativeLayout) bindings[1];
        TextView emailLabel = (TextView) bindings[17];
        TextView infoLabel = (TextView) bindings[7];
        TextView passwordLabel = (TextView) bindings[10];
        TextView phoneLabel = (TextView) bindings[20];
        TextView nameLabel = (TextView) bindings[14];
        TextView keepLabel = (TextView) bindings[2];
        ((ScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * True from construction until the first executeBindings: -1 from the field initializer, 1
     * after invalidateAll, 0 after executeBindings.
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
        // Starts at index 1, so the root is the only view left for mapBindings to find by tag.
        sparseIntArray.put(R.id.relative_layout4, 1);
        viewIndexMap.put(R.id.twelfth_text_view, 2);
        viewIndexMap.put(R.id.footer_title, 3);
        viewIndexMap.put(R.id.actionButton, 4);
        viewIndexMap.put(R.id.third_input_2, 5);
        viewIndexMap.put(R.id.linear_layout1_2, 6);
        viewIndexMap.put(R.id.seventh_text_view, 7);
        viewIndexMap.put(R.id.first_label, 8);
        viewIndexMap.put(R.id.first_image, 9);
        viewIndexMap.put(R.id.duplicate, 10);
        viewIndexMap.put(R.id.first_text_view, 11);
        viewIndexMap.put(R.id.first_check_box_6, 12);
        viewIndexMap.put(R.id.linear_layout2_2, 13);
        viewIndexMap.put(R.id.eleventh_text_view, 14);
        viewIndexMap.put(R.id.second_label, 15);
        viewIndexMap.put(R.id.second_image, 16);
        viewIndexMap.put(R.id.fourth_label, 17);
        viewIndexMap.put(R.id.fieldFour, 18);
        viewIndexMap.put(R.id.third_check_box_3, 19);
        viewIndexMap.put(R.id.eighth_text_view, 20);
        viewIndexMap.put(R.id.second_text_view, 21);
        viewIndexMap.put(R.id.second_check_box_6, 22);
        viewIndexMap.put(R.id.linear_layout1, 23);
        viewIndexMap.put(R.id.clone, 24);
        viewIndexMap.put(R.id.thirdButton, 25);
        viewIndexMap.put(R.id.secondButton, 26);
    }

    /**
     * Returns false for every variable id, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With no observed fields, returning false means a field change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
