/*
 * Binds a layout with two AutoCompleteTextViews, a spinner, a check box, two buttons, a list and
 * text views, and no data variables. The public constructor maps 16 slots with mapBindings. The
 * private one casts eleven of them for DropdownBinding, clears the root's binding tag, registers
 * the binding on the root view and marks it dirty. From then on, dirtyFlags, under the object
 * lock, tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class SearchPanelBinding extends DropdownBinding
{
    /**
     * Ids fill slots 1 to 15, and slot 0 alone comes from a binding tag. That is why only
     * bindings[0] has its tag cleared.
     */
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags;
    
    static {
        (viewIndexMap = new SparseIntArray()).put(R.id.view_7f09031e, 1);
        SearchPanelBinding.viewIndexMap.put(R.id.subtitleView, 2);
        SearchPanelBinding.viewIndexMap.put(R.id.fourth_view, 3);
        SearchPanelBinding.viewIndexMap.put(R.id.second_auto_complete_view, 4);
        SearchPanelBinding.viewIndexMap.put(R.id.first_auto_complete_view, 5);
        SearchPanelBinding.viewIndexMap.put(R.id.spinner_2, 6);
        SearchPanelBinding.viewIndexMap.put(R.id.header_text, 7);
        SearchPanelBinding.viewIndexMap.put(R.id.check_box, 8);
        SearchPanelBinding.viewIndexMap.put(R.id.image_view_2, 9);
        SearchPanelBinding.viewIndexMap.put(R.id.view_7f0904c8, 10);
        SearchPanelBinding.viewIndexMap.put(R.id.recycler_view_4, 11);
        SearchPanelBinding.viewIndexMap.put(R.id.container_layout, 12);
        SearchPanelBinding.viewIndexMap.put(R.id.button_2, 13);
        SearchPanelBinding.viewIndexMap.put(R.id.button, 14);
        SearchPanelBinding.viewIndexMap.put(R.id.second_view, 15);
    }
    
    public SearchPanelBinding(final DataBindingComponent bindingComponent, final View view) {
        // The array has 16 slots, one past the highest index, 15.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, SearchPanelBinding.viewIndexMap));
    }
    
    // bindings holds the views found by mapBindings, at the indexes given in viewIndexMap
    private SearchPanelBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Arguments follow the base signature, not slot order: first_auto_complete_view is slot 5
        // and goes third, while second_auto_complete_view is slot 4 and goes fourth.
        super(bindingComponent, view, (ImageView)bindings[9], (Button)bindings[13], (AutoCompleteTextView)bindings[5], (AutoCompleteTextView)bindings[4], (TextView)bindings[7], (CheckBox)bindings[8], (RecyclerView)bindings[11], (LinearLayout)bindings[12], (Button)bindings[14], (Spinner)bindings[6], (TextView)bindings[2]);
        // All bits dirty until invalidateAll() narrows them to bit 0.
        this.dirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag(null);
        // The root view's tag points back to this binding for DataBindingUtil.getBinding.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does, since there are no variables to write into
            // views.
            this.dirtyFlags = 0L;
        }
    }
    
    /**
     * Reports true until executeBindings() has run after the latest invalidateAll().
     */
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
        // No variable id is recognised.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
