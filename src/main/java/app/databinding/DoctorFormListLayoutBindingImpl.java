/*
 * Binds a nine-slot list layout to ListPanelBinding. Ids fill slots 2 to 8, and slots 0 and 1 come
 * from binding tags. Slot 0 (a RelativeLayout) and four id-matched views go to the base
 * constructor, while slot 1 (a LinearLayout) is cast only to clear its tag. After the root is
 * claimed, invalidateAll schedules one pass, and executeBindings just clears mDirtyFlags because
 * nothing else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class DoctorFormListLayoutBindingImpl extends ListPanelBinding {

    // view id -> binding index
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view_7f090723, 2);
        sViewsWithIds.put(R.id.view_7f09031e, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.view_7f090537, 5);
        sViewsWithIds.put(R.id.avatar_view, 6);
        sViewsWithIds.put(R.id.message_list, 7);
        sViewsWithIds.put(R.id.second_view, 8);
    }

    public DoctorFormListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DoctorFormListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // inputLayout is a field of ListPanelBinding that the super call above has already set,
        // and its view's binding tag is cleared here as well.
        this.inputLayout.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
