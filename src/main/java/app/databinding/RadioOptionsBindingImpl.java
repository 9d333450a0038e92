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

import databinding.PatientDetailsTabSettingBinding;

/**
 * Locates the views of its layout and passes nine of them to PatientDetailsTabSettingBinding by position.
 */
public final class RadioOptionsBindingImpl extends PatientDetailsTabSettingBinding {
  // view ids mapped to their binding indexes
  private static final SparseIntArray viewIndexes;
  
  /**
   * Starts at -1 (all bits set), which counts as dirty.
   */
  private long dirtyFlags = -1L;
  
  static {
    // Indexes 1 to 12 are found by view id. Slot 0 has no entry and is read as the root layout.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(2131296426, 1);
    viewIndexes.put(2131297228, 2);
    viewIndexes.put(2131298277, 3);
    viewIndexes.put(2131296350, 4);
    viewIndexes.put(2131298086, 5);
    viewIndexes.put(2131297597, 6);
    viewIndexes.put(2131297612, 7);
    viewIndexes.put(2131297630, 8);
    viewIndexes.put(2131297633, 9);
    viewIndexes.put(2131297632, 10);
    viewIndexes.put(2131296520, 11);
    viewIndexes.put(2131297855, 12);
  }
  
  public RadioOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 slots cover indexes 0 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexes));
  }
  private RadioOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The radio buttons are passed from slots 8, 10 and 9, in that order, so the superclass fields
    // follow this order, not the slot numbers.
    super(bindingComponent, root, (Button)bindings[11], (RelativeLayout)bindings[0], (RadioGroup)bindings[6], (RadioGroup)bindings[7], (RadioButton)bindings[8], (RadioButton)bindings[10], (RadioButton)bindings[9], (Button)bindings[12], (TextView)bindings[3]);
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
    // rootLayout is the slot-0 view, the only one not found by id.
    this.layoutRoot.setTag(null);
    // attach this binding to its root view
    root.setTag(2131296692, this);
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
    // Called after the lock is released.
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
