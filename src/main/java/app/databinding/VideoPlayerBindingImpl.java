package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class VideoPlayerBindingImpl extends VideoPlayerBinding {
  // view id -> index in the mapped bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each map belongs to one class, so the same id may map to a different index in another
    // binding. A repeated put keeps only the last index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_divider, 2);
    sViewsWithIds.put(R.id.text_view7, 3);
    sViewsWithIds.put(R.id.previous_button, 4);
    sViewsWithIds.put(R.id.video, 5);
  }

  /**
   * The -1 is assigned only after super() returns, so anything run during super() sees 0. The invalidateAll()
   * call at the end of the constructor leaves it at 1.
   */
  private long mDirtyFlags = -1L;

  public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The this() overload builds the array before super() runs, since super() needs the views.
    // Length 6 is one past the highest mapped index, 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (VideoView) bindings[5]);
    final View view2 = (View) bindings[2];
    this.container.setTag(null);
    final RelativeLayout rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    // registers this binding on its root view
    root.setTag(R.id.dataBinding, this);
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

  /**
   * Sets exactly bit 0, dropping any other bits, then calls requestRebind() outside the lock.
   */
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
