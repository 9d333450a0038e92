/*
 * Binds a layout that holds a RecyclerView inside a SwipeRefreshLayout. The view tree is mapped
 * into an 8-slot array, and seven slots go to RefreshListBinding. The four RelativeLayouts at
 * slots 0 to 3 are not listed in sViewsWithIds and have their plain tags cleared. Apart from that,
 * the class tracks only a dirty flag, since it declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import apps.driefcasefordoctors.com.R;

public final class RefreshListBindingImpl extends RefreshListBinding {
  // view id -> index in the mapped bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only slots 4 to 7 are listed by id. Slots 0 to 3 are not, and they are exactly the four
    // whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_divider, 4);
    sViewsWithIds.put(R.id.swipe_refresh_layout5, 5);
    sViewsWithIds.put(R.id.recycler_view6, 6);
    sViewsWithIds.put(R.id.linear_layout7, 7);
  }

  private long mDirtyFlags = -1L;

  public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Length 8 covers the highest index, 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the base constructor in the order 1, 0, 3, 7, 6, 5, 2. Each cast throws
    // ClassCastException if the layout has a different widget at that slot.
    super(bindingComponent, root, (RelativeLayout) bindings[1], (RelativeLayout) bindings[0], (RelativeLayout) bindings[3], (LinearLayout) bindings[7], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5], (RelativeLayout) bindings[2]);
    final View view4 = (View) bindings[4];
    // the layouts handed to the base binding at bindings 1, 0, 3 and 2
    ((View) bindings[1]).setTag(null);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[3]).setTag(null);
    ((View) bindings[2]).setTag(null);
    // registers this binding on its root view
    root.setTag(R.id.dataBinding, this);
    // The last constructor step, after every tag is in place, sets mDirtyFlags to 1 and requests a
    // rebind.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    }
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
