package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The superclass takes no views, so of 23 slots only slot 0 is read, and only to clear its tag.
 */
public final class ProfileFormBinding2 extends EditFormBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  // View ids mapped to their slot in the bound views array
  static {
    // Slots 20 and 21 use the same ids as slots 7 and 8 in OptionsBinding; slot numbers are
    // private to each class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297808, 1);
    sViewsWithIds.put(2131296914, 2);
    sViewsWithIds.put(2131298213, 3);
    sViewsWithIds.put(2131296912, 4);
    sViewsWithIds.put(2131296916, 5);
    sViewsWithIds.put(2131297312, 6);
    sViewsWithIds.put(2131296969, 7);
    sViewsWithIds.put(2131297301, 8);
    sViewsWithIds.put(2131297761, 9);
    sViewsWithIds.put(2131298128, 10);
    sViewsWithIds.put(2131297785, 11);
    sViewsWithIds.put(2131297965, 12);
    sViewsWithIds.put(2131297764, 13);
    sViewsWithIds.put(2131296748, 14);
    sViewsWithIds.put(2131297769, 15);
    sViewsWithIds.put(2131297035, 16);
    sViewsWithIds.put(2131296584, 17);
    sViewsWithIds.put(2131296601, 18);
    sViewsWithIds.put(2131298214, 19);
    sViewsWithIds.put(2131296440, 20);
    sViewsWithIds.put(2131296430, 21);
    sViewsWithIds.put(2131296449, 22);
  }

  public ProfileFormBinding2(androidx.databinding.DataBindingComponent c, View root) {
    // 23 is the highest mapped slot (22) plus one.
    this(c, root, ViewDataBinding.mapBindings(c, root, 23, null, sViewsWithIds));
  }

  private ProfileFormBinding2(androidx.databinding.DataBindingComponent c, View root, Object[] bindingComponents) {
    super(c, root);
    this.mDirtyFlags = -1L;
    ((RelativeLayout) bindingComponents[0]).setTag(null);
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
