/*
 * Binds a drawer layout that includes a nav header layout, and registers the header's binding as a
 * child. The static tables tell mapBindings where the include and three id-listed views sit among
 * seven slots. invalidateAll, hasPendingBindings and executeBindings each handle this binding
 * first and then forward to navHeader.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import com.google.android.material.navigation.NavigationView;

public final class DrawerMainBinding extends BaseDrawerBinding {

    /**
     * Sized 7 to match the slot count. Each slot can list the layouts included directly inside
     * that slot's view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    static {
        // These three arrays run in parallel, one entry per include, so they must keep the same
        // length and order.
        String[] layouts = {"nav_header_navigation"};
        int[] indexes = {4};
        int[] layoutIds = {R.layout.nav_header_navigation};
        // the included header layout sits inside the view at binding index 2
        sIncludes.layouts[2] = layouts;
        // Slot 4 is where mapBindings stores the header's binding, and the constructor later casts
        // it to SummaryBinding.
        sIncludes.indexes[2] = indexes;
        sIncludes.layoutIds[2] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_pane, 3);
        sViewsWithIds.put(R.id.nav_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    private long mDirtyFlags = -1L;

    public DrawerMainBinding(DataBindingComponent bindingComponent, View root) {
        // Passing sIncludes lets mapBindings create the included header's binding. Slots 0 to 2
        // are absent from sViewsWithIds and are found through the tags the layout carries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DrawerMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[3], (DrawerLayout) bindings[1], (SummaryBinding) bindings[4],
                (NavigationView) bindings[5], (RecyclerView) bindings[6]);
        this.layoutDrawer.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Registers navHeader as a contained binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.navHeader);
        // mark the root view as bound to this binding
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks this binding as pending until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // navHeader is used without a null check, so the include must be present or this call
        // throws.
        navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as well, even when this binding's own flags are
        // already clear.
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings. This binding has nothing of its own to set.
        executeBindingsOn(navHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
