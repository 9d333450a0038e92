/*
 * Binds an info-row layout. The constructor maps its views into a 12-slot array by id, hands seven
 * of them to InfoRowBaseBinding, and casts the rest to check their types. It then clears two plain
 * tags, registers itself on the root view, and marks bindings pending. With no variables or
 * observed fields, dirtyFlags only goes between 1, set by invalidateAll, and 0, set by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class InfoRowBinding extends InfoRowBaseBinding
{
    /**
     * Slots 2 to 11 come from view ids. Slots 0 and 1 have no entry here and are the
     * RelativeLayout and LinearLayout passed to the base constructor.
     */
    private static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        InfoRowBinding.viewIdIndex.put(R.id.view_7f090723, 2);
        InfoRowBinding.viewIdIndex.put(R.id.view_7f09031e, 3);
        InfoRowBinding.viewIdIndex.put(R.id.subtitleView, 4);
        InfoRowBinding.viewIdIndex.put(R.id.text_view5_2, 5);
        InfoRowBinding.viewIdIndex.put(R.id.tv_detail_value, 6);
        InfoRowBinding.viewIdIndex.put(R.id.text_view7_3, 7);
        InfoRowBinding.viewIdIndex.put(R.id.tv_info_value, 8);
        InfoRowBinding.viewIdIndex.put(R.id.text_view9_4, 9);
        InfoRowBinding.viewIdIndex.put(R.id.tv_extra_value, 10);
        InfoRowBinding.viewIdIndex.put(R.id.text_view11_2, 11);
    }
    private long dirtyFlags;

    public InfoRowBinding(final DataBindingComponent component, final View view) {
        // The size 12 is the highest mapped slot, 11, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, InfoRowBinding.viewIdIndex));
    }

    private InfoRowBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Between this call and the local casts below, each slot from 0 to 11 is read exactly
        // once. The arguments must follow InfoRowBaseBinding's parameter order; swapping two of
        // the five TextViews would still compile but wire the wrong views.
        super(component, view, (LinearLayout)bindings[1], (RelativeLayout)bindings[0], (TextView)bindings[4], (TextView)bindings[7], (TextView)bindings[5], (TextView)bindings[11], (TextView)bindings[9]);
        this.dirtyFlags = -1L;
        // views the base binding does not keep, cast only for their type check
        final LinearLayout llToolbar = (LinearLayout)bindings[3];
        final View divider = (View)bindings[2];
        final TextView tvDetailValue = (TextView)bindings[6];
        final TextView tvExtraValue = (TextView)bindings[10];
        final TextView tvInfoValue = (TextView)bindings[8];
        this.llDetails.setTag(null);
        this.rlRoot.setTag(null);
        // register this binding as the root view's tag
        view.setTag(R.id.dataBinding, this);
        // Overwrites the -1 with 1 and requests a rebind, so a binding is pending from
        // construction on.
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because no variable or field feeds any view.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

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
