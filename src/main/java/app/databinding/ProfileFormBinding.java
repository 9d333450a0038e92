/*
 * Binds an inflated form layout whose superclass takes no view arguments. mapBindings fills a
 * 26-slot array, and only slot 0 is read, as a ScrollView whose tag is cleared. The only state
 * kept is a one-bit dirty flag, set by invalidateAll during construction and cleared by
 * executeBindings. No view is ever updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class ProfileFormBinding extends EditFormBinding {

    /**
     * The 25 ids fill slots 1 through 25. Slot 0 has no entry and is placed by binding tag
     * instead.
     */
    private static final SparseIntArray viewIdIndex;
    /**
     * Holds -1 only until invalidateAll in the constructor sets it to 1. A nonzero value means a
     * rebind is pending.
     */
    private long dirtyFlags = -1;

    // view id -> index in the mapped bindings array
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.relative_layout4, 1);
        viewIdIndex.put(R.id.twelfth_text_view, 2);
        viewIdIndex.put(R.id.footer_title, 3);
        viewIdIndex.put(R.id.view_7f09045f, 4);
        viewIdIndex.put(R.id.view_7f09044c, 5);
        viewIdIndex.put(R.id.view_7f0907e9, 6);
        viewIdIndex.put(R.id.view_7f090249, 7);
        viewIdIndex.put(R.id.view_7f090860, 8);
        viewIdIndex.put(R.id.view_7f09026b, 9);
        viewIdIndex.put(R.id.view_7f090861, 10);
        viewIdIndex.put(R.id.view_7f09026c, 11);
        viewIdIndex.put(R.id.view_7f090862, 12);
        viewIdIndex.put(R.id.view_7f09026d, 13);
        viewIdIndex.put(R.id.view_7f090863, 14);
        viewIdIndex.put(R.id.view_7f09026e, 15);
        viewIdIndex.put(R.id.view_7f090864, 16);
        viewIdIndex.put(R.id.view_7f09026f, 17);
        viewIdIndex.put(R.id.view_7f090443, 18);
        viewIdIndex.put(R.id.view_7f090251, 19);
        viewIdIndex.put(R.id.view_7f09024c, 20);
        viewIdIndex.put(R.id.view_7f09024d, 21);
        viewIdIndex.put(R.id.view_7f09024e, 22);
        viewIdIndex.put(R.id.view_7f09024f, 23);
        viewIdIndex.put(R.id.view_7f090250, 24);
        viewIdIndex.put(R.id.search_button, 25);
    }

    public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 26 is one above the highest slot, 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIdIndex));
    }

    private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The superclass receives only the component and the root. The slot-0 cast that follows
        // throws ClassCastException if that view is not a ScrollView.
        super(bindingComponent, root);
        ((ScrollView) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last so the dirty flag is set only after every field is assigned.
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
