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

public final class EditFormBindingImpl extends EditFormBinding {
  // view id -> index in the mapped bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    // Indices 1 to 24 are mapped. Index 0 is the RelativeLayout root, read without an entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297808, 1);
    sViewsWithIds.put(2131297994, 2);
    sViewsWithIds.put(2131298216, 3);
    sViewsWithIds.put(2131298215, 4);
    sViewsWithIds.put(2131296532, 5);
    sViewsWithIds.put(2131296530, 6);
    sViewsWithIds.put(2131298179, 7);
    sViewsWithIds.put(2131296919, 8);
    sViewsWithIds.put(2131297062, 9);
    sViewsWithIds.put(2131298134, 10);
    sViewsWithIds.put(2131296531, 11);
    sViewsWithIds.put(2131296914, 12);
    sViewsWithIds.put(2131298213, 13);
    sViewsWithIds.put(2131298135, 14);
    sViewsWithIds.put(2131296274, 15);
    sViewsWithIds.put(2131296273, 16);
    sViewsWithIds.put(2131296900, 17);
    sViewsWithIds.put(2131296584, 18);
    sViewsWithIds.put(2131296601, 19);
    sViewsWithIds.put(2131298214, 20);
    sViewsWithIds.put(2131296440, 21);
    sViewsWithIds.put(2131296430, 22);
    sViewsWithIds.put(2131296449, 23);
    sViewsWithIds.put(2131296447, 24);
  }

  /**
   * The -1 is assigned only after super() returns. The invalidateAll() at the end of the constructor leaves it
   * at 1.
   */
  private long mDirtyFlags = -1L;

  public EditFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The base keeps no views, so super() can run before the array exists. The other bindings
    // build the array in a private this() overload first because they pass views up.
    super(bindingComponent, root);
    // Length 25 is one past the highest mapped index, 24.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds);
    // These casts still run, so a layout change that alters the view type at one of these indices
    // throws ClassCastException here.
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
    // Only the root's plain tag is cleared. The keyed tag set next is a separate slot.
    rootLayout.setTag(null);
    // registers this binding on its root view
    root.setTag(2131296692, this);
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

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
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
