/*
 * Binds an inflated layout. mapBindings fills an 8-slot array, and the image, list, text field and
 * one text view go to SearchListBinding. The RelativeLayout in slot 0 only has its tag cleared.
 * The only state kept is a one-bit dirty flag, set by invalidateAll in the constructor and cleared
 * by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class SearchBinding extends SearchListBinding {

    /**
     * Slot 0 has no entry and is placed by binding tag. The seven ids fill slots 1 through 7, and
     * slot 3, under the subtitleView id, becomes emptyView.
     */
    private static final SparseIntArray viewIdIndex;
    private long dirtyFlags = -1;

    // view id -> index in the mapped bindings array
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.second_view, 1);
        viewIdIndex.put(R.id.ll_check_row, 2);
        viewIdIndex.put(R.id.subtitleView, 3);
        viewIdIndex.put(R.id.fourth_view, 4);
        viewIdIndex.put(R.id.search_field, 5);
        viewIdIndex.put(R.id.image_view_3, 6);
        viewIdIndex.put(R.id.recycler_view_5, 7);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 8 is one above the highest slot, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root
                , (ImageView) objects[6]
                , (RecyclerView) objects[7]
                , (EditText) objects[5]
                , (TextView) objects[3]
        );
        ((RelativeLayout) objects[0]).setTag(null);
        // Attaches this binding to the root view under R.id.dataBinding so the library can find it
        // from there.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
