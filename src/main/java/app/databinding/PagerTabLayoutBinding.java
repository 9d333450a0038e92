/*
 * Binds a layout with tabs, a pager and a footer to the fields of MainTabsBinding. mapBindings
 * fills a 9-slot array, with slots 3 to 8 located by id. Slots 1, 8, 2, 6 and 7 are passed to the
 * base constructor. The dirty flag follows the same set, clear and read cycle under the instance
 * lock as the other bindings here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public final class PagerTabLayoutBinding extends MainTabsBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.top_divider, 3);
        sViewsWithIds.put(R.id.section_divider, 4);
        sViewsWithIds.put(R.id.header_divider, 5);
        sViewsWithIds.put(R.id.footer, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.pager, 8);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll() narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public PagerTabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is one more than the largest mapped slot, 8 (R.id.pager).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PagerTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The footer (slot 6, R.id.footer) goes in as a RelativeLayout, between slot 2 and the
        // TabLayout in slot 7.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (CustomViewPager) bindings[8], (RelativeLayout) bindings[2], (RelativeLayout) bindings[6], (TabLayout) bindings[7]);
        // this.root is a field inherited from MainTabsBinding; the bare root two lines below is
        // the constructor parameter, which shadows that field inside this constructor.
        this.root.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.header.setTag(null);
        // associate this binding with its root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
