package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingsFormBindingImpl extends SettingsFormBinding {
  // view id -> index in the mapped bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    // The map covers indices 3 to 27. Indices 0, 1 and 2 have no entry, yet the constructor reads
    // them as the index-0 layout, root and section1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296330, 3);
    sViewsWithIds.put(2131298085, 4);
    sViewsWithIds.put(2131298341, 5);
    sViewsWithIds.put(2131297364, 6);
    sViewsWithIds.put(2131298233, 7);
    sViewsWithIds.put(2131296960, 8);
    sViewsWithIds.put(2131296840, 9);
    sViewsWithIds.put(2131297340, 10);
    sViewsWithIds.put(2131296461, 11);
    sViewsWithIds.put(2131296484, 12);
    sViewsWithIds.put(2131296614, 13);
    sViewsWithIds.put(2131297334, 14);
    sViewsWithIds.put(2131296607, 15);
    sViewsWithIds.put(2131296608, 16);
    sViewsWithIds.put(2131296609, 17);
    sViewsWithIds.put(2131296610, 18);
    sViewsWithIds.put(2131297791, 19);
    sViewsWithIds.put(2131296530, 20);
    sViewsWithIds.put(2131297807, 21);
    sViewsWithIds.put(2131298151, 22);
    sViewsWithIds.put(2131298161, 23);
    sViewsWithIds.put(2131297834, 24);
    sViewsWithIds.put(2131297318, 25);
    sViewsWithIds.put(2131296436, 26);
    sViewsWithIds.put(2131296435, 27);
  }

  private long mDirtyFlags = -1L;

  public SettingsFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Length 28 is one past the highest mapped index, 27. A new index 28 would need length 29.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
  }

  private SettingsFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are picked by array index, not by argument order. For example, saveButton is 11 and
    // cancelButton is 27. A wrong index fails with ClassCastException only when the types differ.
    super(bindingComponent, root, (RelativeLayout) bindings[1], (View) bindings[3], (Button) bindings[11], (Button) bindings[27], (Button) bindings[26], (Button) bindings[12], (CheckBox) bindings[13], (CheckBox) bindings[15], (CheckBox) bindings[16], (CheckBox) bindings[17], (CheckBox) bindings[18], (EditText) bindings[9], (EditText) bindings[8], (LinearLayout) bindings[6], (ScrollView) bindings[14], (RelativeLayout) bindings[2], (RelativeLayout) bindings[19], (RelativeLayout) bindings[21], (RecyclerView) bindings[24], (TextView) bindings[5]);
    final CardView cardView20 = (CardView) bindings[20];
    final LinearLayout linearLayout25 = (LinearLayout) bindings[25];
    final LinearLayout linearLayout10 = (LinearLayout) bindings[10];
    final View view4 = (View) bindings[4];
    final TextView textView7 = (TextView) bindings[7];
    final TextView textView22 = (TextView) bindings[22];
    final TextView textView23 = (TextView) bindings[23];
    // Only root, the index-0 layout and section1 have their plain tag cleared. The keyed tag set
    // below uses a separate slot.
    this.root.setTag(null);
    final RelativeLayout rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    this.section1.setTag(null);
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
