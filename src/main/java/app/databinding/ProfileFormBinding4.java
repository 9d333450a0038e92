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

/**
 * Binds a layout with 41 mapped views. Slot 0 is the root.
 */
public final class ProfileFormBinding4 extends SearchListBinding3 {
    private static final SparseIntArray viewIdToIndex;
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
        // Entries start at slot 3. Slots 0 to 2 have no id entry, are found through binding tags,
        // and have those tags cleared below. Ids must be unique, and every slot must stay below
        // 41.
        sparseIntArray.put(2131296330, 3);
        sparseIntArray.put(2131298087, 4);
        sparseIntArray.put(2131296427, 5);
        sparseIntArray.put(2131296652, 6);
        sparseIntArray.put(2131298444, 7);
        sparseIntArray.put(2131297173, 8);
        sparseIntArray.put(2131297256, 9);
        sparseIntArray.put(2131296661, 10);
        sparseIntArray.put(2131297661, 11);
        sparseIntArray.put(2131297122, 12);
        sparseIntArray.put(2131296812, 13);
        sparseIntArray.put(2131297253, 14);
        sparseIntArray.put(2131296662, 15);
        sparseIntArray.put(2131297391, 16);
        sparseIntArray.put(2131297116, 17);
        sparseIntArray.put(2131296801, 18);
        sparseIntArray.put(2131296802, 19);
        sparseIntArray.put(2131296793, 20);
        sparseIntArray.put(2131296925, 21);
        sparseIntArray.put(2131297594, 22);
        sparseIntArray.put(2131297934, 23);
        sparseIntArray.put(2131297110, 24);
        sparseIntArray.put(2131296798, 25);
        sparseIntArray.put(2131296808, 26);
        sparseIntArray.put(2131296792, 27);
        sparseIntArray.put(2131298519, 28);
        sparseIntArray.put(2131296806, 29);
        sparseIntArray.put(2131296750, 30);
        sparseIntArray.put(2131298460, 31);
        sparseIntArray.put(2131298467, 32);
        sparseIntArray.put(2131297308, 33);
        sparseIntArray.put(2131298156, 34);
        sparseIntArray.put(2131298157, 35);
        sparseIntArray.put(2131298511, 36);
        sparseIntArray.put(2131297642, 37);
        sparseIntArray.put(2131298537, 38);
        sparseIntArray.put(2131297643, 39);
        sparseIntArray.put(2131296445, 40);
    }

    public ProfileFormBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 41 slots, indices 0 to 40. A new entry above needs this count raised.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 41, null, viewIdToIndex));
    }

    private ProfileFormBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The eight EditText
        // arguments in a row can be swapped without a compile error. The cast of slot 3 to View
        // accepts any view type.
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
        // Clears the binding tags on the tag-mapped views after mapping.
        this.headerLayout.setTag(null);
        this.containerLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // registers this binding on its root view
        view.setTag(2131296692, this);
        invalidateAll();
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
