/*
 * Binds a list screen that has two spinner selections and a `RecyclerView`. A static table maps
 * ten view ids to slots of a 13-entry array, `mapBindings` fills it from the root, and the private
 * constructor passes nine slots to `SpinnerBindingBase`. The constructor then clears the tags on
 * the header, root and content layouts, stores itself on the root view and marks bindings as
 * pending. A lock-guarded dirty flag holds that state until `executeBindings` clears it, and
 * `setVariable` and `onFieldChange` always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class ConsentListActivityBindingImpl extends SpinnerBindingBase
{
  // View ids mapped to their index in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Set to 1 by `invalidateAll` during construction. A nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slots 0, 1 and 2 have no id entry, and the constructor reads them as the root, header and
   * content `RelativeLayout`s.
   */
  static
  {
    sViewsWithIds.put(R.id.top_divider, 3);
    sViewsWithIds.put(R.id.header_text, 7);
    sViewsWithIds.put(R.id.sixth_text, 11);
    sViewsWithIds.put(R.id.first_selection_layout, 5);
    sViewsWithIds.put(R.id.second_selection_layout, 9);
    // Example: `recycler_view_6` maps to 12, the highest slot, which is why `mapBindings` is asked
    // for 13 entries.
    sViewsWithIds.put(R.id.recycler_view_6, 12);
    sViewsWithIds.put(R.id.first_spinner_3, 6);
    sViewsWithIds.put(R.id.second_spinner_3, 10);
    sViewsWithIds.put(R.id.section_divider, 4);
    sViewsWithIds.put(R.id.text_view8_3, 8);
  }

  public ConsentListActivityBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ConsentListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The argument order must match the parameter list of `SpinnerBindingBase`. Slots 5 and 9 are
    // type-checked below as `RelativeLayout`s but are not passed up.
    super(bindingComponent, root, (RelativeLayout)bindings[1], (View)bindings[3], (TextView)bindings[7], (TextView)bindings[11], (RelativeLayout)bindings[2], (RecyclerView)bindings[12], (Spinner)bindings[6], (Spinner)bindings[10], (TextView)bindings[8]);
    RelativeLayout headerLayout = (RelativeLayout)bindings[1];
    View topDivider = (View)bindings[3];
    TextView firstSelectionLabel = (TextView)bindings[7];
    TextView secondSelectionLabel = (TextView)bindings[11];
    RelativeLayout contentLayout = (RelativeLayout)bindings[2];
    RelativeLayout firstSelectionLayout = (RelativeLayout)bindings[5];
    RelativeLayout secondSelectionLayout = (RelativeLayout)bindings[9];
    RecyclerView recyclerView = (RecyclerView)bindings[12];
    Spinner firstSpinner = (Spinner)bindings[6];
    Spinner secondSpinner = (Spinner)bindings[10];
    View headerDivider = (View)bindings[4];
    // `headerLayout` and `contentLayout` are inherited fields, so they can be used only after
    // super has run.
    this.headerLayout.setTag(null);
    ((RelativeLayout)bindings[0]).setTag(null);
    this.contentLayout.setTag(null);
    // Lets `DataBindingUtil.getBinding(root)` return this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Clears the pending flag. No view values are set because there are no variables.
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
   * Reports true for any nonzero flag, read under the shared lock.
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
   * The flag is raised inside the lock, and `requestRebind` is called outside it.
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
   * There are no observed fields, so no change triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
