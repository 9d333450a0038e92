/*
 * Binds an inflated layout by mapping its views into an 8-slot array and passing six of them to
 * FabMenuListBinding: the action menu, its two buttons, the container, the swipe list and a text
 * view. A one-bit dirty flag is the only state. invalidateAll sets it at the end of construction
 * and requests a rebind, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.SwipeListView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class SwipeFabBinding extends FabMenuListBinding {

    /**
     * Slot 0 has no entry and is placed by binding tag. The seven ids fill slots 1 through 7.
     */
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags = -1;

    // view id -> index in the mapped bindings array
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.view_7f090723, 1);
        viewIdIndex.put(R.id.view_7f0900a6, 2);
        viewIdIndex.put(R.id.swipe_list_2, 3);
        viewIdIndex.put(R.id.footer_text_2, 4);
        viewIdIndex.put(R.id.fab_menu, 5);
        viewIdIndex.put(R.id.primary_fab, 6);
        viewIdIndex.put(R.id.secondary_fab, 7);
    }

    public SwipeFabBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 8 is one above the highest slot, 7, so every index fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    private SwipeFabBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root
                , (FloatingActionMenu) objects[5]
                , (FloatingActionButton) objects[6]
                , (FloatingActionButton) objects[7]
                , (RelativeLayout) objects[0]
                , (SwipeListView) objects[3]
                , (TextView) objects[4]
        );
        // listContainer holds slot 0, the tag-placed view, so this clears the tag left from
        // mapping.
        this.listContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so this layout accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
