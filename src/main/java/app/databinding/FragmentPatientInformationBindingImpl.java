/*
 * Binds a layout with an image, a list and two text views, and no data variables. The public
 * constructor builds a 7-slot view array with mapBindings. The private one hands four slots to
 * ListPanelBindingBase, clears the root's binding tag, registers the binding on the root view and
 * marks it dirty. From then on, dirtyFlags, under the object lock, records whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class FragmentPatientInformationBindingImpl extends ListPanelBindingBase
{
    private static final SparseIntArray viewIndexMap;
    /**
     * Nonzero while a rebind is pending. It holds -1 only inside the constructor, then 1 until
     * executeBindings() zeroes it.
     */
    private long dirtyFlags;
    
    static {
        (viewIndexMap = new SparseIntArray()).put(R.id.view_7f09031e, 1);
        FragmentPatientInformationBindingImpl.viewIndexMap.put(R.id.subtitleView, 2);
        FragmentPatientInformationBindingImpl.viewIndexMap.put(R.id.subtitle, 3);
        FragmentPatientInformationBindingImpl.viewIndexMap.put(R.id.view_7f090537, 4);
        FragmentPatientInformationBindingImpl.viewIndexMap.put(R.id.imageView, 5);
        FragmentPatientInformationBindingImpl.viewIndexMap.put(R.id.recycler_view_8, 6);
    }
    
    public FragmentPatientInformationBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Only slot 0 is missing from viewIndexMap, so it alone is filled from a binding tag. The
        // count 7 is one past the highest index, 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, FragmentPatientInformationBindingImpl.viewIndexMap));
    }
    
    // bindings holds the views found by mapBindings, at the indexes given in viewIndexMap
    private FragmentPatientInformationBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Argument order crosses the names: titleView gets slot 3 (id subtitle), and subtitleView
        // gets slot 2 (id subtitleView).
        super(bindingComponent, view, (ImageView)bindings[5], (RecyclerView)bindings[6], (TextView)bindings[3], (TextView)bindings[2]);
        // All bits dirty until invalidateAll() narrows them to bit 0.
        this.dirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    /**
     * Returns true from construction until the first executeBindings(), and again after each
     * invalidateAll().
     */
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
