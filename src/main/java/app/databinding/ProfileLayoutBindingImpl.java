package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Locates the views of its layout and passes a subset to FormLayoutBinding by position.
 */
public final class ProfileLayoutBindingImpl extends FormLayoutBinding {
  // view ids mapped to their binding indexes
  private static final SparseIntArray viewIndexes;
  
  /**
   * Starts at -1 (all bits set), so the binding counts as dirty from the start.
   */
  private long dirtyFlags = -1L;
  
  static {
    // Indexes 3 to 40 are found by view id. Slots 0 to 2 have no entry here, and they are the
    // three slots whose tags are cleared below.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(2131296330, 3);
    viewIndexes.put(2131298085, 4);
    viewIndexes.put(2131296423, 5);
    viewIndexes.put(2131297376, 6);
    viewIndexes.put(2131298267, 7);
    viewIndexes.put(2131297720, 8);
    viewIndexes.put(2131298209, 9);
    viewIndexes.put(2131297133, 10);
    viewIndexes.put(2131298291, 11);
    viewIndexes.put(2131296850, 12);
    viewIndexes.put(2131298353, 13);
    viewIndexes.put(2131296867, 14);
    viewIndexes.put(2131298297, 15);
    viewIndexes.put(2131296853, 16);
    viewIndexes.put(2131297214, 17);
    viewIndexes.put(2131297212, 18);
    viewIndexes.put(2131297213, 19);
    viewIndexes.put(2131298329, 20);
    viewIndexes.put(2131296861, 21);
    viewIndexes.put(2131297655, 22);
    viewIndexes.put(2131298347, 23);
    viewIndexes.put(2131297341, 24);
    viewIndexes.put(2131297277, 25);
    viewIndexes.put(2131297631, 26);
    viewIndexes.put(2131297621, 27);
    viewIndexes.put(2131296606, 28);
    viewIndexes.put(2131296613, 29);
    viewIndexes.put(2131297444, 30);
    viewIndexes.put(2131297747, 31);
    viewIndexes.put(2131298270, 32);
    viewIndexes.put(2131298168, 33);
    viewIndexes.put(2131297715, 34);
    viewIndexes.put(2131297936, 35);
    viewIndexes.put(2131297134, 36);
    viewIndexes.put(2131296456, 37);
    viewIndexes.put(2131296477, 38);
    viewIndexes.put(2131296479, 39);
    viewIndexes.put(2131297807, 40);
  }
  
  public ProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 41 slots cover indexes 0 to 40. The count must stay one more than the highest index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, viewIndexes));
  }
  private ProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order here decides which view each field gets, not the local names. For example,
    // seventhTextView receives slot 11, twelfthTextView receives slot 9, and radioButton receives
    // slot 27.
    super(bindingComponent, root, (RelativeLayout)bindings[1], (Button)bindings[37], (Button)bindings[38], (Button)bindings[39], (CheckBox)bindings[28], (CheckBox)bindings[29], (TextView)bindings[12], (TextView)bindings[16], (TextView)bindings[21], (TextView)bindings[14], (TextView)bindings[10], (TextView)bindings[36], (ImageView)bindings[18], (ImageView)bindings[19], (ImageView)bindings[17], (RadioGroup)bindings[25], (RadioButton)bindings[27], (RecyclerView)bindings[22], (EditText)bindings[31], (RelativeLayout)bindings[40], (Spinner)bindings[35], (TextView)bindings[11], (TextView)bindings[15], (TextView)bindings[20], (TextView)bindings[23], (TextView)bindings[13], (TextView)bindings[9]);
    // This slot-1 layout becomes firstLayout, and the slot-40 layout becomes secondLayout.
    RelativeLayout relativeLayout2 = (RelativeLayout)bindings[1];
    View view1 = (View)bindings[3];
    View view2 = (View)bindings[5];
    Button button1 = (Button)bindings[37];
    Button button2 = (Button)bindings[38];
    Button button3 = (Button)bindings[39];
    // Each cast must match the view type at that slot in the layout, or construction throws
    // ClassCastException.
    CheckBox checkBox1 = (CheckBox)bindings[28];
    CheckBox checkBox2 = (CheckBox)bindings[29];
    TextView textView1 = (TextView)bindings[12];
    TextView textView2 = (TextView)bindings[16];
    TextView textView3 = (TextView)bindings[21];
    TextView textView4 = (TextView)bindings[14];
    TextView textView5 = (TextView)bindings[10];
    TextView textView6 = (TextView)bindings[36];
    ImageView imageView1 = (ImageView)bindings[18];
    ImageView imageView2 = (ImageView)bindings[19];
    ImageView imageView3 = (ImageView)bindings[17];
    RadioGroup radioGroup = (RadioGroup)bindings[25];
    LinearLayout linearLayout1 = (LinearLayout)bindings[24];
    RelativeLayout relativeLayout = (RelativeLayout)bindings[6];
    NestedScrollView nestedScrollView = (NestedScrollView)bindings[30];
    RadioButton radioButton1 = (RadioButton)bindings[27];
    RadioButton radioButton2 = (RadioButton)bindings[26];
    RecyclerView recyclerView = (RecyclerView)bindings[22];
    RelativeLayout relativeLayout3 = (RelativeLayout)bindings[34];
    RelativeLayout relativeLayout4 = (RelativeLayout)bindings[8];
    EditText editText = (EditText)bindings[31];
    RelativeLayout relativeLayout5 = (RelativeLayout)bindings[40];
    Spinner spinner = (Spinner)bindings[35];
    View view3 = (View)bindings[4];
    TextView textView7 = (TextView)bindings[32];
    TextView textView8 = (TextView)bindings[11];
    TextView textView9 = (TextView)bindings[15];
    TextView textView10 = (TextView)bindings[20];
    TextView textView11 = (TextView)bindings[23];
    TextView textView12 = (TextView)bindings[13];
    TextView textView13 = (TextView)bindings[9];
    TextView textView14 = (TextView)bindings[33];
    TextView textView15 = (TextView)bindings[7];
    // Clears the plain tags on slots 1, 0 and 2, the slots not found by id.
    this.firstLayout.setTag(null);
    ((RelativeLayout)bindings[0]).setTag(null);
    ((RelativeLayout)bindings[2]).setTag(null);
    // attach this binding to its root view
    root.setTag(2131296692, this);
    // Leaves dirtyFlags at 1, so hasPendingBindings() returns true until executeBindings() resets it to 0.
    invalidateAll();
  }
  
  @Override
  protected final void executeBindings() {
    // dirtyFlags is guarded by this monitor in executeBindings(), hasPendingBindings() and invalidateAll(). New accesses should take the same
    // lock.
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
    // requestRebind() is called after the lock is released.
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
