/*
 * Binds a question list layout. Ten view ids map to slots of a 12-entry array, `mapBindings` fills
 * it from the root, and the private constructor hands eight slots to
 * `PatientQuestionSelectionBinding`, including the root `RelativeLayout` at slot 0. It then clears
 * the tags on the `LinearLayout` at slot 1 and on the root, stores itself on the root view and
 * raises a lock-guarded dirty flag that `executeBindings` resets. No variables or observed fields
 * are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class PatientQuestionLayoutBindingImpl extends PatientQuestionSelectionBinding
{
  // View ids mapped to their index in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Overwritten with 1 by the constructor's `invalidateAll` call. A nonzero value means a rebind
   * is pending.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slots 0 and 1 have no entry. The constructor reads slot 0 as the root `RelativeLayout` and
   * slot 1 as a `LinearLayout`.
   */
  static
  {
    sViewsWithIds.put(R.id.first_image_2, 6);
    sViewsWithIds.put(R.id.view_7f0900a6, 3);
    sViewsWithIds.put(R.id.view_7f09031e, 4);
    sViewsWithIds.put(R.id.header_spinner, 9);
    sViewsWithIds.put(R.id.header_text, 10);
    sViewsWithIds.put(R.id.second_image_2, 7);
    sViewsWithIds.put(R.id.action_button_7, 8);
    // Example: `recycler_view_10` maps to 11, the highest slot, so `mapBindings` is asked for 12
    // entries.
    sViewsWithIds.put(R.id.recycler_view_10, 11);
    sViewsWithIds.put(R.id.view_7f090723, 2);
    sViewsWithIds.put(R.id.subtitleView, 5);
  }

  public PatientQuestionLayoutBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private PatientQuestionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The argument order must match the superclass constructor. The spinner at 9 and the label at
    // 10 come before the root at 0, and slots 2, 3 and 4 are not passed.
    super(bindingComponent, root, (ImageView)bindings[6], (Spinner)bindings[9], (TextView)bindings[10], (RelativeLayout)bindings[0], (ImageView)bindings[7], (Button)bindings[8], (RecyclerView)bindings[11], (TextView)bindings[5]);
    ImageView firstImage = (ImageView)bindings[6];
    View contentDivider = (View)bindings[3];
    LinearLayout topLayout = (LinearLayout)bindings[4];
    Spinner spinner = (Spinner)bindings[9];
    TextView selectionLabel = (TextView)bindings[10];
    RelativeLayout rootLayout = (RelativeLayout)bindings[0];
    ImageView secondImage = (ImageView)bindings[7];
    Button actionButton = (Button)bindings[8];
    RecyclerView recyclerView = (RecyclerView)bindings[11];
    View headerDivider = (View)bindings[2];
    ((LinearLayout)bindings[1]).setTag(null);
    // `rootLayout` is an inherited field set from `bindings[0]`, so this line must run after
    // super.
    this.rootLayout.setTag(null);
    // Lets `DataBindingUtil.getBinding(root)` find this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Only resets the dirty flag under the lock.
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
   * Any nonzero flag, including the initial -1, counts as pending.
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
   * Raises the flag inside the lock and calls `requestRebind` after releasing it.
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
   * There are no observed fields, so this always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
