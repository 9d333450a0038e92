/*
 * Builds a concrete FabMenuBaseBinding for one layout. mapBindings fills 23 slots, with the ids in
 * viewIndexes taking slots 3 to 22, and the private constructor passes fifteen slots up by
 * position. It then clears the tags on headerLayout, des and slot 0, tags the root with this
 * binding and marks itself dirty. executeBindings only resets the flag, and setVariable and
 * onFieldChange both return false, so no data reaches the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class FormLayoutBindingImpl extends FabMenuBaseBinding {
  // view ids mapped to their binding indexes
  private static final SparseIntArray viewIndexes;
  
  /**
   * Starts at -1 (all bits set), which already counts as dirty. Any nonzero value makes hasPendingBindings() return
   * true.
   */
  private long dirtyFlags = -1L;
  
  static {
    // Slots 0, 1 and 2 get no id here, yet the constructor casts all three to RelativeLayout.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.top_divider, 3);
    viewIndexes.put(R.id.section_divider, 4);
    viewIndexes.put(R.id.label, 5);
    viewIndexes.put(R.id.button_bar, 6);
    viewIndexes.put(R.id.text_view7_4, 7);
    viewIndexes.put(R.id.country_input_2, 8);
    viewIndexes.put(R.id.view_7f09043c, 9);
    viewIndexes.put(R.id.resetButton, 10);
    viewIndexes.put(R.id.second_button_2, 11);
    viewIndexes.put(R.id.zurueck_aendern_container, 12);
    viewIndexes.put(R.id.card_view, 13);
    viewIndexes.put(R.id.footer, 14);
    viewIndexes.put(R.id.text_view22_4, 15);
    viewIndexes.put(R.id.text_view23_3, 16);
    viewIndexes.put(R.id.list_3, 17);
    viewIndexes.put(R.id.linear_layout25, 18);
    viewIndexes.put(R.id.button_one, 19);
    viewIndexes.put(R.id.reset_button, 20);
    viewIndexes.put(R.id.vorgang_auswahlen, 21);
    viewIndexes.put(R.id.zurueck_aendern, 22);
  }
  
  public FormLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 23 covers index 22, the highest in viewIndexes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIndexes));
  }
  private FormLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Fifteen slots go up in base-constructor order: slot 1 first, then the plain View in slot 3,
    // the four Buttons from slots 19, 10, 20 and 11, the EditText in slot 8, the
    // FloatingActionButton in slot 22 and the FloatingActionMenu in slot 21.
    super(bindingComponent, root, (RelativeLayout)bindings[1], (View)bindings[3], (Button)bindings[19], (Button)bindings[10], (Button)bindings[20], (Button)bindings[11], (EditText)bindings[8], (FloatingActionButton)bindings[22], (FloatingActionMenu)bindings[21], (LinearLayout)bindings[6], (RelativeLayout)bindings[2], (RelativeLayout)bindings[12], (RelativeLayout)bindings[14], (RecyclerView)bindings[17], (TextView)bindings[5]);
    // The locals recheck every slot's type, including slot 13 as a CardView and slots 9 and 18 as
    // LinearLayouts, none of which is passed up. A non-null view of another type throws
    // ClassCastException here.
    RelativeLayout relativeLayout = (RelativeLayout)bindings[1];
    View view1 = (View)bindings[3];
    Button button1 = (Button)bindings[19];
    Button button2 = (Button)bindings[10];
    Button button3 = (Button)bindings[20];
    Button button4 = (Button)bindings[11];
    CardView cardView = (CardView)bindings[13];
    EditText editText = (EditText)bindings[8];
    FloatingActionButton floatingActionButton = (FloatingActionButton)bindings[22];
    FloatingActionMenu floatingActionMenu = (FloatingActionMenu)bindings[21];
    LinearLayout linearLayout1 = (LinearLayout)bindings[18];
    LinearLayout linearLayout2 = (LinearLayout)bindings[9];
    LinearLayout linearLayout3 = (LinearLayout)bindings[6];
    RelativeLayout relativeLayout1 = (RelativeLayout)bindings[2];
    RelativeLayout relativeLayout2 = (RelativeLayout)bindings[12];
    RelativeLayout relativeLayout3 = (RelativeLayout)bindings[14];
    RecyclerView recyclerView = (RecyclerView)bindings[17];
    View view2 = (View)bindings[4];
    TextView textView1 = (TextView)bindings[7];
    TextView textView2 = (TextView)bindings[15];
    TextView textView3 = (TextView)bindings[16];
    TextView textView4 = (TextView)bindings[5];
    // headerLayout and des are base-class fields set by the super call, so their tags can be
    // cleared only after it returns.
    this.headerLayout.setTag(null);
    ((RelativeLayout)bindings[0]).setTag(null);
    this.des.setTag(null);
    // attach this binding to its root view
    root.setTag(R.id.dataBinding, this);
    // Leaves dirtyFlags at 1, so hasPendingBindings() stays true until executeBindings() runs.
    invalidateAll();
  }
  
  /**
   * Resets the flag and writes nothing to the views, because no variable or observed field feeds
   * them.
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
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    // requestRebind() runs after the lock is released, so it is never called while holding this monitor.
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
