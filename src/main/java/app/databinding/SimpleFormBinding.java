/*
 * Concrete binding that finds 9 view slots in its layout and passes six of them to DetailBinding;
 * the root view itself becomes bottomLayout. It binds no data, so rebinding only resets a dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class SimpleFormBinding extends DetailBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1;

    public SimpleFormBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 9, null, SimpleFormBinding.VIEW_IDS));
    }

    private SimpleFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        // bottomLayout receives slot 0, the root, and rootLayout receives slot 1; for example,
        // VIEW_IDS puts body_layout at 6, so bindings[6] becomes bodyLayout.
        super(component, view, (RelativeLayout) bindings[1], (View) bindings[2], (EditText) bindings[7], (LinearLayout) bindings[6], (Button) bindings[8], (RelativeLayout) bindings[0]);
        // Slots 0 and 1 have no VIEW_IDS entry, so mapBindings fills them from the views' tags;
        // both tags are cleared here once read.
        this.rootLayout.setTag(null);
        this.bottomLayout.setTag(null);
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
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    static {
        // Ids map to slots 2 to 8 only; a wrong number here would move a different view into the
        // matching constructor cast.
        SimpleFormBinding.VIEW_IDS.put(R.id.top_divider, 2);
        SimpleFormBinding.VIEW_IDS.put(R.id.second_view, 3);
        SimpleFormBinding.VIEW_IDS.put(R.id.fourth_view, 4);
        SimpleFormBinding.VIEW_IDS.put(R.id.third_image_view, 5);
        SimpleFormBinding.VIEW_IDS.put(R.id.body_layout, 6);
        SimpleFormBinding.VIEW_IDS.put(R.id.input_field, 7);
        SimpleFormBinding.VIEW_IDS.put(R.id.action_button, 8);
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
