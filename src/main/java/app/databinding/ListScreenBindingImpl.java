/*
 * Binds the list-screen layout by mapping its tree into a 7-slot array and passing five of the
 * slots to ListScreenBinding. The rest of the class only tracks a dirty flag, because the layout
 * has no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class ListScreenBindingImpl extends ListScreenBinding {
  // view id -> index in the mapped bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 6 are filled by id and slot 0 is left without an entry. mapBindings gets length 7
    // so that index 6 fits.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text_4, 1);
    sViewsWithIds.put(R.id.linear_layout2_3, 2);
    sViewsWithIds.put(R.id.item_list_8, 3);
    sViewsWithIds.put(R.id.linear_layout4, 4);
    sViewsWithIds.put(R.id.btn_change_password, 5);
    sViewsWithIds.put(R.id.open_button, 6);
  }

  private long mDirtyFlags = -1L;

  public ListScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 6 becomes openButton, 1
    // titleText, 3 itemList, 0 emptyView and 5 closeButton.
    super(bindingComponent, root, (Button) bindings[6], (TextView) bindings[1], (ListView) bindings[3], (RelativeLayout) bindings[0], (Button) bindings[5]);
    final LinearLayout linearLayout4 = (LinearLayout) bindings[4];
    final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
    // emptyView holds slot 0, the slot with no id entry. Its plain tag is cleared, while the keyed
    // R.id.dataBinding tag is set on root below.
    this.emptyView.setTag(null);
    // registers this binding on its root view
    root.setTag(R.id.dataBinding, this);
    // Leaves mDirtyFlags at 1, so hasPendingBindings returns true until the first executeBindings.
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
