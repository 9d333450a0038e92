/*
 * Binds a layout that has no data variables. It collects the root and eight id-listed views into a
 * bindings array and passes six of them to ButtonListBinding. After that it only tracks whether a
 * rebind is pending: the constructor ends with invalidateAll, and executeBindings just clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class ActionListBinding extends ButtonListBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because it holds
     * the root view, which the constructor casts to RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_7f09041a, 1);
        sViewsWithIds.put(R.id.logo_view, 2);
        sViewsWithIds.put(R.id.view_7f0905ef, 3);
        sViewsWithIds.put(R.id.title_view_2, 4);
        sViewsWithIds.put(R.id.item_list_5, 5);
        sViewsWithIds.put(R.id.ll_buttons, 6);
        sViewsWithIds.put(R.id.delete_button, 7);
        sViewsWithIds.put(R.id.button8, 8);
    }

    /**
     * -1L sets every bit, so hasPendingBindings reports true from construction on. invalidateAll
     * sets it to 1L and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActionListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by slot. For example, R.id.delete_button is put at 7, so bindings[7]
        // becomes the first Button. A view of another type at a slot throws ClassCastException
        // here.
        super(bindingComponent, root, (Button) bindings[7], (Button) bindings[8], (ImageView) bindings[2],
                (RelativeLayout) bindings[0], (RecyclerView) bindings[5], (TextView) bindings[4]);
        this.toolbarLayout.setTag(null);
        // mark the root view as bound to this binding
        root.setTag(R.id.dataBinding, this);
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
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use for their
            // writes.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }
}
