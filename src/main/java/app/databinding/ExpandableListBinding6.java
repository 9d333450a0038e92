/*
 * Binds a layout built around an ExpandableListView with no data variables. The public constructor
 * maps views into an 8-slot array by id and by tag. The private one passes four of them to
 * ExpandableListBinding5, clears binding tags, stores itself on the root view and schedules a
 * first rebind. From then on, dirtyFlags is the only state, and it is read and written under the
 * object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class ExpandableListBinding6 extends ExpandableListBinding5
{
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags;
    
    static {
        (viewIndexMap = new SparseIntArray()).put(R.id.view_7f090723, 2);
        ExpandableListBinding6.viewIndexMap.put(R.id.view_7f0900a6, 3);
        ExpandableListBinding6.viewIndexMap.put(R.id.view_7f09031e, 4);
        ExpandableListBinding6.viewIndexMap.put(R.id.subtitleView, 5);
        ExpandableListBinding6.viewIndexMap.put(R.id.image_view_6, 6);
        ExpandableListBinding6.viewIndexMap.put(R.id.expandable_list_2, 7);
    }
    
    public ExpandableListBinding6(final DataBindingComponent bindingComponent, final View view) {
        // The array has 8 slots: indexes 2 to 7 come from viewIndexMap, and 0 and 1 come from
        // binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, ExpandableListBinding6.viewIndexMap));
    }
    
    // bindings holds the views found by mapBindings, at the indexes given in viewIndexMap
    private ExpandableListBinding6(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 0 is cast to RelativeLayout and passed along with the list, image and text views in
        // slots 7, 6 and 5.
        super(bindingComponent, view, (ExpandableListView)bindings[7], (RelativeLayout)bindings[0], (ImageView)bindings[6], (TextView)bindings[5]);
        this.dirtyFlags = -1L;
        ((LinearLayout)bindings[1]).setTag(null);
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    protected final void executeBindings() {
        // There is nothing to copy into views, so a rebind only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Marks bit 0 under the lock, then calls requestRebind() outside it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so callers get false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
