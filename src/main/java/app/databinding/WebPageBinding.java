/*
 * Binds a layout with a WebView, a back button, a list and a title text view, and no data
 * variables. The public constructor maps 10 slots. The private one hands six of them to
 * WebBindingBase, clears two binding tags, registers on the root view and calls invalidateAll().
 * After that, dirtyFlags, guarded by the object lock, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class WebPageBinding extends WebBindingBase
{
    /**
     * Ids fill slots 2 to 9, and slots 0 and 1 are found by binding tags.
     */
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags;
    
    static {
        (viewIndexMap = new SparseIntArray()).put(R.id.top_divider, 2);
        WebPageBinding.viewIndexMap.put(R.id.web_view, 3);
        WebPageBinding.viewIndexMap.put(R.id.footer_container, 4);
        WebPageBinding.viewIndexMap.put(R.id.back_button, 5);
        WebPageBinding.viewIndexMap.put(R.id.content_layout, 6);
        WebPageBinding.viewIndexMap.put(R.id.view_7f09079f, 7);
        WebPageBinding.viewIndexMap.put(R.id.list_view_4, 8);
        WebPageBinding.viewIndexMap.put(R.id.title_view, 9);
    }
    
    public WebPageBinding(final DataBindingComponent bindingComponent, final View view) {
        // The array has 10 slots, one past the highest index, 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, WebPageBinding.viewIndexMap));
    }
    
    // bindings holds the views found by mapBindings, at the indexes given in viewIndexMap
    private WebPageBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // WebBindingBase.rootLayout becomes slot 1, so slot 0 is reached only through the array.
        super(bindingComponent, view, (RelativeLayout)bindings[1], (WebView)bindings[3], (Button)bindings[5], (RelativeLayout)bindings[6], (RecyclerView)bindings[8], (TextView)bindings[9]);
        this.dirtyFlags = -1L;
        // Both tagged views, slots 1 and 0, have their binding tags cleared now that mapping is
        // done.
        this.rootLayout.setTag(null);
        ((RelativeLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There are no variables, so a rebind only zeroes the flags.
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
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
