package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;

/**
 * Views-only binding for the detail form. It fills 62 slots, but only the 38 that BaseFormBinding
 * declares are kept as fields.
 */
public final class DetailFormBinding2 extends BaseFormBinding {

    /**
     * Keys are looked up as view ids, and values are slots 1 to 61. Slot 0, the root, is located
     * by tag instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298085, 1);
        sViewsWithIds.put(2131296423, 2);
        sViewsWithIds.put(2131297875, 3);
        sViewsWithIds.put(2131297717, 4);
        sViewsWithIds.put(2131297940, 5);
        sViewsWithIds.put(2131297133, 6);
        sViewsWithIds.put(2131297718, 7);
        sViewsWithIds.put(2131297943, 8);
        sViewsWithIds.put(2131297140, 9);
        sViewsWithIds.put(2131298293, 10);
        sViewsWithIds.put(2131296623, 11);
        sViewsWithIds.put(2131297699, 12);
        sViewsWithIds.put(2131297128, 13);
        sViewsWithIds.put(2131298051, 14);
        sViewsWithIds.put(2131297683, 15);
        sViewsWithIds.put(2131297126, 16);
        sViewsWithIds.put(2131298049, 17);
        sViewsWithIds.put(2131297703, 18);
        sViewsWithIds.put(2131297130, 19);
        sViewsWithIds.put(2131298053, 20);
        sViewsWithIds.put(2131297705, 21);
        sViewsWithIds.put(2131297131, 22);
        sViewsWithIds.put(2131298054, 23);
        sViewsWithIds.put(2131297700, 24);
        sViewsWithIds.put(2131297129, 25);
        sViewsWithIds.put(2131298052, 26);
        sViewsWithIds.put(2131297674, 27);
        sViewsWithIds.put(2131297125, 28);
        sViewsWithIds.put(2131298046, 29);
        sViewsWithIds.put(2131297689, 30);
        sViewsWithIds.put(2131297127, 31);
        sViewsWithIds.put(2131298050, 32);
        sViewsWithIds.put(2131298373, 33);
        sViewsWithIds.put(2131297372, 34);
        sViewsWithIds.put(2131297713, 35);
        sViewsWithIds.put(2131296821, 36);
        sViewsWithIds.put(2131297137, 37);
        sViewsWithIds.put(2131297731, 38);
        sViewsWithIds.put(2131296836, 39);
        sViewsWithIds.put(2131297141, 40);
        sViewsWithIds.put(2131298375, 41);
        sViewsWithIds.put(2131297373, 42);
        sViewsWithIds.put(2131297714, 43);
        sViewsWithIds.put(2131296822, 44);
        sViewsWithIds.put(2131297138, 45);
        sViewsWithIds.put(2131297732, 46);
        sViewsWithIds.put(2131296837, 47);
        sViewsWithIds.put(2131297142, 48);
        sViewsWithIds.put(2131298333, 49);
        sViewsWithIds.put(2131297716, 50);
        sViewsWithIds.put(2131297944, 51);
        sViewsWithIds.put(2131297139, 52);
        sViewsWithIds.put(2131298336, 53);
        sViewsWithIds.put(2131296863, 54);
        sViewsWithIds.put(2131296834, 55);
        sViewsWithIds.put(2131298115, 56);
        sViewsWithIds.put(2131296389, 57);
        sViewsWithIds.put(2131297359, 58);
        sViewsWithIds.put(2131296464, 59);
        sViewsWithIds.put(2131296468, 60);
        sViewsWithIds.put(2131296451, 61);
    }

    private long mDirtyFlags = -1L;

    public DetailFormBinding2(DataBindingComponent bindingComponent, View root) {
        // 62 must stay one above the highest slot (61). A larger slot in sViewsWithIds would fall
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62, null, sViewsWithIds));
    }

    private DetailFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseFormBinding's parameter order, not slot order. For example,
        // footerText takes slot 57 and the three buttons take 61, 59 and 60. Since most neighbours
        // are TextViews, a misplaced slot still compiles and binds the wrong view.
        super(bindingComponent, root, (TextView) bindings[57], (Button) bindings[61], (Button) bindings[59],
                (Button) bindings[60], (TextView) bindings[36], (TextView) bindings[44], (EditText) bindings[54],
                (EditText) bindings[55], (TextView) bindings[39], (TextView) bindings[47], (TextView) bindings[28],
                (TextView) bindings[16], (TextView) bindings[31], (TextView) bindings[13], (TextView) bindings[25],
                (TextView) bindings[19], (TextView) bindings[22], (TextView) bindings[6], (TextView) bindings[37],
                (TextView) bindings[52], (TextView) bindings[9], (TextView) bindings[40],
                (RelativeLayout) bindings[35], (RelativeLayout) bindings[43], (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[38], (RelativeLayout) bindings[46], (ScrollView) bindings[3],
                (CustomSpinnerSelection) bindings[5], (CustomSpinnerSelection) bindings[8],
                (CustomSpinnerSelection) bindings[51], (TextView) bindings[29], (TextView) bindings[17],
                (TextView) bindings[32], (TextView) bindings[14], (TextView) bindings[26], (TextView) bindings[20],
                (TextView) bindings[23]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // mark the root view as bound to this binding
        root.setTag(2131296692, this);
        // Called after all fields are set, so the scheduled rebind never sees an unassigned view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the initial all-ones state.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // No variables are bound, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
