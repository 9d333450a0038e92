package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

/**
 * Binds manufacture_activity for ProductManufacturer: image, list and title of ImageListBindingBase.
 */
public final class ImageListBindingImpl extends ImageListBindingBase {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  // View ids mapped to their slot in the bound views array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_7f090723, 2);
    sViewsWithIds.put(R.id.view_7f09031e, 3);
    sViewsWithIds.put(R.id.subtitleView, 4);
    sViewsWithIds.put(R.id.view_7f090537, 5);
    sViewsWithIds.put(R.id.avatar_view, 6);
    sViewsWithIds.put(R.id.message_list, 7);
    sViewsWithIds.put(R.id.second_view, 8);
  }

  public ImageListBindingImpl(androidx.databinding.DataBindingComponent c, View root) {
    // 9 slots: slot 0 is the root and slot 1 the LinearLayout, both found by tag.
    this(c, root, ViewDataBinding.mapBindings(c, root, 9, null, sViewsWithIds));
  }

  private ImageListBindingImpl(androidx.databinding.DataBindingComponent c, View root, Object[] bindingComponents) {
    super(c, root
        , (ImageView) bindingComponents[6]
        , (RecyclerView) bindingComponents[7]
        , (TextView) bindingComponents[4]
        );
    this.mDirtyFlags = -1L;
    ((RelativeLayout) bindingComponents[0]).setTag(null);
    ((LinearLayout) bindingComponents[1]).setTag(null);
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
