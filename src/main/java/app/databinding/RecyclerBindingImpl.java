/*
 * Binds a concrete layout to BaseCardBinding. mapBindings fills an eight-slot array from the root;
 * the private constructor hands an ImageView, a RecyclerView and a TextView to the parent and
 * keeps four other slots as checked locals. It clears the tag on the RelativeLayout in slot 0 and
 * registers itself on the root. The binding has no variables or observable fields, so dirtyFlags
 * alone records whether a rebind pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class RecyclerBindingImpl extends BaseCardBinding {

    /**
     * Ids fill slots 1 to 7. Slot 0, the RelativeLayout, is placed by mapBindings from its tag
     * instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.second_view, 1);
        sViewsWithIds.put(R.id.ll_check_row, 2);
        sViewsWithIds.put(R.id.subtitleView, 3);
        sViewsWithIds.put(R.id.back_icon, 4);
        sViewsWithIds.put(R.id.fourth_view, 5);
        sViewsWithIds.put(R.id.edit_text_4, 6);
        sViewsWithIds.put(R.id.recycler_view_12, 7);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the highest slot, 7, plus 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // back_icon (4) becomes the ImageView, recycler_view_12 (7) the RecyclerView and
        // subtitleView (3) the TextView, in the parent's parameter order.
        super(bindingComponent, root, (android.widget.ImageView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[3]);
        // Views without a field of their own; the casts still check their types
        android.view.View firstView = (android.view.View) bindings[1];
        android.widget.EditText editText = (android.widget.EditText) bindings[6];
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[2];
        android.view.View secondView = (android.view.View) bindings[5];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // This is the last step, so a rebind is requested only once the binding is fully built.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole pass; no view is updated.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for -1 from construction and for 1 from invalidateAll().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags with 1 and calls requestRebind() once the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change.
        return false;
    }
}
