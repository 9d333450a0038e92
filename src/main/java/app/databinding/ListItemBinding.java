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

/**
 * Binding with no variables, so executeBindings only clears the dirty flag.
 */
public final class ListItemBinding extends PatientInvoiceHistoryBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1;

    public ListItemBinding(DataBindingComponent component, View view) {
        // Fifteen slots: slot 0 is the root RelativeLayout and VIEW_IDS maps view ids to slots
        // 1-14.
        this(component, view, mapBindings(component, view, 15, null, ListItemBinding.VIEW_IDS));
    }

    private ListItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Ten views go to PatientInvoiceHistoryBinding in the order of its constructor parameters.
        // Each cast must match the layout's view type, or inflation throws ClassCastException.
        super(component, view, (CheckBox) bindings[12], (Button) bindings[13], (ImageView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (Button) bindings[14], (Spinner) bindings[6], (ImageView) bindings[11], (TextView) bindings[10], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root's tag is cleared, then the root keeps this binding under the shared key.
        view.setTag(2131296692, this);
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
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    static {
        // Slot numbers must stay unique and below 15, the size given to mapBindings.
        ListItemBinding.VIEW_IDS.put(2131296426, 1);
        ListItemBinding.VIEW_IDS.put(2131297228, 2);
        ListItemBinding.VIEW_IDS.put(2131298277, 3);
        ListItemBinding.VIEW_IDS.put(2131298086, 4);
        ListItemBinding.VIEW_IDS.put(2131297540, 5);
        ListItemBinding.VIEW_IDS.put(2131297532, 6);
        ListItemBinding.VIEW_IDS.put(2131297108, 7);
        ListItemBinding.VIEW_IDS.put(2131297031, 8);
        ListItemBinding.VIEW_IDS.put(2131297030, 9);
        ListItemBinding.VIEW_IDS.put(2131298074, 10);
        ListItemBinding.VIEW_IDS.put(2131298073, 11);
        ListItemBinding.VIEW_IDS.put(2131296562, 12);
        ListItemBinding.VIEW_IDS.put(2131296634, 13);
        ListItemBinding.VIEW_IDS.put(2131297469, 14);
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
