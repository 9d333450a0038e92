package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class ProfileListBinding extends ProfileListBaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Only index 0 is missing; bindings[0] is passed to the base as rootLayout and its tag is
        // cleared below.
        sViewsWithIds.put(2131297170, 1);
        sViewsWithIds.put(2131297091, 2);
        sViewsWithIds.put(2131297320, 3);
        sViewsWithIds.put(2131297075, 4);
        sViewsWithIds.put(2131298520, 5);
        sViewsWithIds.put(2131298472, 6);
        sViewsWithIds.put(2131298490, 7);
        sViewsWithIds.put(2131298486, 8);
        sViewsWithIds.put(2131298530, 9);
        sViewsWithIds.put(2131298533, 10);
        sViewsWithIds.put(2131298562, 11);
        sViewsWithIds.put(2131298522, 12);
        sViewsWithIds.put(2131298437, 13);
        sViewsWithIds.put(2131298560, 14);
        sViewsWithIds.put(2131298521, 15);
        sViewsWithIds.put(2131298473, 16);
        sViewsWithIds.put(2131298445, 17);
        sViewsWithIds.put(2131298491, 18);
        sViewsWithIds.put(2131298487, 19);
        sViewsWithIds.put(2131298531, 20);
        sViewsWithIds.put(2131298565, 21);
        sViewsWithIds.put(2131298508, 22);
        sViewsWithIds.put(2131298523, 23);
        sViewsWithIds.put(2131298438, 24);
        sViewsWithIds.put(2131298566, 25);
        sViewsWithIds.put(2131297393, 26);
        sViewsWithIds.put(2131297903, 27);
        sViewsWithIds.put(2131297392, 28);
        sViewsWithIds.put(2131297390, 29);
        sViewsWithIds.put(2131298525, 30);
    }

    /**
     * Same role as mDirtyFlags in the sibling bindings: all bits set, then 1 after invalidateAll() in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    public ProfileListBinding(DataBindingComponent bindingComponent, View root) {
        // 31 slots cover indices 0 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private ProfileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match ProfileListBaseBinding's parameters. Slot 0 is the seventh argument, so
        // slot order and argument order differ.
        super(bindingComponent, root, (ImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[29],
                (TextView) bindings[28],
                (TextView) bindings[26],
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[27],
                (TextView) bindings[24],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (TextView) bindings[19],
                (TextView) bindings[18],
                (TextView) bindings[22],
                (TextView) bindings[15],
                (TextView) bindings[23],
                (TextView) bindings[30],
                (TextView) bindings[20],
                (TextView) bindings[11],
                (TextView) bindings[21],
                (TextView) bindings[25],
                (TextView) bindings[12]);

        // rootLayout is a base-class field and is set only once super returns.
        rootLayout.setTag(null);
        // associate this binding with its root view
        root.setTag(2131296692, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero, including the initial -1, counts as dirty.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
