/*
 * Binds an 18-slot layout to HeaderBinding, passing only the RelativeLayout in slot 0 to the
 * superclass constructor while slots 1 to 17 are located by id through the static map. One long
 * dirty flag guarded by the instance lock carries rebind state: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings clears it, hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class FragmentPatientMedicalInformationBindingImpl extends HeaderBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  // View ids mapped to their slot in the bound views array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_7f090891, 1);
    sViewsWithIds.put(R.id.view_7f090199, 2);
    sViewsWithIds.put(R.id.view_7f09009b, 3);
    sViewsWithIds.put(R.id.header_text, 4);
    sViewsWithIds.put(R.id.view_7f09088e, 5);
    sViewsWithIds.put(R.id.view_7f09064c, 6);
    sViewsWithIds.put(R.id.view_7f090212, 7);
    sViewsWithIds.put(R.id.view_7f09089a, 8);
    sViewsWithIds.put(R.id.view_7f09064e, 9);
    sViewsWithIds.put(R.id.view_7f090217, 10);
    sViewsWithIds.put(R.id.view_7f0908d4, 11);
    sViewsWithIds.put(R.id.view_7f090652, 12);
    sViewsWithIds.put(R.id.view_7f090225, 13);
    sViewsWithIds.put(R.id.view_7f0908d2, 14);
    sViewsWithIds.put(R.id.view_7f090651, 15);
    sViewsWithIds.put(R.id.view_7f090224, 16);
    // 17 is the top slot, which fits the array size of 18 passed to mapBindings.
    sViewsWithIds.put(R.id.button_three, 17);
  }

  public FragmentPatientMedicalInformationBindingImpl(androidx.databinding.DataBindingComponent c, View root) {
    this(c, root, ViewDataBinding.mapBindings(c, root, 18, null, sViewsWithIds));
  }

  private FragmentPatientMedicalInformationBindingImpl(androidx.databinding.DataBindingComponent c, View root, Object[] bindingComponents) {
    // Slot 0 has no id entry, so mapBindings fills it from its binding tag; the cast throws
    // ClassCastException if that view is not a RelativeLayout.
    super(c, root
        , (RelativeLayout) bindingComponents[0]
        );
    // Every bit is set here; invalidateAll() resets it to 1 at the end of the constructor.
    this.mDirtyFlags = -1L;
    // Clears the plain tag on the view in the inherited root field; View keeps keyed tags
    // separately, so the R.id.dataBinding tag set next is unaffected.
    this.root.setTag(null);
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
        this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * No variable ids are supported, so every call reports the variable as not set.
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
