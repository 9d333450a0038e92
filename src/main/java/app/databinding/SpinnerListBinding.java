/*
 * Concrete binding for a layout rooted in a RelativeLayout: it finds 9 view slots through VIEW_IDS
 * and passes five, cast, to PickerBinding's constructor. It binds no data, so its rebind cycle
 * just sets and clears a dirty flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class SpinnerListBinding extends PickerBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1;

    public SpinnerListBinding(DataBindingComponent component, View view) {
        // 9 slots: the root at 0 and the eight ids in VIEW_IDS at 1 to 8; no includes.
        this(component, view, mapBindings(component, view, 9, null, SpinnerListBinding.VIEW_IDS));
    }

    private SpinnerListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // For example, VIEW_IDS puts item_list_4 at slot 8, so bindings[8] is cast to RecyclerView
        // and passed third; slot 4 (back_icon) goes first as an ImageView.
        super(component, view, (ImageView) bindings[4], (TextView) bindings[7], (RecyclerView) bindings[8], (Spinner) bindings[6], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; the requested rebind later clears it.
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    static {
        SpinnerListBinding.VIEW_IDS.put(R.id.second_view, 1);
        SpinnerListBinding.VIEW_IDS.put(R.id.ll_check_row, 2);
        SpinnerListBinding.VIEW_IDS.put(R.id.subtitleView, 3);
        SpinnerListBinding.VIEW_IDS.put(R.id.back_icon, 4);
        SpinnerListBinding.VIEW_IDS.put(R.id.fourth_view, 5);
        SpinnerListBinding.VIEW_IDS.put(R.id.sort_spinner_2, 6);
        SpinnerListBinding.VIEW_IDS.put(R.id.header_text, 7);
        SpinnerListBinding.VIEW_IDS.put(R.id.item_list_4, 8);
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
