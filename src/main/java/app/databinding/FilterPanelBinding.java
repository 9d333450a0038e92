/*
 * Binds a layout of 72 view slots to ActivitySettingBinding: a static map from view id to slot
 * tells ViewDataBinding.mapBindings where to place each view with an id, and the private
 * constructor casts chosen slots into the RelativeLayouts, ToggleButtons and TextViews the
 * superclass takes. Slots 0 to 3 have no id entry, so they are found through their binding tags,
 * and the constructor clears tags on four views before tagging the root with this binding. Rebind
 * state is the single long mDirtyFlags, set to 1 by invalidateAll, reset to 0 by executeBindings
 * and tested by hasPendingBindings, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class FilterPanelBinding extends ActivitySettingBinding {
  /**
   * Static and shared by all instances; filled once when the class loads and afterwards only read
   * by mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Nonzero means a rebind is pending; every access except the first constructor write happens
   * inside synchronized(this).
   */
  private long mDirtyFlags;

  // View ids mapped to their slot in the bound views array
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots begin at 4 because 0 to 3 have no id here; each id needs its own slot, and every slot
    // must stay below the 72 passed to mapBindings.
    sViewsWithIds.put(R.id.top_divider, 4);
    sViewsWithIds.put(R.id.line_space, 5);
    sViewsWithIds.put(R.id.view_7f0900ab, 6);
    sViewsWithIds.put(R.id.view_7f0905aa, 7);
    sViewsWithIds.put(R.id.toggle_button, 8);
    sViewsWithIds.put(R.id.relative_layout9, 9);
    sViewsWithIds.put(R.id.view_7f09085d, 10);
    sViewsWithIds.put(R.id.seventh_text_view, 11);
    sViewsWithIds.put(R.id.toggle_button12, 12);
    sViewsWithIds.put(R.id.eleventh_text_view, 13);
    sViewsWithIds.put(R.id.toggle_button14, 14);
    sViewsWithIds.put(R.id.eighth_text_view, 15);
    sViewsWithIds.put(R.id.toggle_button16, 16);
    sViewsWithIds.put(R.id.view_7f09085e, 17);
    sViewsWithIds.put(R.id.toggle_button18, 18);
    sViewsWithIds.put(R.id.relative_layout19, 19);
    sViewsWithIds.put(R.id.text_view20_2, 20);
    sViewsWithIds.put(R.id.relative_layout21, 21);
    sViewsWithIds.put(R.id.text_view22_3, 22);
    sViewsWithIds.put(R.id.relative_layout23, 23);
    sViewsWithIds.put(R.id.text_view24_2, 24);
    sViewsWithIds.put(R.id.relative_layout25, 25);
    sViewsWithIds.put(R.id.text_view26_3, 26);
    sViewsWithIds.put(R.id.relative_layout27, 27);
    sViewsWithIds.put(R.id.text_view28_2, 28);
    sViewsWithIds.put(R.id.relative_layout29, 29);
    sViewsWithIds.put(R.id.text_view30_3, 30);
    sViewsWithIds.put(R.id.text_view31_2, 31);
    sViewsWithIds.put(R.id.relative_layout32, 32);
    sViewsWithIds.put(R.id.view_7f090875, 33);
    sViewsWithIds.put(R.id.text_view34, 34);
    sViewsWithIds.put(R.id.relative_layout35, 35);
    sViewsWithIds.put(R.id.text_view36, 36);
    sViewsWithIds.put(R.id.relative_layout37, 37);
    sViewsWithIds.put(R.id.text_view38, 38);
    sViewsWithIds.put(R.id.view_7f09059c, 39);
    sViewsWithIds.put(R.id.view_7f0907e8, 40);
    sViewsWithIds.put(R.id.text_view41, 41);
    sViewsWithIds.put(R.id.text_view42, 42);
    sViewsWithIds.put(R.id.text_view43, 43);
    sViewsWithIds.put(R.id.text_view44, 44);
    sViewsWithIds.put(R.id.text_view45, 45);
    sViewsWithIds.put(R.id.text_view46, 46);
    sViewsWithIds.put(R.id.text_view47, 47);
    sViewsWithIds.put(R.id.text_view48, 48);
    sViewsWithIds.put(R.id.text_view49, 49);
    sViewsWithIds.put(R.id.text_view50, 50);
    sViewsWithIds.put(R.id.text_view51, 51);
    sViewsWithIds.put(R.id.text_view52, 52);
    sViewsWithIds.put(R.id.text_view53, 53);
    sViewsWithIds.put(R.id.text_view54, 54);
    sViewsWithIds.put(R.id.relative_layout55, 55);
    sViewsWithIds.put(R.id.text_view56, 56);
    sViewsWithIds.put(R.id.relative_layout57, 57);
    sViewsWithIds.put(R.id.text_view58, 58);
    sViewsWithIds.put(R.id.relative_layout59, 59);
    sViewsWithIds.put(R.id.text_view60, 60);
    sViewsWithIds.put(R.id.relative_layout61, 61);
    sViewsWithIds.put(R.id.text_view62, 62);
    sViewsWithIds.put(R.id.relative_layout63, 63);
    sViewsWithIds.put(R.id.text_view64, 64);
    sViewsWithIds.put(R.id.relative_layout65, 65);
    sViewsWithIds.put(R.id.text_view66, 66);
    sViewsWithIds.put(R.id.view_7f090589, 67);
    sViewsWithIds.put(R.id.toggle_button68, 68);
    sViewsWithIds.put(R.id.view_7f0905a8, 69);
    sViewsWithIds.put(R.id.toggle_button70, 70);
    // 71 is the highest slot, one less than the array size of 72.
    sViewsWithIds.put(R.id.view_7f090190, 71);
  }

  public FilterPanelBinding(androidx.databinding.DataBindingComponent c, View root) {
    // mapBindings returns an array of 72 entries indexed by slot; the null argument declares no
    // included layouts.
    this(c, root, ViewDataBinding.mapBindings(c, root, 72, null, sViewsWithIds));
  }

  private FilterPanelBinding(androidx.databinding.DataBindingComponent c, View root, Object[] bindingComponents) {
    // Each cast reads a fixed slot, so this argument order must follow the superclass parameter
    // order; a slot holding a view of another type throws ClassCastException while the binding is
    // built. Slots are not taken in numeric order, e.g. 1, 61, 23 for the first three
    // RelativeLayouts.
    super(c, root
        , (RelativeLayout) bindingComponents[1]
        , (RelativeLayout) bindingComponents[61]
        , (RelativeLayout) bindingComponents[23]
        , (RelativeLayout) bindingComponents[63]
        , (RelativeLayout) bindingComponents[35]
        , (RelativeLayout) bindingComponents[65]
        , (RelativeLayout) bindingComponents[27]
        , (RelativeLayout) bindingComponents[25]
        , (RelativeLayout) bindingComponents[37]
        , (RelativeLayout) bindingComponents[32]
        , (RelativeLayout) bindingComponents[29]
        , (RelativeLayout) bindingComponents[21]
        , (RelativeLayout) bindingComponents[19]
        , (RelativeLayout) bindingComponents[9]
        , (RelativeLayout) bindingComponents[2]
        , (RelativeLayout) bindingComponents[57]
        , (RelativeLayout) bindingComponents[59]
        , (RelativeLayout) bindingComponents[55]
        , (ToggleButton) bindingComponents[12]
        , (ToggleButton) bindingComponents[68]
        , (ToggleButton) bindingComponents[70]
        , (ToggleButton) bindingComponents[8]
        , (ToggleButton) bindingComponents[16]
        , (ToggleButton) bindingComponents[14]
        , (ToggleButton) bindingComponents[18]
        , (TextView) bindingComponents[62]
        , (TextView) bindingComponents[58]
        , (TextView) bindingComponents[41]
        , (TextView) bindingComponents[47]
        , (TextView) bindingComponents[64]
        , (TextView) bindingComponents[36]
        , (TextView) bindingComponents[66]
        , (TextView) bindingComponents[51]
        , (TextView) bindingComponents[53]
        , (TextView) bindingComponents[45]
        , (TextView) bindingComponents[43]
        , (TextView) bindingComponents[28]
        , (TextView) bindingComponents[42]
        , (TextView) bindingComponents[26]
        , (TextView) bindingComponents[38]
        , (TextView) bindingComponents[48]
        , (TextView) bindingComponents[52]
        , (TextView) bindingComponents[54]
        , (TextView) bindingComponents[44]
        , (TextView) bindingComponents[46]
        , (TextView) bindingComponents[34]
        , (TextView) bindingComponents[50]
        , (TextView) bindingComponents[31]
        , (TextView) bindingComponents[22]
        , (TextView) bindingComponents[24]
        , (TextView) bindingComponents[20]
        , (TextView) bindingComponents[60]
        , (TextView) bindingComponents[56]
        , (TextView) bindingComponents[30]
        , (TextView) bindingComponents[49]
        );
    // Every bit is set here; invalidateAll() overwrites it with 1 before construction finishes.
    this.mDirtyFlags = -1L;
    // topLayout and sideView are inherited fields; their plain tags, with those of slots 0 and 3,
    // are cleared once mapping is done.
    this.topLayout.setTag(null);
    ((RelativeLayout) bindingComponents[0]).setTag(null);
    ((RelativeLayout) bindingComponents[3]).setTag(null);
    this.sideView.setTag(null);
    // Tags the root so the binding can be found from its view
    root.setTag(R.id.dataBinding, this);
    // Queues the first binding pass through requestRebind(), so hasPendingBindings() reports true
    // until executeBindings() runs.
    invalidateAll();
  }

  /**
   * With no variables to apply, a binding pass only marks the state clean; invalidateAll() is the
   * one method here that makes it dirty again after construction.
   */
  @Override
  protected final void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }

  /**
   * True from construction until the first executeBindings(), and again after each
   * invalidateAll().
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Exactly 1 rather than OR-ed bits, since there are no separate variables to track;
        // hasPendingBindings() cares only that the value is nonzero.
        this.mDirtyFlags = 1;
    }
    // requestRebind() runs outside the synchronized block, after the flag is already 1.
    requestRebind();
  }

  /**
   * Supports no variable ids: every call returns false, telling the caller the variable was not
   * set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Returning false means no field change ever marks this binding dirty or asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
