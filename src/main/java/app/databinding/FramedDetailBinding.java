/*
 * Binds a framed detail layout whose header and a column of eight text views go to
 * `FrameBindingBase`. A static table maps 13 ids to a 15-slot array, `mapBindings` fills it, and
 * the private constructor passes ten slots up. The constructor then clears the header and root
 * tags, stores itself on the root view and marks a rebind as pending through a lock-guarded dirty
 * flag. There are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class FramedDetailBinding extends FrameBindingBase
{
  // View ids mapped to their index in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Holds -1 until the constructor's `invalidateAll` sets it to 1, and `executeBindings` resets it
   * to 0.
   */
  private long mDirtyFlags = -1L;

  static
  {
    sViewsWithIds.put(R.id.second_view, 4);
    // Example: `btnDietPlan` maps to 13, and `bindings[13]` is the fourth view passed to super,
    // cast to `TextView`. That view must be a `TextView`, or construction throws
    // `ClassCastException`.
    sViewsWithIds.put(R.id.btnDietPlan, 13);
    sViewsWithIds.put(R.id.btnTracker, 12);
    sViewsWithIds.put(R.id.btnHistory, 7);
    sViewsWithIds.put(R.id.btnMedications, 9);
    sViewsWithIds.put(R.id.btnMedicalInfo, 6);
    sViewsWithIds.put(R.id.btnVaccines, 8);
    sViewsWithIds.put(R.id.btnDocuments, 11);
    sViewsWithIds.put(R.id.frameLayout, 14);
    sViewsWithIds.put(R.id.details_layout, 5);
    sViewsWithIds.put(R.id.btnBilling, 10);
    sViewsWithIds.put(R.id.fourth_view, 3);
    sViewsWithIds.put(R.id.top_divider, 2);
  }

  public FramedDetailBinding(DataBindingComponent bindingComponent, View root)
  {
    // 15 slots cover indexes 0 to 14, with the frame layout at 14 being the highest.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private FramedDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The argument order must match the constructor of `FrameBindingBase`. The eight text views
    // are passed in the order 10, 13, 12, 7, 9, 6, 8, 11, not by ascending index.
    super(bindingComponent, root, (RelativeLayout)bindings[1], (LinearLayout)bindings[5], (TextView)bindings[10], (TextView)bindings[13], (TextView)bindings[12], (TextView)bindings[7],
        (TextView)bindings[9], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[11]);
    RelativeLayout headerLayout = (RelativeLayout)bindings[1];
    View topDivider = (View)bindings[2];
    View contentDivider = (View)bindings[4];
    // `bindings[14]` is only checked as a `FrameLayout` here and is not among the views passed up.
    FrameLayout contentFrame = (FrameLayout)bindings[14];
    LinearLayout detailsLayout = (LinearLayout)bindings[5];
    TextView detailsText = (TextView)bindings[10];
    View headerDivider = (View)bindings[3];
    // Uses the inherited `headerLayout`, so it must follow the super call.
    this.headerLayout.setTag(null);
    ((RelativeLayout)bindings[0]).setTag(null);
    // Makes the binding retrievable through `DataBindingUtil.getBinding(root)`.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Only resets the dirty flag, since there are no variables to write.
   */
  @Override
  protected final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }

  /**
   * True while the flag is nonzero.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  /**
   * Raises the flag under the lock, then schedules the rebind outside it.
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Every variable id is rejected.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Always reports that no rebind is needed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
