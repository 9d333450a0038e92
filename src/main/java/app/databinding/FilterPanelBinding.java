package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

/**
 * Binds 72 slots. Slots 0 to 3 have no id entry; slots 4 to 71 are keyed in sViewsWithIds, one id
 * per slot.
 */
public final class FilterPanelBinding extends ActivitySettingBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  // View ids mapped to their slot in the bound views array
  static {
    // Ids must be unique here: SparseIntArray.put on an existing key replaces the earlier slot,
    // leaving that slot with no id.
    sViewsWithIds = new SparseIntArray();
    // The same id sits at slot 4 in SearchResultsBinding as well. Each class keeps its own map, so
    // a slot number only means something within this class.
    sViewsWithIds.put(2131296330, 4);
    sViewsWithIds.put(2131298087, 5);
    sViewsWithIds.put(2131296427, 6);
    sViewsWithIds.put(2131297706, 7);
    sViewsWithIds.put(2131297990, 8);
    sViewsWithIds.put(2131297698, 9);
    sViewsWithIds.put(2131298397, 10);
    sViewsWithIds.put(2131298291, 11);
    sViewsWithIds.put(2131297987, 12);
    sViewsWithIds.put(2131298353, 13);
    sViewsWithIds.put(2131297992, 14);
    sViewsWithIds.put(2131298297, 15);
    sViewsWithIds.put(2131297991, 16);
    sViewsWithIds.put(2131298398, 17);
    sViewsWithIds.put(2131297993, 18);
    sViewsWithIds.put(2131297697, 19);
    sViewsWithIds.put(2131298392, 20);
    sViewsWithIds.put(2131297696, 21);
    sViewsWithIds.put(2131298390, 22);
    sViewsWithIds.put(2131297671, 23);
    sViewsWithIds.put(2131298391, 24);
    sViewsWithIds.put(2131297693, 25);
    sViewsWithIds.put(2131298381, 26);
    sViewsWithIds.put(2131297691, 27);
    sViewsWithIds.put(2131298379, 28);
    sViewsWithIds.put(2131297690, 29);
    sViewsWithIds.put(2131298393, 30);
    sViewsWithIds.put(2131298378, 31);
    sViewsWithIds.put(2131297695, 32);
    sViewsWithIds.put(2131298421, 33);
    sViewsWithIds.put(2131298388, 34);
    sViewsWithIds.put(2131297685, 35);
    sViewsWithIds.put(2131298358, 36);
    sViewsWithIds.put(2131297694, 37);
    sViewsWithIds.put(2131298382, 38);
    sViewsWithIds.put(2131297692, 39);
    sViewsWithIds.put(2131298280, 40);
    sViewsWithIds.put(2131298245, 41);
    sViewsWithIds.put(2131298380, 42);
    sViewsWithIds.put(2131298259, 43);
    sViewsWithIds.put(2131298386, 44);
    sViewsWithIds.put(2131298377, 45);
    sViewsWithIds.put(2131298387, 46);
    sViewsWithIds.put(2131298335, 47);
    sViewsWithIds.put(2131298383, 48);
    sViewsWithIds.put(2131298406, 49);
    sViewsWithIds.put(2131298389, 50);
    sViewsWithIds.put(2131298364, 51);
    sViewsWithIds.put(2131298384, 52);
    sViewsWithIds.put(2131298365, 53);
    sViewsWithIds.put(2131298385, 54);
    sViewsWithIds.put(2131297740, 55);
    sViewsWithIds.put(2131298394, 56);
    sViewsWithIds.put(2131297735, 57);
    sViewsWithIds.put(2131298301, 58);
    sViewsWithIds.put(2131297739, 59);
    sViewsWithIds.put(2131298395, 60);
    sViewsWithIds.put(2131297670, 61);
    sViewsWithIds.put(2131298299, 62);
    sViewsWithIds.put(2131297684, 63);
    sViewsWithIds.put(2131298357, 64);
    sViewsWithIds.put(2131297686, 65);
    sViewsWithIds.put(2131298360, 66);
    sViewsWithIds.put(2131297673, 67);
    sViewsWithIds.put(2131297988, 68);
    sViewsWithIds.put(2131297704, 69);
    sViewsWithIds.put(2131297989, 70);
    sViewsWithIds.put(2131296656, 71);
  }

  public FilterPanelBinding(androidx.databinding.DataBindingComponent c, View root) {
    // 72 is one more than the highest slot (71). A new slot needs this count raised so every index
    // read below stays in range.
    this(c, root, ViewDataBinding.mapBindings(c, root, 72, null, sViewsWithIds));
  }

  private FilterPanelBinding(androidx.databinding.DataBindingComponent c, View root, Object[] bindingComponents) {
    // Arguments follow the superclass parameter order, not slot order: 18 RelativeLayouts, then 7
    // ToggleButtons, then 30 TextViews. Swapping two of the same type still compiles but puts the
    // wrong view in a field. A wrong type throws ClassCastException when the binding is built.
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
    // Tags on these four views are reset to null. Slots 0 and 3 are reached only here, through the
    // array.
    this.topLayout.setTag(null);
    ((RelativeLayout) bindingComponents[0]).setTag(null);
    ((RelativeLayout) bindingComponents[3]).setTag(null);
    this.sideView.setTag(null);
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
        // Nonzero, including -1, counts as dirty.
        return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 1;
    }
    // requestRebind() runs outside the synchronized block, after the flag is already 1.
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
