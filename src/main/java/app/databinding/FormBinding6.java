package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds a search form into 45 slots. Slots 0 to 2 have no entry in VIEW_IDS. Slot 1 goes to the
 * base class, and slots 0 and 2 only have their tags cleared.
 */
public final class FormBinding6 extends SearchFormBindingBase {

    /**
     * Maps view id to slot. Slots run from 3 to 44, so the size of 45 passed to mapBindings is the
     * highest slot plus one. A new view needs a new slot and a larger size.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131296330, 3);
        VIEW_IDS.put(2131298087, 4);
        VIEW_IDS.put(2131296427, 5);
        VIEW_IDS.put(2131296652, 6);
        VIEW_IDS.put(2131298444, 7);
        VIEW_IDS.put(2131297173, 8);
        VIEW_IDS.put(2131297256, 9);
        VIEW_IDS.put(2131296661, 10);
        VIEW_IDS.put(2131297661, 11);
        VIEW_IDS.put(2131297115, 12);
        VIEW_IDS.put(2131296812, 13);
        VIEW_IDS.put(2131297253, 14);
        VIEW_IDS.put(2131296662, 15);
        VIEW_IDS.put(2131297391, 16);
        VIEW_IDS.put(2131297116, 17);
        VIEW_IDS.put(2131296801, 18);
        VIEW_IDS.put(2131296802, 19);
        VIEW_IDS.put(2131296793, 20);
        VIEW_IDS.put(2131296925, 21);
        VIEW_IDS.put(2131297594, 22);
        VIEW_IDS.put(2131297934, 23);
        VIEW_IDS.put(2131297110, 24);
        VIEW_IDS.put(2131296798, 25);
        VIEW_IDS.put(2131296808, 26);
        VIEW_IDS.put(2131296792, 27);
        VIEW_IDS.put(2131296368, 28);
        VIEW_IDS.put(2131296785, 29);
        VIEW_IDS.put(2131298519, 30);
        VIEW_IDS.put(2131296806, 31);
        VIEW_IDS.put(2131297241, 32);
        VIEW_IDS.put(2131296750, 33);
        VIEW_IDS.put(2131298460, 34);
        VIEW_IDS.put(2131297107, 35);
        VIEW_IDS.put(2131296658, 36);
        VIEW_IDS.put(2131297035, 37);
        VIEW_IDS.put(2131297114, 38);
        VIEW_IDS.put(2131297308, 39);
        VIEW_IDS.put(2131298156, 40);
        VIEW_IDS.put(2131298157, 41);
        VIEW_IDS.put(2131298513, 42);
        VIEW_IDS.put(2131297642, 43);
        VIEW_IDS.put(2131296445, 44);
    }
    /**
     * -1 sets every flag bit, so hasPendingBindings() stays true until executeBindings() clears the flags to zero.
     */
    private long mDirtyFlags = -1L;

    public FormBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, VIEW_IDS));
    }
    private FormBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go to the base class by position, not by slot order. Slot 44 comes third. Many
        // arguments share a type, so a reordering can still compile and bind the wrong view.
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
        // Clears the tags mapBindings read to locate these views.
        this.firstRelativeLayout.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.RelativeLayout) bindings[2]).setTag(null);
        // Stores this binding on the root view under the same key that every binding here uses.
        root.setTag(2131296692, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
