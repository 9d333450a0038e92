/*
 * Binds a panel layout that has no data variables. Three ids take slots 3 to 5, and slots 0 to 2
 * hold the root and two RelativeLayout panels that mapBindings finds through their tags. The
 * constructor passes four views to BaseRecyclerBinding, clears the tags on the three tagged views,
 * and afterwards only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class RecyclerPanelBinding extends BaseRecyclerBinding {

    /**
     * Numbering starts at 3 because slots 0 to 2 are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 3);
        sViewsWithIds.put(R.id.section_divider, 4);
        sViewsWithIds.put(R.id.item_list_6, 5);
    }

    private long mDirtyFlags = -1L;

    public RecyclerPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes topPanel and slot 2 becomes bottomPanel. divider is bindings[3] because
        // R.id.top_divider was put at 3, and itemList is bindings[5] from R.id.item_list_6.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (View) bindings[3],
                (RelativeLayout) bindings[2], (RecyclerView) bindings[5]);
        // Clears the tags of all three tagged views, the two panels and the root, once mapBindings
        // no longer needs them.
        this.topPanel.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.bottomPanel.setTag(null);
        // mark the root view as bound to this binding
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A nonzero flag marks the binding pending until executeBindings clears it.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
