package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

/**
 * Locates four views of its layout and passes them straight to ExpandableListBinding2.
 */
public final class ExpandableListBindingImpl extends ExpandableListBinding2 {
  // view ids mapped to their binding indexes
  private static final SparseIntArray viewIndexes;
  
  private long dirtyFlags = -1L;
  
  static {
    // Indexes 1 to 3 are found by view id. Slot 0 has no entry and becomes emptyLayout.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.text_view_3, 1);
    viewIndexes.put(R.id.expandable_list_view, 2);
    viewIndexes.put(R.id.button, 3);
  }
  
  public ExpandableListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots cover indexes 0 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
  }
  private ExpandableListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: the list is slot 2, emptyLayout slot 0, the retryButton
    // slot 3 and the text view slot 1. A cast that does not match its slot throws
    // ClassCastException.
    super(bindingComponent, root, (ExpandableListView)bindings[2], (RelativeLayout)bindings[0], (Button)bindings[3], (TextView)bindings[1]);
    this.emptyLayout.setTag(null);
    // attach this binding to its root view
    root.setTag(R.id.dataBinding, this);
    // Leaves dirtyFlags at 1, so hasPendingBindings() returns true.
    invalidateAll();
  }
  
  @Override
  protected final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    }
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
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
