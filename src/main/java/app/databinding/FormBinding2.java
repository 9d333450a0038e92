package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Of 18 slots, only slot 0 reaches the superclass; slots 1 to 17 appear only in sViewsWithIds.
 */
public final class FormBinding2 extends HeaderBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  // View ids mapped to their slot in the bound views array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131298449, 1);
    sViewsWithIds.put(2131296665, 2);
    sViewsWithIds.put(2131296411, 3);
    sViewsWithIds.put(2131297108, 4);
    sViewsWithIds.put(2131298446, 5);
    sViewsWithIds.put(2131297868, 6);
    sViewsWithIds.put(2131296786, 7);
    sViewsWithIds.put(2131298458, 8);
    sViewsWithIds.put(2131297870, 9);
    sViewsWithIds.put(2131296791, 10);
    sViewsWithIds.put(2131298516, 11);
    sViewsWithIds.put(2131297874, 12);
    sViewsWithIds.put(2131296805, 13);
    sViewsWithIds.put(2131298514, 14);
    sViewsWithIds.put(2131297873, 15);
    sViewsWithIds.put(2131296804, 16);
    sViewsWithIds.put(2131296449, 17);
  }

  public FormBinding2(androidx.databinding.DataBindingComponent c, View root) {
    // 18 is the highest mapped slot (17) plus one.
    this(c, root, ViewDataBinding.mapBindings(c, root, 18, null, sViewsWithIds));
  }

  private FormBinding2(androidx.databinding.DataBindingComponent c, View root, Object[] bindingComponents) {
    super(c, root
        , (RelativeLayout) bindingComponents[0]
        );
    // Every bit is set here; invalidateAll() resets it to 1 at the end of the constructor.
    this.mDirtyFlags = -1L;
    this.root.setTag(null);
    // Tags the root so the binding can be found from its view
    root.setTag(2131296692, this);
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
        // Any nonzero value, including the initial -1, counts as dirty.
        return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 1;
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
