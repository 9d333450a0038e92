/*
 * Builds a concrete binding for one layout. mapBindings fills 17 slots from the root, with the ids
 * in viewIndexes taking slots 3 to 16. The constructor then hands slots to
 * FragmentPatientListBinding, clears three tags and marks itself dirty. The dirty flag is the only
 * state: executeBindings just resets it, and setVariable and onFieldChange both return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.SwipeListView;

/**
 * Locates the views of its layout and passes nine of them to FragmentPatientListBinding by
 * position.
 */
public final class ListLayoutBindingImpl extends FragmentPatientListBinding {
  // view ids mapped to their binding indexes
  private static final SparseIntArray viewIndexes;
  
  /**
   * Starts at -1 (all bits set), which hasPendingBindings() already reports as dirty.
   */
  private long dirtyFlags = -1L;
  
  static {
    // Only slots 3 to 16 have ids. Slots 0 and 1 are cast to RelativeLayout for tag clearing, and
    // slot 2 is passed up as a RelativeLayout.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.line_space, 3);
    viewIndexes.put(R.id.view_7f0900ab, 4);
    viewIndexes.put(R.id.relative_layout2_2, 5);
    viewIndexes.put(R.id.view_7f090462, 6);
    viewIndexes.put(R.id.view_7f09020f, 7);
    viewIndexes.put(R.id.edit_text_2, 8);
    viewIndexes.put(R.id.footerText, 9);
    viewIndexes.put(R.id.text_view10_5, 10);
    viewIndexes.put(R.id.image_view11_2, 11);
    viewIndexes.put(R.id.list_view_6, 12);
    viewIndexes.put(R.id.load, 13);
    viewIndexes.put(R.id.frame_layout14, 14);
    viewIndexes.put(R.id.text_view1, 15);
    viewIndexes.put(R.id.loading_bar, 16);
  }
  
  public ListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 17 is one past index 16, the highest id slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIndexes));
  }
  private ListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order does not follow slot order. The SwipeListView comes from slot 12, the
    // ProgressBar from slot 16 and the three TextViews from slots 13, 10 and 9, so the footerText
    // id in slot 9 reaches the eighth base parameter.
    super(bindingComponent, root, (EditText)bindings[8], (FrameLayout)bindings[14], (ImageView)bindings[11], (RelativeLayout)bindings[2], (SwipeListView)bindings[12], (TextView)bindings[13], (TextView)bindings[10], (TextView)bindings[9], (ProgressBar)bindings[16]);
    // These casts also check slots that are not passed up: slots 3 and 4 as View, 5 as
    // RelativeLayout, 6 as LinearLayout, 7 as FrameLayout and 15 as TextView. A non-null view of a
    // different type throws ClassCastException.
    View view1 = (View)bindings[4];
    FrameLayout frameLayout1 = (FrameLayout)bindings[7];
    EditText editText = (EditText)bindings[8];
    LinearLayout linearLayout1 = (LinearLayout)bindings[6];
    FrameLayout frameLayout2 = (FrameLayout)bindings[14];
    ProgressBar progressBar = (ProgressBar)bindings[16];
    ImageView imageView = (ImageView)bindings[11];
    RelativeLayout relativeLayout1 = (RelativeLayout)bindings[2];
    RelativeLayout relativeLayout2 = (RelativeLayout)bindings[5];
    SwipeListView swipeListView = (SwipeListView)bindings[12];
    View view2 = (View)bindings[3];
    TextView textView1 = (TextView)bindings[15];
    TextView textView2 = (TextView)bindings[13];
    TextView textView3 = (TextView)bindings[10];
    TextView textView4 = (TextView)bindings[9];
    ((RelativeLayout)bindings[0]).setTag(null);
    ((RelativeLayout)bindings[1]).setTag(null);
    // contentLayout is assigned in the base constructor, so clearing its tag must follow the super
    // call.
    this.contentLayout.setTag(null);
    // attach this binding to its root view
    root.setTag(R.id.dataBinding, this);
    // Leaves dirtyFlags at 1, so hasPendingBindings() is true until executeBindings() runs.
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
    // Any nonzero value counts as dirty, whether the -1 start, the 1 set by invalidateAll(), or another value.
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
