/*
 * Binds the prescription-remark layout into PrescriptionRemarkActivityBinding by mapping its tree
 * into a 5-slot array. Four slots go to the base constructor; the LinearLayout at slot 0 has its
 * tag cleared. The binding then registers on root and starts dirty. Only mDirtyFlags changes
 * afterwards, because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class PrescriptionRemarkActivityBindingImpl extends PrescriptionRemarkActivityBinding {
  // view id -> index in the mapped bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four id entries fill slots 1 to 4, and slot 0 is cast to the root LinearLayout. The length 5
    // passed to mapBindings covers all of them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view_8, 1);
    sViewsWithIds.put(R.id.gallery, 2);
    sViewsWithIds.put(R.id.prev_button, 3);
    sViewsWithIds.put(R.id.close_button, 4);
  }

  private long mDirtyFlags = -1L;

  public PrescriptionRemarkActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PrescriptionRemarkActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor's order differs from slot order: slot 1 is imageView, 3 prevButton, 4
    // nextButton and 2 gallery. Slot 4 maps to R.id.close_button, so nextButton holds the view
    // with that id.
    super(bindingComponent, root, (ImageView) bindings[1], (Button) bindings[3], (Button) bindings[4], (RecyclerView) bindings[2]);
    final LinearLayout rootLayout = (LinearLayout) bindings[0];
    // Slot 0 has no id entry; its plain tag is cleared while the keyed R.id.dataBinding tag is set
    // on root next.
    rootLayout.setTag(null);
    // registers this binding on its root view
    root.setTag(R.id.dataBinding, this);
    // The last constructor step sets mDirtyFlags to 1 and schedules a rebind.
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
