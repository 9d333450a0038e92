/*
 * Binds a 24-slot layout to OptionsBaseBinding, handing the superclass three buttons, an
 * ImageView, a RadioGroup, two RelativeLayouts and a TextView taken from fixed slots. Slot 0, the
 * only slot with no id entry, is the RelativeLayout passed sixth. Rebind state is one long dirty
 * flag under the instance lock: invalidateAll sets it to 1 and requests a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class OptionsBinding extends OptionsBaseBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  // View ids mapped to their slot in the bound views array
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 23 are assigned with no gaps; slot 0 is left for mapBindings to fill from its
    // binding tag.
    sViewsWithIds.put(R.id.view_7f09031e, 1);
    sViewsWithIds.put(R.id.subtitleView, 2);
    sViewsWithIds.put(R.id.view_7f0908c8, 3);
    sViewsWithIds.put(R.id.view_7f0908c9, 4);
    sViewsWithIds.put(R.id.view_7f0908ca, 5);
    sViewsWithIds.put(R.id.view_7f0908cb, 6);
    sViewsWithIds.put(R.id.ll_buttons, 7);
    sViewsWithIds.put(R.id.button_one, 8);
    sViewsWithIds.put(R.id.cancel_button_2, 9);
    sViewsWithIds.put(R.id.relative_layout10, 10);
    sViewsWithIds.put(R.id.card_view, 11);
    sViewsWithIds.put(R.id.icon_image, 12);
    sViewsWithIds.put(R.id.label5, 13);
    sViewsWithIds.put(R.id.view15, 14);
    sViewsWithIds.put(R.id.radio_group15, 15);
    sViewsWithIds.put(R.id.view_7f090556, 16);
    sViewsWithIds.put(R.id.view_7f090557, 17);
    sViewsWithIds.put(R.id.view_7f090558, 18);
    sViewsWithIds.put(R.id.view_7f090559, 19);
    sViewsWithIds.put(R.id.view_7f09055a, 20);
    sViewsWithIds.put(R.id.view_7f09055b, 21);
    sViewsWithIds.put(R.id.view_7f09043c, 22);
    // This id also appears in FragmentPatientMedicalInformationBindingImpl and ProfileFormBinding2 under other slots. The maps are
    // per class, so slot numbers cannot be copied between them.
    sViewsWithIds.put(R.id.button_three, 23);
  }

  public OptionsBinding(androidx.databinding.DataBindingComponent c, View root) {
    // 24 is one more than the highest slot, 23, so every mapped slot fits in the returned array.
    this(c, root, ViewDataBinding.mapBindings(c, root, 24, null, sViewsWithIds));
  }

  private OptionsBinding(androidx.databinding.DataBindingComponent c, View root, Object[] bindingComponents) {
    // The three Buttons come from slots 8, 9 and 23; sharing a type, they are tied to the right
    // superclass parameters only by argument position.
    super(c, root
        , (Button) bindingComponents[8]
        , (ImageView) bindingComponents[12]
        , (Button) bindingComponents[9]
        , (Button) bindingComponents[23]
        , (RadioGroup) bindingComponents[15]
        , (RelativeLayout) bindingComponents[0]
        , (RelativeLayout) bindingComponents[10]
        , (TextView) bindingComponents[2]
        );
    // Nonzero from here on, so the binding counts as dirty even before invalidateAll() runs below.
    this.mDirtyFlags = -1L;
    // radioLayout is an inherited field; clearing its plain tag does not touch the keyed
    // R.id.dataBinding tag.
    this.radioLayout.setTag(null);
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
   * No variable ids are handled; false tells the caller nothing was set.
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
