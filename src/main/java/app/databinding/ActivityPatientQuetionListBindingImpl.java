/*
 * Binds a layout with a LinearLayout root and seven views found by id, and hands four of them to
 * ImageListBinding; it has no variables and no observed fields. The public constructor has
 * mapBindings fill an eight-slot array. The private constructor then casts the slots, clears the
 * root's tag and registers itself on the view. A long dirty flag, guarded by the binding's own
 * lock, goes to 1 in invalidateAll and back to 0 in executeBindings, which sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class ActivityPatientQuetionListBindingImpl extends ImageListBinding {
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags = -1L;

    public ActivityPatientQuetionListBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // Eight slots: index 0 is the root, found by its tag, and indices 1 to 7 come from
        // viewIndexMap, so the count is the highest mapped index plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIndexMap));
    }
    private ActivityPatientQuetionListBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Passes, in the order ImageListBinding declares, the images at 5 and 6 (first_image_2,
        // second_image_3), the list at 7 (list_view_8) and the text at 4 (subtitleView).
        super(component, view, (ImageView) bindings[5], (ImageView) bindings[6], (ListView) bindings[7],
                (TextView) bindings[4]);
        ImageView imageLeft = (ImageView) bindings[5];
        View footerDivider = (View) bindings[2];
        LinearLayout contentLayout = (LinearLayout) bindings[3];
        ImageView imageRight = (ImageView) bindings[6];
        ListView listView = (ListView) bindings[7];
        View headerDivider = (View) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.view_7f090723, 1);
        viewIndexMap.put(R.id.view_7f0900a6, 2);
        viewIndexMap.put(R.id.view_7f09031e, 3);
        viewIndexMap.put(R.id.subtitleView, 4);
        viewIndexMap.put(R.id.first_image_2, 5);
        viewIndexMap.put(R.id.second_image_3, 6);
        viewIndexMap.put(R.id.list_view_8, 7);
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
