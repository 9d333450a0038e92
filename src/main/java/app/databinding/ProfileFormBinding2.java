/*
 * Maps the views of a 23-slot layout with mapBindings and gives EditFormBinding only the component
 * and root; the constructor reads slot 0, a RelativeLayout, to clear its tag. Rebind state is one
 * long flag guarded by the instance lock: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class ProfileFormBinding2 extends EditFormBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  // View ids mapped to their slot in the bound views array
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 22 each get one id; slot 0 has no entry.
    sViewsWithIds.put(R.id.view_7f090610, 1);
    sViewsWithIds.put(R.id.view_7f090292, 2);
    sViewsWithIds.put(R.id.view_7f0907a5, 3);
    sViewsWithIds.put(R.id.view_7f090290, 4);
    sViewsWithIds.put(R.id.view_7f090294, 5);
    sViewsWithIds.put(R.id.view_7f090420, 6);
    sViewsWithIds.put(R.id.view_7f0902c9, 7);
    sViewsWithIds.put(R.id.view_7f090415, 8);
    sViewsWithIds.put(R.id.view_7f0905e1, 9);
    sViewsWithIds.put(R.id.view_7f090750, 10);
    sViewsWithIds.put(R.id.view_7f0905f9, 11);
    sViewsWithIds.put(R.id.view_7f0906ad, 12);
    sViewsWithIds.put(R.id.view_7f0905e4, 13);
    sViewsWithIds.put(R.id.view_7f0901ec, 14);
    sViewsWithIds.put(R.id.view_7f0905e9, 15);
    sViewsWithIds.put(R.id.view_7f09030b, 16);
    sViewsWithIds.put(R.id.view_7f090148, 17);
    sViewsWithIds.put(R.id.view_7f090159, 18);
    sViewsWithIds.put(R.id.view_7f0907a6, 19);
    sViewsWithIds.put(R.id.ll_buttons, 20);
    sViewsWithIds.put(R.id.button_one, 21);
    // Slot 22 here; the same id can hold a different slot in another binding, because each class
    // builds its own map.
    sViewsWithIds.put(R.id.button_three, 22);
  }

  public ProfileFormBinding2(androidx.databinding.DataBindingComponent c, View root) {
    // 23 is one more than the highest slot, 22.
    this(c, root, ViewDataBinding.mapBindings(c, root, 23, null, sViewsWithIds));
  }

  private ProfileFormBinding2(androidx.databinding.DataBindingComponent c, View root, Object[] bindingComponents) {
    super(c, root);
    // -1L sets every bit, so the binding counts as dirty until invalidateAll() replaces the value
    // with 1.
    this.mDirtyFlags = -1L;
    ((RelativeLayout) bindingComponents[0]).setTag(null);
    // Tags the root so the binding can be found from its view
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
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
        // 1 is only a nonzero marker; hasPendingBindings() tests against 0 and nothing else.
        this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Every variable id is rejected with false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
