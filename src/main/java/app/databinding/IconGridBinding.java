/*
 * Binds a layout of image views and text views with no data variables. The public constructor maps
 * 25 slots by id and by tag. The private one passes nine of them to ContactUsBinding, clears three
 * binding tags, stores itself on the root view and calls invalidateAll() last. From then on, the
 * binding's only state is dirtyFlags, guarded by the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;

public final class IconGridBinding extends ContactUsBinding
{
    /**
     * Ids map to slots 3 to 24, and slots 0 to 2 are left to binding tags.
     */
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags;
    
    static {
        (viewIndexMap = new SparseIntArray()).put(R.id.top_divider, 3);
        IconGridBinding.viewIndexMap.put(R.id.view_7f0900a6, 4);
        IconGridBinding.viewIndexMap.put(R.id.fourth_view, 5);
        IconGridBinding.viewIndexMap.put(R.id.view_7f0903d4, 6);
        IconGridBinding.viewIndexMap.put(R.id.view_7f0903f3, 7);
        IconGridBinding.viewIndexMap.put(R.id.view_7f090399, 8);
        IconGridBinding.viewIndexMap.put(R.id.btnWebsite, 9);
        IconGridBinding.viewIndexMap.put(R.id.view_7f0903ed, 10);
        IconGridBinding.viewIndexMap.put(R.id.view_7f09038e, 11);
        IconGridBinding.viewIndexMap.put(R.id.btnMail, 12);
        IconGridBinding.viewIndexMap.put(R.id.view_7f0903d5, 13);
        IconGridBinding.viewIndexMap.put(R.id.view_7f090391, 14);
        IconGridBinding.viewIndexMap.put(R.id.view_7f0903de, 15);
        IconGridBinding.viewIndexMap.put(R.id.view_7f09038f, 16);
        IconGridBinding.viewIndexMap.put(R.id.tvFaq, 17);
        IconGridBinding.viewIndexMap.put(R.id.view_7f090390, 18);
        IconGridBinding.viewIndexMap.put(R.id.view_7f0908b9, 19);
        IconGridBinding.viewIndexMap.put(R.id.ivFacebook, 20);
        IconGridBinding.viewIndexMap.put(R.id.ivTwitter, 21);
        IconGridBinding.viewIndexMap.put(R.id.ivLinkdin, 22);
        IconGridBinding.viewIndexMap.put(R.id.ivInstagram, 23);
        IconGridBinding.viewIndexMap.put(R.id.third_image_view, 24);
    }
    
    public IconGridBinding(final DataBindingComponent bindingComponent, final View view) {
        // The array has 25 slots, one past the highest index, 24.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, IconGridBinding.viewIndexMap));
    }
    
    // bindings holds the views found by mapBindings, at the indexes given in viewIndexMap
    private IconGridBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The four AppCompatImageViews come from slots 20, 23, 22 and 21, and the three TextViews
        // from slots 17, 12 and 9. Each argument follows the base signature, not slot order.
        super(bindingComponent, view, (RelativeLayout)bindings[1], (AppCompatImageView)bindings[20], (AppCompatImageView)bindings[23], (AppCompatImageView)bindings[22], (RelativeLayout)bindings[2], (AppCompatImageView)bindings[21], (TextView)bindings[17], (TextView)bindings[12], (TextView)bindings[9]);
        // All bits dirty until invalidateAll() narrows them to bit 0.
        this.dirtyFlags = -1L;
        // headerLayout and tvContactDetails are base fields. Their binding tags, like slot 0's,
        // are cleared once mapping no longer needs them.
        this.headerLayout.setTag(null);
        ((RelativeLayout)bindings[0]).setTag(null);
        this.tvContactDetails.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view find this binding.
        view.setTag(R.id.dataBinding, this);
        // Runs last so requestRebind() sees every field and tag already set.
        this.invalidateAll();
    }
    
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There are no variables to push into views, so executing bindings just marks the
            // binding clean.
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }
}
