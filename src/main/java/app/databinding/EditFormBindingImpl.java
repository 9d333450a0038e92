/*
 * Binds the edit-form layout. The constructor maps the inflated tree into a 25-slot array, casts
 * each slot to its widget type, clears the plain tag at slot 0, registers itself on root and marks
 * itself dirty. The layout has no variables or observed fields, so mDirtyFlags is the only state.
 * invalidateAll sets it to 1, hasPendingBindings reports it as nonzero, and executeBindings sets
 * it back to 0 without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class EditFormBindingImpl extends EditFormBinding {
  // view id -> index in the mapped bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    // Keys are view ids and values are slots 1 to 24 in the array that mapBindings fills. Slot 0
    // has no entry and is read as the root layout. Moving an entry to another slot means changing
    // the matching index and cast in the constructor as well.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_7f090610, 1);
    sViewsWithIds.put(R.id.tabs, 2);
    sViewsWithIds.put(R.id.text_view3, 3);
    sViewsWithIds.put(R.id.text_view4_2, 4);
    sViewsWithIds.put(R.id.relative_layout5, 5);
    sViewsWithIds.put(R.id.card_view, 6);
    sViewsWithIds.put(R.id.text_view7_5, 7);
    sViewsWithIds.put(R.id.edit_text8_2, 8);
    sViewsWithIds.put(R.id.relative_layout9_2, 9);
    sViewsWithIds.put(R.id.text_view10_3, 10);
    sViewsWithIds.put(R.id.card_view11, 11);
    sViewsWithIds.put(R.id.view_7f090292, 12);
    sViewsWithIds.put(R.id.view_7f0907a5, 13);
    sViewsWithIds.put(R.id.text_view14_3, 14);
    sViewsWithIds.put(R.id.relative_layout15, 15);
    sViewsWithIds.put(R.id.card_view16, 16);
    sViewsWithIds.put(R.id.edit_text17_2, 17);
    sViewsWithIds.put(R.id.view_7f090148, 18);
    sViewsWithIds.put(R.id.view_7f090159, 19);
    sViewsWithIds.put(R.id.view_7f0907a6, 20);
    sViewsWithIds.put(R.id.ll_buttons, 21);
    sViewsWithIds.put(R.id.button_one, 22);
    sViewsWithIds.put(R.id.button_three, 23);
    sViewsWithIds.put(R.id.done_button, 24);
  }

  /**
   * The -1 is assigned only after super() returns. The invalidateAll() at the end of the constructor leaves it
   * at 1.
   */
  private long mDirtyFlags = -1L;

  public EditFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // mapBindings walks the tree under root and stores each view whose id is a key above at its
    // mapped index. The length 25 is one more than the highest index, 24. A view that is not found
    // leaves its slot null.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds);
    // Each cast must match the widget type at that id in the layout, or a ClassCastException is
    // thrown during construction. A null slot casts without error.
    final CardView cardView16 = (CardView) bindings[16];
    final RelativeLayout relativeLayout15 = (RelativeLayout) bindings[15];
    final Button button22 = (Button) bindings[22];
    final LinearLayout linearLayout21 = (LinearLayout) bindings[21];
    final Button button24 = (Button) bindings[24];
    final Button button23 = (Button) bindings[23];
    final CardView cardView6 = (CardView) bindings[6];
    final CardView cardView11 = (CardView) bindings[11];
    final RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
    final LinearLayout linearLayout18 = (LinearLayout) bindings[18];
    final CheckBox checkBox19 = (CheckBox) bindings[19];
    final EditText editText17 = (EditText) bindings[17];
    final EditText editText12 = (EditText) bindings[12];
    final EditText editText8 = (EditText) bindings[8];
    final RelativeLayout relativeLayout9 = (RelativeLayout) bindings[9];
    final RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
    final LinearLayout linearLayout2 = (LinearLayout) bindings[2];
    final TextView textView10 = (TextView) bindings[10];
    final TextView textView14 = (TextView) bindings[14];
    final TextView textView7 = (TextView) bindings[7];
    final TextView textView13 = (TextView) bindings[13];
    final TextView textView20 = (TextView) bindings[20];
    final TextView textView4 = (TextView) bindings[4];
    final TextView textView3 = (TextView) bindings[3];
    final RelativeLayout rootLayout = (RelativeLayout) bindings[0];
    // Slot 0 is the one slot not listed in sViewsWithIds. Its plain tag is cleared after mapping,
    // and the keyed R.id.dataBinding tag set next is what links root to this binding.
    rootLayout.setTag(null);
    // registers this binding on its root view
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Replaces the whole flag word with 1 instead of OR-ing a bit into it. requestRebind is called
   * after the lock is released, so the base class schedules the rebind without this monitor held.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * No variable ids exist for this layout, so false is returned for every id.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
