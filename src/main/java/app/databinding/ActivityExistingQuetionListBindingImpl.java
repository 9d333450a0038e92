/*
 * Binds a layout that declares no variables and only holds view references for the superclass. The
 * constructor finds the views, hands them over, tags the root and requests a first rebind.
 * invalidateAll(), hasPendingBindings() and executeBindings() share the dirty-flag field under the
 * instance lock, and a rebind only clears those flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class ActivityExistingQuetionListBindingImpl extends ExistingQuestionListBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings() fills. Slots 0 and 1 have no
     * entry, so mapBindings() can only fill them through the views' tags, which the constructor
     * then clears.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.view_7f090723, 2);
        VIEW_IDS.put(R.id.view_7f09031e, 3);
        VIEW_IDS.put(R.id.subtitleView, 4);
        VIEW_IDS.put(R.id.image_view5, 5);
        VIEW_IDS.put(R.id.edit_text6_2, 6);
        VIEW_IDS.put(R.id.question_list, 7);
        VIEW_IDS.put(R.id.filter_panel, 8);
        VIEW_IDS.put(R.id.disease_spinner, 9);
        VIEW_IDS.put(R.id.header_text, 10);
        VIEW_IDS.put(R.id.button11_2, 11);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() zeroes the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityExistingQuetionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 12 is one more than the highest slot, 11. A new slot above 11 needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }
    private ActivityExistingQuetionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its parameter expects. If a layout change gives a view
        // another type, this throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
