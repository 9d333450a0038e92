package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;
import apps.driefcasefordoctors.com.customviews.IconView;
import apps.driefcasefordoctors.com.customviews.calendar_material.MaterialCalendarView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds a layout with 61 mapped views. The base class keeps the views passed to its constructor,
 * and this class tracks only a dirty flag.
 */
public final class ScheduleFormBinding extends CalendarPickerBinding2 {
    /**
     * Maps each view id to its slot in the bindings array. Ids must be unique, because a second
     * put for the same id replaces the first. Every slot must stay below the array size of 61
     * passed to mapBindings. Slot 0 has no entry: the root is located through its binding tag.
     */
    private static final SparseIntArray viewIdToIndex;
    /**
     * Guarded by this object's monitor in every accessor. Nonzero means the binding still has
     * pending work.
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
        sparseIntArray.put(2131296423, 1);
        sparseIntArray.put(2131297388, 2);
        sparseIntArray.put(2131298069, 3);
        sparseIntArray.put(2131298277, 4);
        sparseIntArray.put(2131298086, 5);
        sparseIntArray.put(2131297875, 6);
        sparseIntArray.put(2131297717, 7);
        sparseIntArray.put(2131297940, 8);
        sparseIntArray.put(2131297133, 9);
        sparseIntArray.put(2131297718, 10);
        sparseIntArray.put(2131297943, 11);
        sparseIntArray.put(2131297140, 12);
        sparseIntArray.put(2131297286, 13);
        sparseIntArray.put(2131297634, 14);
        sparseIntArray.put(2131296593, 15);
        sparseIntArray.put(2131296576, 16);
        sparseIntArray.put(2131298293, 17);
        sparseIntArray.put(2131296623, 18);
        sparseIntArray.put(2131297699, 19);
        sparseIntArray.put(2131297128, 20);
        sparseIntArray.put(2131298051, 21);
        sparseIntArray.put(2131297683, 22);
        sparseIntArray.put(2131297126, 23);
        sparseIntArray.put(2131298049, 24);
        sparseIntArray.put(2131297703, 25);
        sparseIntArray.put(2131297130, 26);
        sparseIntArray.put(2131298053, 27);
        sparseIntArray.put(2131297705, 28);
        sparseIntArray.put(2131297131, 29);
        sparseIntArray.put(2131298054, 30);
        sparseIntArray.put(2131297700, 31);
        sparseIntArray.put(2131297129, 32);
        sparseIntArray.put(2131298052, 33);
        sparseIntArray.put(2131297674, 34);
        sparseIntArray.put(2131297125, 35);
        sparseIntArray.put(2131298046, 36);
        sparseIntArray.put(2131297689, 37);
        sparseIntArray.put(2131297127, 38);
        sparseIntArray.put(2131298050, 39);
        sparseIntArray.put(2131297372, 40);
        sparseIntArray.put(2131297713, 41);
        sparseIntArray.put(2131296821, 42);
        sparseIntArray.put(2131297137, 43);
        sparseIntArray.put(2131297731, 44);
        sparseIntArray.put(2131296836, 45);
        sparseIntArray.put(2131297141, 46);
        sparseIntArray.put(2131297900, 47);
        sparseIntArray.put(2131296517, 48);
        sparseIntArray.put(2131297554, 49);
        sparseIntArray.put(2131296515, 50);
        sparseIntArray.put(2131297452, 51);
        sparseIntArray.put(2131297897, 52);
        sparseIntArray.put(2131298047, 53);
        sparseIntArray.put(2131297462, 54);
        sparseIntArray.put(2131298374, 55);
        sparseIntArray.put(2131296832, 56);
        sparseIntArray.put(2131297432, 57);
        sparseIntArray.put(2131298130, 58);
        sparseIntArray.put(2131296634, 59);
        sparseIntArray.put(2131297855, 60);
    }

    public ScheduleFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 61 is the bindings array length, one slot for each index from 0 to 60. A new view needs
        // this count raised and its id added to the map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 61, null, viewIdToIndex));
    }

    private ScheduleFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are handed over by position in the base constructor's order. Many arguments share
        // a type, so swapping two TextView slots still compiles and binds the wrong view. A view
        // of the wrong class fails here with ClassCastException.
        super(bindingComponent, view, (MaterialCalendarView) bindings[50], (RelativeLayout) bindings[48],
                (RadioButton) bindings[16], (RadioButton) bindings[15], (LinearLayout) bindings[18],
                (Button) bindings[59], (TextView) bindings[42], (EditText) bindings[56], (TextView) bindings[45],
                (TextView) bindings[35], (TextView) bindings[23], (TextView) bindings[38], (TextView) bindings[20],
                (TextView) bindings[32], (TextView) bindings[26], (TextView) bindings[29], (TextView) bindings[9],
                (TextView) bindings[43], (TextView) bindings[12], (TextView) bindings[46],
                (LinearLayout) bindings[40], (RelativeLayout) bindings[2], (IconView) bindings[51],
                (NumberPicker) bindings[54], (IconView) bindings[49], (RadioGroup) bindings[14],
                (Button) bindings[60], (TextView) bindings[47], (CustomSpinnerSelection) bindings[8],
                (CustomSpinnerSelection) bindings[11], (TextView) bindings[36], (TextView) bindings[24],
                (TextView) bindings[39], (TextView) bindings[21], (TextView) bindings[33], (TextView) bindings[27],
                (TextView) bindings[30], (TextView) bindings[4], (TextView) bindings[17], (TextView) bindings[58], (TextView) bindings[52]);
        // Sets every bit dirty. invalidateAll() below replaces the value with 1, which hasPendingBindings() still reports as
        // dirty.
        this.mDirt_flg = -1L;
        // views not kept by the base class are only type-checked
        View view2 = (View) bindings[1];
        LinearLayout linearLayout = (LinearLayout) bindings[13];
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[57];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[34];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[22];
        RelativeLayout relativeLayout3 = (RelativeLayout) bindings[37];
        RelativeLayout relativeLayout4 = (RelativeLayout) bindings[19];
        RelativeLayout relativeLayout5 = (RelativeLayout) bindings[31];
        RelativeLayout relativeLayout6 = (RelativeLayout) bindings[25];
        RelativeLayout relativeLayout7 = (RelativeLayout) bindings[28];
        RelativeLayout relativeLayout8 = (RelativeLayout) bindings[41];
        RelativeLayout relativeLayout9 = (RelativeLayout) bindings[7];
        RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
        RelativeLayout relativeLayout11 = (RelativeLayout) bindings[44];
        ScrollView scrollView = (ScrollView) bindings[6];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[53];
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        View view3 = (View) bindings[5];
        TextView textView2 = (TextView) bindings[55];
        ((RelativeLayout) bindings[0]).setTag(null);
        // registers this binding on its root view
        view.setTag(2131296692, this);
        // Runs last, once every view is cast, tags are cleared and the binding is registered on
        // the root.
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
