/*
 * Binds a layout with a LinearLayout root, one ImageView and four TextViews to SummaryBinding.
 * mapBindings fills 6 slots: slots 1 to 5 by id and the root at slot 0 by tag. The views are then
 * passed on, the root is tagged with this binding, and invalidateAll() marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class ImageTextBinding extends SummaryBinding {

    private static final SparseIntArray viewIndexes;
    private long dirtyFlags = -1L;

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.icon_2, 1);
        ImageTextBinding.viewIndexes.put(R.id.value_text, 2);
        ImageTextBinding.viewIndexes.put(R.id.extra_text, 3);
        ImageTextBinding.viewIndexes.put(R.id.label_text_2, 4);
        ImageTextBinding.viewIndexes.put(R.id.note_text, 5);
    }

    public ImageTextBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, ImageTextBinding.viewIndexes));
    }
    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: value_text at slot 2 is passed last, after
        // note_text at slot 5 and extra_text at slot 3.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Only resets dirtyFlags. No variable is ever accepted, so there is nothing to write to the
     * views.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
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
