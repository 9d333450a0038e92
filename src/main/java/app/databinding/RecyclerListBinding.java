/*
 * Binds a list layout that has no data variables. Five ids are listed at slots 2 to 6, and slots 0
 * and 1 hold a RelativeLayout and a LinearLayout that mapBindings finds through their tags. The
 * constructor passes five views to HeaderListBinding and clears two tags. The binding then only
 * tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class RecyclerListBinding extends HeaderListBinding {

    /**
     * Numbering starts at 2 because slots 0 and 1 are filled from tagged views, not from ids.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_7f090723, 2);
        sViewsWithIds.put(R.id.view_7f09031e, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        // subtitleView and subtitle_view are two distinct ids. They fill slots 4 and 5 and are
        // passed as the two TextViews in that order.
        sViewsWithIds.put(R.id.subtitle_view, 5);
        sViewsWithIds.put(R.id.item_list_3, 6);
    }

    private long mDirtyFlags = -1L;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 covers slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to LinearLayout and slot 0 to RelativeLayout. If the tagged views have
        // other types, this throws ClassCastException.
        super(bindingComponent, root, (LinearLayout) bindings[1], (RelativeLayout) bindings[0],
                (RecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[5]);
        // Clears view tags after mapBindings has already used them to fill the array.
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        // mark the root view as bound to this binding
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero flag, so hasPendingBindings stays true until executeBindings
                // runs.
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
            // With nothing to bind, the rebind is only this reset.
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
        // No fields are observed, so no change triggers a rebind.
        return false;
    }
}
