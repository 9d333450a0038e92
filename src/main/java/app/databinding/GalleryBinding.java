/*
 * Binds an inflated layout. mapBindings fills a 9-slot array, four of those views go to
 * ListBinding, and the two tag-placed views have their tags cleared. A one-bit dirty flag is the
 * only state. invalidateAll sets it at the end of construction and requests a rebind, and
 * executeBindings clears it without updating views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class GalleryBinding extends ListBinding {

    /**
     * Slots 0 and 1 have no entry here, so mapBindings places them by binding tag. Slot 0 becomes
     * containerLayout.
     */
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags = -1;

    // view id -> index in the mapped bindings array
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.view_7f090723, 2);
        viewIdIndex.put(R.id.view_7f09031e, 3);
        viewIdIndex.put(R.id.subtitleView, 4);
        viewIdIndex.put(R.id.view_7f090537, 5);
        viewIdIndex.put(R.id.image_view_11, 6);
        viewIdIndex.put(R.id.recycler_view_14, 7);
        viewIdIndex.put(R.id.second_view, 8);
    }

    public GalleryBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 9 is one above the highest slot, 8, so slots 0 through 8 all fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }

    private GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root
                , (ImageView) objects[6]
                , (RecyclerView) objects[7]
                , (RelativeLayout) objects[0]
                , (TextView) objects[4]
        );
        ((LinearLayout) objects[1]).setTag(null);
        // containerLayout holds slot 0, so together with the LinearLayout in slot 1, both
        // tag-placed views end up with null tags.
        this.containerLayout.setTag(null);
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
            // The flag is set under the lock, and requestRebind runs after the lock is released.
            dirtyFlags = 0x1L;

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
