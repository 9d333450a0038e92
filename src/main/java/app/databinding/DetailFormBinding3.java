package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class DetailFormBinding3 extends DetailFormBaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Indices start at 3. Slots 0 to 2 have no id here: 0 is the root, 1 becomes headerLayout
        // and 2 formLayout, and all three have their tag cleared below.
        sViewsWithIds.put(2131296330, 3);
        sViewsWithIds.put(2131298085, 4);
        sViewsWithIds.put(2131298341, 5);
        sViewsWithIds.put(2131297364, 6);
        sViewsWithIds.put(2131296944, 7);
        sViewsWithIds.put(2131298260, 8);
        sViewsWithIds.put(2131297333, 9);
        sViewsWithIds.put(2131296480, 10);
        sViewsWithIds.put(2131297370, 11);
        sViewsWithIds.put(2131296934, 12);
        sViewsWithIds.put(2131296937, 13);
        sViewsWithIds.put(2131296935, 14);
        sViewsWithIds.put(2131296959, 15);
        sViewsWithIds.put(2131297034, 16);
        sViewsWithIds.put(2131297628, 17);
        sViewsWithIds.put(2131297616, 18);
        sViewsWithIds.put(2131297619, 19);
        sViewsWithIds.put(2131298238, 20);
        sViewsWithIds.put(2131296939, 21);
        sViewsWithIds.put(2131297340, 22);
        sViewsWithIds.put(2131296459, 23);
        sViewsWithIds.put(2131296484, 24);
        sViewsWithIds.put(2131297792, 25);
        sViewsWithIds.put(2131296530, 26);
        sViewsWithIds.put(2131298151, 27);
        sViewsWithIds.put(2131297298, 28);
        sViewsWithIds.put(2131296964, 29);
        sViewsWithIds.put(2131298109, 30);
        sViewsWithIds.put(2131297824, 31);
        sViewsWithIds.put(2131296814, 32);
        sViewsWithIds.put(2131297319, 33);
        sViewsWithIds.put(2131296460, 34);
        sViewsWithIds.put(2131296454, 35);
        sViewsWithIds.put(2131297774, 36);
    }

    /**
     * Every bit set until invalidateAll() in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public DetailFormBinding3(DataBindingComponent bindingComponent, View root) {
        // 37 slots cover indices 0 to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private DetailFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional against DetailFormBaseBinding's parameter list, for example slot 35 becomes
        // done and slot 36 bottomLayout. Same-typed slots can be swapped without a compile error.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (View) bindings[3], (Button) bindings[35], (Button) bindings[23], (Button) bindings[10], (Button) bindings[24], (TextView) bindings[32], (EditText) bindings[7], (EditText) bindings[12], (EditText) bindings[14], (EditText) bindings[13], (TextView) bindings[15], (EditText) bindings[21], (EditText) bindings[29], (RadioGroup) bindings[16], (LinearLayout) bindings[6], (LinearLayout) bindings[11], (LinearLayout) bindings[9], (RadioButton) bindings[18], (RadioButton) bindings[19], (RadioButton) bindings[17], (RelativeLayout) bindings[2], (RelativeLayout) bindings[25], (RelativeLayout) bindings[36], (RecyclerView) bindings[31], (TextView) bindings[30], (TextView) bindings[20], (TextView) bindings[5], (TextView) bindings[8]);
        this.headerLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.formLayout.setTag(null);
        // associate this binding with its root view
        root.setTag(2131296692, this);
        // Last step, after the fields and tags are in place.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings() returns false until invalidateAll() runs again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings() and invalidateAll() write under.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
