/*
 * Concrete binding for a layout whose root RelativeLayout includes one other layout, bound as the
 * BaseSearchBinding content. It has no variables or observed fields, so its work is bookkeeping:
 * invalidation, pending checks and execution each handle this binding's own dirty flags and then
 * forward to the included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class InvestigationDynamicBinding extends ContentBinding {
    /**
     * Describes includes for 2 binding slots; the static block gives slot 0, the root, its one
     * include at slot 1.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(2);
    private long dirtyFlags = -1;

    public InvestigationDynamicBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, InvestigationDynamicBinding.includes, null));
    }

    private InvestigationDynamicBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (BaseSearchBinding) bindings[1]);
        // Marks content as contained in this binding, so its rebind requests go through this
        // parent.
        this.setContainedBinding(this.content);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Flags are cleared first under the lock; the included binding then runs its own pending
        // bindings.
        executeBindingsOn(this.content);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        // Even with clean own flags, a change pending in the included binding still counts.
        return (this.content.hasPendingBindings());
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.content.invalidateAll();
        super.requestRebind();
    }

    static {
        InvestigationDynamicBinding.includes.layoutIds[0] = new int[]{R.layout.content_fragment_investigation_dyanmic_new};
        InvestigationDynamicBinding.includes.indexes[0] = new int[]{1};
        InvestigationDynamicBinding.includes.layouts[0] = new String[]{"content_fragment_investigation_dyanmic_new"};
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
