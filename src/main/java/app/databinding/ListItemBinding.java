/*
 * Concrete binding for a layout rooted in a RelativeLayout: it finds 15 view slots through
 * VIEW_IDS and passes ten of them, cast, to PatientInvoiceHistoryBinding's constructor. Nothing is
 * bound from data, so its rebind cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class ListItemBinding extends PatientInvoiceHistoryBinding {
    /**
     * Id-to-slot map shared by all instances and filled once in the static block; slots 1 to 14
     * are listed, slot 0 being the root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1;

    public ListItemBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 15, null, ListItemBinding.VIEW_IDS));
    }

    private ListItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots go to the superclass by position, not by slot order: slot 12 (id check_box12) as a
        // CheckBox comes first, then slot 13 as a Button, and slot 3 (id subtitleView) as a
        // TextView comes last.
        super(component, view, (CheckBox) bindings[12], (Button) bindings[13], (ImageView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (Button) bindings[14], (Spinner) bindings[6], (ImageView) bindings[11], (TextView) bindings[10], (TextView) bindings[3]);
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
            // True from construction until executeBindings clears the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    static {
        ListItemBinding.VIEW_IDS.put(R.id.second_view, 1);
        ListItemBinding.VIEW_IDS.put(R.id.ll_check_row, 2);
        ListItemBinding.VIEW_IDS.put(R.id.subtitleView, 3);
        ListItemBinding.VIEW_IDS.put(R.id.fourth_view, 4);
        ListItemBinding.VIEW_IDS.put(R.id.view_7f090504, 5);
        ListItemBinding.VIEW_IDS.put(R.id.spinner6, 6);
        ListItemBinding.VIEW_IDS.put(R.id.header_text, 7);
        ListItemBinding.VIEW_IDS.put(R.id.text_view8_2, 8);
        ListItemBinding.VIEW_IDS.put(R.id.image_view9, 9);
        ListItemBinding.VIEW_IDS.put(R.id.text_view10_2, 10);
        ListItemBinding.VIEW_IDS.put(R.id.image_view11, 11);
        ListItemBinding.VIEW_IDS.put(R.id.check_box12, 12);
        ListItemBinding.VIEW_IDS.put(R.id.button_2, 13);
        ListItemBinding.VIEW_IDS.put(R.id.close_button, 14);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, as the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
