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

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Locates the views of its layout and hands a subset to FabMenuBaseBinding by position. Its dirty
 * state is held in one long.
 */
public final class FormLayoutBindingImpl extends FabMenuBaseBinding {
  // view ids mapped to their binding indexes
  private static final SparseIntArray viewIndexes;
  
  /**
   * Starts at -1 (all bits set), which already counts as dirty. Any nonzero value makes hasPendingBindings() return
   * true.
   */
  private long dirtyFlags = -1L;
  
  static {
    // Indexes 3 to 22 are found by view id. Slots 0 to 2 have no entry here, so they are not
    // located through this map.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(2131296330, 3);
    viewIndexes.put(2131298085, 4);
    viewIndexes.put(2131298341, 5);
    viewIndexes.put(2131297364, 6);
    viewIndexes.put(2131298233, 7);
    viewIndexes.put(2131296960, 8);
    viewIndexes.put(2131297340, 9);
    viewIndexes.put(2131296461, 10);
    viewIndexes.put(2131296484, 11);
    viewIndexes.put(2131297806, 12);
    viewIndexes.put(2131296530, 13);
    viewIndexes.put(2131297807, 14);
    viewIndexes.put(2131298151, 15);
    viewIndexes.put(2131298161, 16);
    viewIndexes.put(2131297835, 17);
    viewIndexes.put(2131297318, 18);
    viewIndexes.put(2131296430, 19);
    viewIndexes.put(2131296436, 20);
    viewIndexes.put(2131297083, 21);
    viewIndexes.put(2131297005, 22);
  }
  
  public FormLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 23 must be one more than the highest index in the map (22), or bindings[22] would
    // be out of range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIndexes));
  }
  private FormLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are taken by position. Reordering them, or the superclass parameters, silently
    // rewires fields of the same type.
    super(bindingComponent, root, (RelativeLayout)bindings[1], (View)bindings[3], (Button)bindings[19], (Button)bindings[10], (Button)bindings[20], (Button)bindings[11], (EditText)bindings[8], (FloatingActionButton)bindings[22], (FloatingActionMenu)bindings[21], (LinearLayout)bindings[6], (RelativeLayout)bindings[2], (RelativeLayout)bindings[12], (RelativeLayout)bindings[14], (RecyclerView)bindings[17], (TextView)bindings[5]);
    // Each cast must match the view type at that slot in the layout, or construction throws
    // ClassCastException.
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
    this.headerLayout.setTag(null);
    ((RelativeLayout)bindings[0]).setTag(null);
    this.des.setTag(null);
    // attach this binding to its root view
    root.setTag(2131296692, this);
    invalidateAll();
  }
  
  @Override
  protected final void executeBindings() {
    // dirtyFlags is only read or written under this monitor. Any new access should take the same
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
