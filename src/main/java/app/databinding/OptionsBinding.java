package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 24 slots. Slot 0 has no id entry and is passed to the superclass as a RelativeLayout; slots 1 to
 * 23 are keyed in sViewsWithIds.
 */
public final class OptionsBinding extends OptionsBaseBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  // View ids mapped to their slot in the bound views array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297054, 1);
    sViewsWithIds.put(2131298277, 2);
    sViewsWithIds.put(2131298504, 3);
    sViewsWithIds.put(2131298505, 4);
    sViewsWithIds.put(2131298506, 5);
    sViewsWithIds.put(2131298507, 6);
    sViewsWithIds.put(2131296440, 7);
    sViewsWithIds.put(2131296430, 8);
    sViewsWithIds.put(2131296435, 9);
    sViewsWithIds.put(2131297805, 10);
    sViewsWithIds.put(2131296530, 11);
    sViewsWithIds.put(2131296433, 12);
    sViewsWithIds.put(2131298412, 13);
    sViewsWithIds.put(2131298243, 14);
    sViewsWithIds.put(2131296981, 15);
    sViewsWithIds.put(2131297622, 16);
    sViewsWithIds.put(2131297623, 17);
    sViewsWithIds.put(2131297624, 18);
    sViewsWithIds.put(2131297625, 19);
    sViewsWithIds.put(2131297626, 20);
    sViewsWithIds.put(2131297627, 21);
    sViewsWithIds.put(2131297340, 22);
    // This id also appears in FormBinding2 and ProfileFormBinding2 under other slots. The maps are
    // per class, so slot numbers cannot be copied between them.
    sViewsWithIds.put(2131296449, 23);
  }

  public OptionsBinding(androidx.databinding.DataBindingComponent c, View root) {
    // 24 is the highest slot (23) plus one.
    this(c, root, ViewDataBinding.mapBindings(c, root, 24, null, sViewsWithIds));
  }

  private OptionsBinding(androidx.databinding.DataBindingComponent c, View root, Object[] bindingComponents) {
    // Buttons come from slots 8, 9 and 23. Their order must match the superclass parameters,
    // because a swap compiles yet binds the wrong button.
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
    this.mDirtyFlags = -1L;
    // This view's tag is cleared before the root is tagged with the binding.
    this.radioLayout.setTag(null);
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
