/*
 * Builds a concrete binding for one layout. mapBindings fills a 30-slot array by matching view ids
 * against viewIndexes, and the private constructor hands sixteen of those slots to
 * ContactFormBinding by position. After tagging the root with this binding it marks itself dirty.
 * executeBindings only clears that flag, because setVariable and onFieldChange both return false
 * and nothing else feeds the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import apps.driefcasefordoctors.com.R;

public final class ContactFormBindingImpl extends ContactFormBinding {
  // view ids mapped to their binding indexes
  private static final SparseIntArray viewIndexes;
  
  /**
   * Starts at -1 (all bits set), which hasPendingBindings() already reports as dirty.
   */
  private long dirtyFlags = -1L;
  
  static {
    // Ids fill slots 1 to 29. Slot 0 has no entry and is read by the constructor as the root
    // RelativeLayout. Each id must appear only once, since a repeated put overwrites the earlier
    // slot.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.second_view, 1);
    viewIndexes.put(R.id.ll_check_row, 2);
    viewIndexes.put(R.id.subtitleView, 3);
    viewIndexes.put(R.id.back_icon, 4);
    viewIndexes.put(R.id.fourth_view, 5);
    viewIndexes.put(R.id.text_view49, 6);
    viewIndexes.put(R.id.relative_layout_3, 7);
    viewIndexes.put(R.id.view_7f0906b7, 8);
    viewIndexes.put(R.id.header_text, 9);
    viewIndexes.put(R.id.linear_layout3_2, 10);
    viewIndexes.put(R.id.view_7f09081b, 11);
    viewIndexes.put(R.id.fourth_edit_text, 12);
    viewIndexes.put(R.id.text_view5_3, 13);
    viewIndexes.put(R.id.first_text_view_5, 14);
    viewIndexes.put(R.id.linear_layout2_5, 15);
    viewIndexes.put(R.id.first_edit_text_2, 16);
    viewIndexes.put(R.id.fifth_edit_text, 17);
    viewIndexes.put(R.id.third_edit_text_2, 18);
    viewIndexes.put(R.id.linear_layout1_4, 19);
    viewIndexes.put(R.id.alt_query_input, 20);
    viewIndexes.put(R.id.first_spinner_4, 21);
    viewIndexes.put(R.id.sixth_text, 22);
    viewIndexes.put(R.id.text_view8_4, 23);
    viewIndexes.put(R.id.sixth_edit_text, 24);
    viewIndexes.put(R.id.root_layout_2, 25);
    viewIndexes.put(R.id.image_view_9, 26);
    viewIndexes.put(R.id.recycler_view_11, 27);
    viewIndexes.put(R.id.action_button_2, 28);
    viewIndexes.put(R.id.button, 29);
  }
  
  public ContactFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The highest index in viewIndexes is 29, so the array needs at least these 30 slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, viewIndexes));
  }
  private ContactFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are chosen by index, not parameter order: imageView takes slot 26, secondEditText slot
    // 20 (the alt_query_input id), secondSpinner slot 8 and fourthTextView slot 3. Apart from slot
    // 0, thirteen slots such as 1, 2 and 4 are not passed up.
    super(bindingComponent, root, (ImageView)bindings[26], (Spinner)bindings[21], (Button)bindings[28], (EditText)bindings[16], (EditText)bindings[20], (EditText)bindings[18], (TextView)bindings[14], (EditText)bindings[12], (EditText)bindings[17], (EditText)bindings[24], (TextView)bindings[9], (TextView)bindings[22], (RecyclerView)bindings[27], (Button)bindings[29], (Spinner)bindings[8], (TextView)bindings[3]);
    // Each local cast checks a slot's view type at construction. A non-null view of the wrong
    // type, for example slot 7 not being a RelativeLayout, fails here with ClassCastException.
    ImageView imageView = (ImageView)bindings[4];
    ImageView imageView1 = (ImageView)bindings[26];
    Spinner spinner1 = (Spinner)bindings[21];
    View view1 = (View)bindings[1];
    Button button1 = (Button)bindings[28];
    LinearLayout linearLayout1 = (LinearLayout)bindings[19];
    EditText editText1 = (EditText)bindings[16];
    EditText editText2 = (EditText)bindings[20];
    EditText editText3 = (EditText)bindings[18];
    TextView textView1 = (TextView)bindings[14];
    EditText editText4 = (EditText)bindings[12];
    EditText editText5 = (EditText)bindings[17];
    EditText editText6 = (EditText)bindings[24];
    LinearLayout linearLayout2 = (LinearLayout)bindings[15];
    TextView textView2 = (TextView)bindings[9];
    TextView textView3 = (TextView)bindings[22];
    LinearLayout linearLayout3 = (LinearLayout)bindings[10];
    LinearLayout linearLayout4 = (LinearLayout)bindings[2];
    LinearLayout linearLayout5 = (LinearLayout)bindings[25];
    RecyclerView recyclerView = (RecyclerView)bindings[27];
    Button button2 = (Button)bindings[29];
    RelativeLayout relativeLayout = (RelativeLayout)bindings[7];
    Spinner spinner2 = (Spinner)bindings[8];
    View view2 = (View)bindings[5];
    TextView textView4 = (TextView)bindings[3];
    TextView textView5 = (TextView)bindings[13];
    TextView textView6 = (TextView)bindings[11];
    TextView textView7 = (TextView)bindings[6];
    TextView textView8 = (TextView)bindings[23];
    ((RelativeLayout)bindings[0]).setTag(null);
    // attach this binding to its root view
    root.setTag(R.id.dataBinding, this);
    // Leaves dirtyFlags at 1, so hasPendingBindings() returns true.
    invalidateAll();
  }
  
  /**
   * Clears the dirty flag and updates no views, since the class has no bound variables or observed
   * fields to push into them.
   */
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
  
  /**
   * Sets the flag to 1 under the lock, then calls requestRebind() outside it so the base class can
   * schedule a pass that ends in executeBindings().
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Accepts no variable id: every call returns false, telling the caller the variable was not set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * With zero observed local fields there is nothing to react to, so every change report returns
   * false and leaves dirtyFlags alone.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
