/*
 * Binds the radio options layout onto the fields of `RadioFormBinding`. Thirteen ids map into a
 * 14-slot array filled by `mapBindings`, and the private constructor passes twelve slots up in the
 * order `RadioFormBinding` expects. It then clears the root's tag, stores itself on the root view
 * and raises a dirty flag. `hasPendingBindings` reports that flag and `executeBindings` clears it,
 * both under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.R;

public final class RadioOptionsBinding extends RadioFormBinding
{
  // View ids mapped to their index in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Nonzero while a rebind is pending. The constructor leaves it at 1.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slot 0, the root `LinearLayout`, has no id entry.
   */
  static
  {
    sViewsWithIds.put(R.id.action_button_2, 12);
    sViewsWithIds.put(R.id.input_field_4, 9);
    sViewsWithIds.put(R.id.view_7f09031e, 1);
    sViewsWithIds.put(R.id.first_group, 3);
    sViewsWithIds.put(R.id.second_group, 6);
    sViewsWithIds.put(R.id.first_option, 8);
    sViewsWithIds.put(R.id.second_option, 5);
    sViewsWithIds.put(R.id.third_option, 7);
    sViewsWithIds.put(R.id.fourth_option, 4);
    // Example: `button` maps to 13, the highest slot, and becomes `secondButton` in
    // `RadioFormBinding`. Likewise `subtitleView` at 2 becomes `secondText`.
    sViewsWithIds.put(R.id.button, 13);
    sViewsWithIds.put(R.id.first_text_2, 11);
    sViewsWithIds.put(R.id.third_text_2, 10);
    sViewsWithIds.put(R.id.subtitleView, 2);
  }

  public RadioOptionsBinding(DataBindingComponent bindingComponent, View root)
  {
    // 14 slots cover indexes 0 to 13, and passing null means there are no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private RadioOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The option slots are passed as 8, 5, 7, 4, so `firstOption` is the view at index 8 and
    // `fourthOption` the one at index 4. A view of another class at any slot throws
    // `ClassCastException`.
    super(bindingComponent, root, (Button)bindings[12], (EditText)bindings[9], (RadioGroup)bindings[3], (RadioGroup)bindings[6], (RadioButton)bindings[8], (RadioButton)bindings[5],
        (RadioButton)bindings[7], (RadioButton)bindings[4], (Button)bindings[13], (TextView)bindings[11], (TextView)bindings[2],
        (TextView)bindings[10]);
    Button firstButton = (Button)bindings[12];
    EditText inputField = (EditText)bindings[9];
    // Slot 1 is only checked as a `LinearLayout` and is not passed to the superclass.
    LinearLayout topLayout = (LinearLayout)bindings[1];
    ((LinearLayout)bindings[0]).setTag(null);
    // Stores this binding on the root so `DataBindingUtil.getBinding` can find it.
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
   * True for any nonzero flag, read under the shared lock.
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
   * There are no observed fields, so this always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
