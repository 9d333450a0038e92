/*
 * Builds a concrete FormLayoutBinding for one layout. mapBindings fills 41 slots, with the ids in
 * viewIndexes taking slots 3 to 40, and the private constructor hands twenty-seven slots to
 * FormLayoutBinding by position. It then clears the tags on slots 0, 1 and 2, tags the root with
 * this binding and marks itself dirty. The dirty flag is the only state, and executeBindings only
 * resets it, since setVariable and onFieldChange return false for every input.
 */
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
import apps.driefcasefordoctors.com.R;

public final class ProfileLayoutBindingImpl extends FormLayoutBinding {
  // view ids mapped to their binding indexes
  private static final SparseIntArray viewIndexes;
  
  /**
   * Nonzero means a rebind is pending: -1 at construction, 1 after invalidateAll() and 0 after
   * executeBindings().
   */
  private long dirtyFlags = -1L;
  
  static {
    // Slots 0 to 2 have no id. The constructor casts each to RelativeLayout and clears its tag,
    // reaching slot 1 through firstLayout.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.top_divider, 3);
    viewIndexes.put(R.id.section_divider, 4);
    viewIndexes.put(R.id.header_divider, 5);
    viewIndexes.put(R.id.relative_layout, 6);
    viewIndexes.put(R.id.text_view15_3, 7);
    viewIndexes.put(R.id.relative_layout4, 8);
    viewIndexes.put(R.id.twelfth_text_view, 9);
    viewIndexes.put(R.id.footer_title, 10);
    viewIndexes.put(R.id.seventh_text_view, 11);
    viewIndexes.put(R.id.first_text_view, 12);
    viewIndexes.put(R.id.eleventh_text_view, 13);
    viewIndexes.put(R.id.fourth_text_view, 14);
    viewIndexes.put(R.id.eighth_text_view, 15);
    viewIndexes.put(R.id.second_text_view, 16);
    viewIndexes.put(R.id.tvDiagnosisClear, 17);
    viewIndexes.put(R.id.tvClearComplain, 18);
    viewIndexes.put(R.id.tvClearObservation, 19);
    viewIndexes.put(R.id.ninth_text_view, 20);
    viewIndexes.put(R.id.third_text_view, 21);
    viewIndexes.put(R.id.recycler_view_2, 22);
    viewIndexes.put(R.id.tenth_text_view, 23);
    viewIndexes.put(R.id.linear_layout1, 24);
    viewIndexes.put(R.id.radio_group, 25);
    viewIndexes.put(R.id.rbPlainLetter, 26);
    viewIndexes.put(R.id.radio_button, 27);
    viewIndexes.put(R.id.first_check_box_3, 28);
    viewIndexes.put(R.id.second_check_box_3, 29);
    viewIndexes.put(R.id.nested_scroll_view, 30);
    viewIndexes.put(R.id.edit_text, 31);
    viewIndexes.put(R.id.text_view7_2, 32);
    viewIndexes.put(R.id.text_view14_2, 33);
    viewIndexes.put(R.id.relative_layout3, 34);
    viewIndexes.put(R.id.spinner, 35);
    viewIndexes.put(R.id.title_text_2, 36);
    viewIndexes.put(R.id.btnCancel, 37);
    viewIndexes.put(R.id.btnSubmit, 38);
    viewIndexes.put(R.id.btnPreview, 39);
    viewIndexes.put(R.id.footer, 40);
  }
  
  public ProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 41 covers index 40, the highest entry, held by the footer id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, viewIndexes));
  }
  private ProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each FormLayoutBinding field gets its slot from an id, not from its position. tvComplaints
    // takes slot 12 (first_text_view), tvDate slot 10 (footer_title), progressLayout slot 40
    // (footer) and tvLanguageIcon slot 9 (twelfth_text_view). The three ivClear fields come from
    // slots 18, 19 and 17, whose ids tvClearComplain, tvClearObservation and tvDiagnosisClear are
    // cast to ImageView, so those views must be ImageViews or the cast throws ClassCastException.
    super(bindingComponent, root, (RelativeLayout)bindings[1], (Button)bindings[37], (Button)bindings[38], (Button)bindings[39], (CheckBox)bindings[28], (CheckBox)bindings[29], (TextView)bindings[12], (TextView)bindings[16], (TextView)bindings[21], (TextView)bindings[14], (TextView)bindings[10], (TextView)bindings[36], (ImageView)bindings[18], (ImageView)bindings[19], (ImageView)bindings[17], (RadioGroup)bindings[25], (RadioButton)bindings[27], (RecyclerView)bindings[22], (EditText)bindings[31], (RelativeLayout)bindings[40], (Spinner)bindings[35], (TextView)bindings[11], (TextView)bindings[15], (TextView)bindings[20], (TextView)bindings[23], (TextView)bindings[13], (TextView)bindings[9]);
    // The locals repeat the casts and add slots that are not passed up, among them slot 26
    // (rbPlainLetter) as a second RadioButton, slot 30 as a NestedScrollView and slots 3, 4 and 5
    // as Views. Only slot 27 becomes rbLetterhead.
    RelativeLayout relativeLayout2 = (RelativeLayout)bindings[1];
    View view1 = (View)bindings[3];
    View view2 = (View)bindings[5];
    Button button1 = (Button)bindings[37];
    Button button2 = (Button)bindings[38];
    Button button3 = (Button)bindings[39];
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
    // firstLayout holds slot 1, so together with the next two lines the tags of slots 0, 1 and 2
    // are all cleared.
    this.firstLayout.setTag(null);
    ((RelativeLayout)bindings[0]).setTag(null);
    ((RelativeLayout)bindings[2]).setTag(null);
    // attach this binding to its root view
    root.setTag(R.id.dataBinding, this);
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
  
  /**
   * Returns true for any nonzero flag, so it stays true from construction until executeBindings()
   * runs.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    }
  }
  
  /**
   * Writing 1 replaces any earlier value, -1 included. A single flag is enough because
   * executeBindings() ignores which bits are set.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    // requestRebind() is called after the lock is released.
    requestRebind();
  }

  /**
   * No variable id is recognised, so every call returns false and leaves dirtyFlags unchanged.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Returns false for every field change, so no change marks this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
