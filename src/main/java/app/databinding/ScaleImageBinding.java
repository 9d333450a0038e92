/*
 * Binds a layout with a ScaleImageView, a spinner, a check box, two buttons, and text and image
 * views, and no data variables. The public constructor maps views into 17 slots. The private one
 * passes nine of them to ScaleBindingBase, clears three binding tags, registers the binding on the
 * root view and calls invalidateAll(). Afterwards, the only state is dirtyFlags, read and written
 * under the object lock.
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
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.ScaleImageView;

public final class ScaleImageBinding extends ScaleBindingBase
{
    /**
     * Ids map to slots 3 to 16, and slots 0, 1 and 2 come from binding tags.
     */
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags;
    
    static {
        (viewIndexMap = new SparseIntArray()).put(R.id.top_divider, 3);
        ScaleImageBinding.viewIndexMap.put(R.id.view_7f090723, 4);
        ScaleImageBinding.viewIndexMap.put(R.id.view_7f0900a6, 5);
        ScaleImageBinding.viewIndexMap.put(R.id.view_7f0903ec, 6);
        ScaleImageBinding.viewIndexMap.put(R.id.view_7f0906fb, 7);
        ScaleImageBinding.viewIndexMap.put(R.id.view_7f0905e6, 8);
        ScaleImageBinding.viewIndexMap.put(R.id.mode_spinner, 9);
        ScaleImageBinding.viewIndexMap.put(R.id.header_text, 10);
        ScaleImageBinding.viewIndexMap.put(R.id.scale_image_view11, 11);
        ScaleImageBinding.viewIndexMap.put(R.id.image_view12, 12);
        ScaleImageBinding.viewIndexMap.put(R.id.view_7f0903d2, 13);
        ScaleImageBinding.viewIndexMap.put(R.id.check_box14, 14);
        ScaleImageBinding.viewIndexMap.put(R.id.button_one, 15);
        ScaleImageBinding.viewIndexMap.put(R.id.action_button_5, 16);
    }
    
    public ScaleImageBinding(final DataBindingComponent bindingComponent, final View view) {
        // The count 17 is one past the highest slot, 16, so every index read below exists.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, ScaleImageBinding.viewIndexMap));
    }
    
    // bindings holds the views found by mapBindings, at the indexes given in viewIndexMap
    private ScaleImageBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slots 1 and 2 are the RelativeLayouts found by tag and are passed first and seventh. The
        // two Buttons are slots 15 and 16, with ids button_one and action_button_5.
        super(bindingComponent, view, (RelativeLayout)bindings[1], (Button)bindings[15], (Button)bindings[16], (ScaleImageView)bindings[11], (TextView)bindings[10], (ImageView)bindings[12], (RelativeLayout)bindings[2], (CheckBox)bindings[14], (Spinner)bindings[9]);
        // All bits dirty until invalidateAll() narrows them to bit 0.
        this.dirtyFlags = -1L;
        this.headerLayout.setTag(null);
        // headerLayout and contentLayout are base fields. Clearing their tags after mapping leaves
        // each view's plain tag free.
        this.contentLayout.setTag(null);
        ((RelativeLayout)bindings[0]).setTag(null);
        // Stored under R.id.dataBinding so DataBindingUtil.getBinding can find this binding from
        // the root.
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
        // Always returns false, because there are no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so nothing here schedules a
        // rebind.
        return false;
    }
}
