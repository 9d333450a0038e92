package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

/**
 * Binds a layout of 13 view slots. sViewsWithIds covers slots 4 to 12 only; slots 0 to 3 have no
 * id entry.
 */
public final class SearchResultsBinding extends ActivitySearchBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  // View ids mapped to their slot in the bound views array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_divider, 4);
    sViewsWithIds.put(R.id.section_divider, 5);
    sViewsWithIds.put(R.id.header_divider, 6);
    sViewsWithIds.put(R.id.view_7f090462, 7);
    sViewsWithIds.put(R.id.view_7f09020f, 8);
    sViewsWithIds.put(R.id.edit_text_2, 9);
    sViewsWithIds.put(R.id.recycler_view_3, 10);
    sViewsWithIds.put(R.id.second_text_view_2, 11);
    sViewsWithIds.put(R.id.first_text_view_2, 12);
  }

  public SearchResultsBinding(androidx.databinding.DataBindingComponent c, View root) {
    // 13 is one more than the highest slot read below (12); keep it above every index the
    // constructor reads.
    this(c, root, ViewDataBinding.mapBindings(c, root, 13, null, sViewsWithIds));
  }

  private SearchResultsBinding(androidx.databinding.DataBindingComponent c, View root, Object[] bindingComponents) {
    super(c, root
        , (RelativeLayout) bindingComponents[2]
        , (EditText) bindingComponents[9]
        , (RecyclerView) bindingComponents[10]
        , (RelativeLayout) bindingComponents[3]
        , (TextView) bindingComponents[12]
        , (TextView) bindingComponents[11]
        );
    // Every bit is set here; invalidateAll() below replaces it with 1 before the constructor returns.
    this.mDirtyFlags = -1L;
    this.firstLayout.setTag(null);
    ((RelativeLayout) bindingComponents[0]).setTag(null);
    ((RelativeLayout) bindingComponents[1]).setTag(null);
    this.secondLayout.setTag(null);
    // Tags the root so the binding can be found from its view
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    // Cleared under the lock because a plain long write is not atomic in Java, and hasPendingBindings() reads under
    // the same lock.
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
        this.mDirtyFlags = 1;
    }
    // Runs after the flag is 1 and the lock is released, so hasPendingBindings() already returns true while requestRebind()
    // runs.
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
