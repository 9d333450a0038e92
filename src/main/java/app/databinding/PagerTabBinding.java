/*
 * Binds the tab-and-pager layout to PagerTabBaseBinding's four fields. mapBindings fills an 8-slot
 * array, with slots 0 to 2 coming from view tags and slots 3 to 7 from sViewsWithIds. The
 * constructor then passes slots 1, 7, 2 and 6 to the base class, clears the tags it found and
 * registers itself on the root. Binding state is a single dirty flag that invalidateAll() sets and
 * executeBindings() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public final class PagerTabBinding extends PagerTabBaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.top_divider, 3);
        sViewsWithIds.put(R.id.section_divider, 4);
        sViewsWithIds.put(R.id.header_divider, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }

    /**
     * All bits set until invalidateAll() in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public PagerTabBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the largest slot, 7 (R.id.pager).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PagerTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (R.id.pager) must be a CustomViewPager and slot 6 (R.id.tabs) a TabLayout, or the
        // cast throws.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (CustomViewPager) bindings[7], (RelativeLayout) bindings[2], (TabLayout) bindings[6]);
        this.panel.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
        // associate this binding with its root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is bound; the pass only clears the flag.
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
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
