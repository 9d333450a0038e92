/*
 * Binds a layout with a list and a text view but no data variables. The public constructor runs
 * mapBindings, and the private one hands slots 1, 4 and 3 to LinearListBindingBase, clears binding
 * tags, registers itself on the root and calls invalidateAll(). After that, dirtyFlags is the only
 * state and is guarded by the object lock: invalidateAll() sets it, executeBindings() clears it
 * and hasPendingBindings() reports it.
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

public final class DoctorTokenAppointmentSettingBindingImpl extends LinearListBindingBase
{
    /**
     * Built once per class, this maps each view id to its slot in the mapBindings array. Slots 0
     * and 1 are absent, so those views are found by their binding tags.
     */
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags;
    
    static {
        (viewIndexMap = new SparseIntArray()).put(R.id.view_7f090723, 2);
        DoctorTokenAppointmentSettingBindingImpl.viewIndexMap.put(R.id.subtitleView, 3);
        DoctorTokenAppointmentSettingBindingImpl.viewIndexMap.put(R.id.list_view, 4);
        DoctorTokenAppointmentSettingBindingImpl.viewIndexMap.put(R.id.second_view, 5);
    }
    
    public DoctorTokenAppointmentSettingBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // The array gets 6 slots, one more than the highest index (5) in viewIndexMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, DoctorTokenAppointmentSettingBindingImpl.viewIndexMap));
    }
    
    // bindings holds the views found by mapBindings, at the indexes given in viewIndexMap
    private DoctorTokenAppointmentSettingBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // titleView receives slot 3, which is the view with id subtitleView.
        super(bindingComponent, view, (LinearLayout)bindings[1], (RecyclerView)bindings[4], (TextView)bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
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
        // Rejects every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
