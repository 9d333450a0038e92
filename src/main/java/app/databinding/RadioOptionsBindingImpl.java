/*
 * Builds a concrete PatientDetailsTabSettingBinding for one layout. mapBindings fills 13 slots,
 * with ids taking slots 1 to 12 and slot 0 left for the root RelativeLayout. The constructor
 * passes slots up by position, then tags the root and marks itself dirty. executeBindings only
 * resets that flag, and setVariable and onFieldChange both return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import databinding.PatientDetailsTabSettingBinding;

/**
 * Locates the views of its layout and passes nine of them to PatientDetailsTabSettingBinding by position.
 */
public final class RadioOptionsBindingImpl extends PatientDetailsTabSettingBinding {
  // view ids mapped to their binding indexes
  private static final SparseIntArray viewIndexes;
  
  /**
   * Nonzero means pending: -1 at construction, then 1 once the constructor calls invalidateAll().
   */
  private long dirtyFlags = -1L;
  
  static {
    // Slot 0 has no id entry; the constructor reads it as a RelativeLayout and passes it as the
    // second base argument.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.second_view, 1);
    viewIndexes.put(R.id.ll_check_row, 2);
    viewIndexes.put(R.id.subtitleView, 3);
    viewIndexes.put(R.id.view_7f09005e, 4);
    viewIndexes.put(R.id.fourth_view, 5);
    viewIndexes.put(R.id.rg_queue_days, 6);
    viewIndexes.put(R.id.rg_tabs, 7);
    viewIndexes.put(R.id.rb_queue_day1, 8);
    viewIndexes.put(R.id.rb_queue_day7, 9);
    viewIndexes.put(R.id.rb_queue_day3, 10);
    viewIndexes.put(R.id.action_button_2, 11);
    viewIndexes.put(R.id.button, 12);
  }
  
  public RadioOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 covers index 12, the highest in viewIndexes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexes));
  }
  private RadioOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three RadioButtons go up from slots 8, 10 and 9, so by id the order is rb_queue_day1,
    // rb_queue_day3, rb_queue_day7. The two RadioGroups come from slots 6 and 7 and the Buttons
    // from slots 11 and 12.
    super(bindingComponent, root, (Button)bindings[11], (RelativeLayout)bindings[0], (RadioGroup)bindings[6], (RadioGroup)bindings[7], (RadioButton)bindings[8], (RadioButton)bindings[10], (RadioButton)bindings[9], (Button)bindings[12], (TextView)bindings[3]);
    // These casts also check slots that are not passed up: slot 4 as ImageView, slots 1 and 5 as
    // View and slot 2 as LinearLayout. A mismatched non-null view throws ClassCastException.
    ImageView imageView = (ImageView)bindings[4];
    View view = (View)bindings[1];
    Button button1 = (Button)bindings[11];
    LinearLayout linearLayout1 = (LinearLayout)bindings[2];
    RelativeLayout relativeLayout1 = (RelativeLayout)bindings[0];
    RadioGroup radioGroup1 = (RadioGroup)bindings[6];
    RadioGroup radioGroup2 = (RadioGroup)bindings[7];
    RadioButton radioButton1 = (RadioButton)bindings[8];
    RadioButton radioButton2 = (RadioButton)bindings[10];
    RadioButton radioButton3 = (RadioButton)bindings[9];
    Button button2 = (Button)bindings[12];
    View view1 = (View)bindings[5];
    TextView textView = (TextView)bindings[3];
    // layoutRoot is a base field set by the super call, so its tag can only be cleared after that
    // call returns.
    this.layoutRoot.setTag(null);
    // attach this binding to its root view
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  protected final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    }
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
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
