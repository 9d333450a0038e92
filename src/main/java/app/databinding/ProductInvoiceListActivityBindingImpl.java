/*
 * Binds a seven-slot layout: the ImageView, RecyclerView and TextView from slots 4, 6 and 3 go to
 * the superclass constructor, and the RelativeLayout in slot 0 has its tag cleared. Pending state
 * is one long flag under the instance lock, set to 1 with a rebind request by invalidateAll, reset
 * by executeBindings and tested by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class ProductInvoiceListActivityBindingImpl extends ProductInvoiceListActivityBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  // View ids mapped to their slot in the bound views array
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 each get one id; slot 0 has none and comes from its binding tag.
    sViewsWithIds.put(R.id.second_view, 1);
    sViewsWithIds.put(R.id.ll_check_row, 2);
    sViewsWithIds.put(R.id.subtitleView, 3);
    sViewsWithIds.put(R.id.back_icon, 4);
    sViewsWithIds.put(R.id.fourth_view, 5);
    sViewsWithIds.put(R.id.recycler_view_15, 6);
  }

  public ProductInvoiceListActivityBindingImpl(androidx.databinding.DataBindingComponent c, View root) {
    // 7 entries cover slots 0 through 6.
    this(c, root, ViewDataBinding.mapBindings(c, root, 7, null, sViewsWithIds));
  }

  private ProductInvoiceListActivityBindingImpl(androidx.databinding.DataBindingComponent c, View root, Object[] bindingComponents) {
    // Slots go in superclass parameter order (image, list, text), not numeric order, hence 4, 6,
    // 3.
    super(c, root
        , (ImageView) bindingComponents[4]
        , (RecyclerView) bindingComponents[6]
        , (TextView) bindingComponents[3]
        );
    this.mDirtyFlags = -1L;
    ((RelativeLayout) bindingComponents[0]).setTag(null);
    // Tags the root so the binding can be found from its view
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
        // Set to 0 under the lock shared with hasPendingBindings() and invalidateAll().
        this.mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 1;
    }
    // Called after the lock is released, with the flag already 1.
    requestRebind();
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
