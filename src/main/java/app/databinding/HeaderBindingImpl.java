/*
 * Binds a layout holding a TableLayout, fourteen EditTexts, sixteen TextViews and a Button to
 * HeaderBinding. The public constructor maps the tree into a 33-slot array and passes it to a
 * private constructor. This lets the array exist before super() receives bindings[0] as root,
 * because a this(...) call must come first. The constructor then clears root's plain tag,
 * registers the binding under R.id.dataBinding and marks it dirty. After that, the remaining
 * methods only read and write mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import apps.driefcasefordoctors.com.R;

public final class HeaderBindingImpl extends HeaderBinding {
  // view id -> index in the mapped bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 32 map to views by id. Slot 0 has no entry and becomes root, so mapBindings needs
    // an array of length 33.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.table_layout1, 1);
    sViewsWithIds.put(R.id.edit_text2, 2);
    sViewsWithIds.put(R.id.edit_text3, 3);
    sViewsWithIds.put(R.id.text_view4, 4);
    sViewsWithIds.put(R.id.text_view5, 5);
    sViewsWithIds.put(R.id.text_view6, 6);
    sViewsWithIds.put(R.id.edit_text7, 7);
    sViewsWithIds.put(R.id.edit_text8, 8);
    sViewsWithIds.put(R.id.text_view9_2, 9);
    sViewsWithIds.put(R.id.text_view10, 10);
    sViewsWithIds.put(R.id.edit_text11, 11);
    sViewsWithIds.put(R.id.edit_text12, 12);
    sViewsWithIds.put(R.id.text_view13, 13);
    sViewsWithIds.put(R.id.text_view14, 14);
    sViewsWithIds.put(R.id.text_view15, 15);
    sViewsWithIds.put(R.id.edit_text16, 16);
    sViewsWithIds.put(R.id.edit_text17, 17);
    sViewsWithIds.put(R.id.text_view18, 18);
    sViewsWithIds.put(R.id.text_view19, 19);
    sViewsWithIds.put(R.id.edit_text20, 20);
    sViewsWithIds.put(R.id.edit_text21, 21);
    sViewsWithIds.put(R.id.text_view22, 22);
    sViewsWithIds.put(R.id.text_view23, 23);
    sViewsWithIds.put(R.id.edit_text24, 24);
    sViewsWithIds.put(R.id.edit_text25, 25);
    sViewsWithIds.put(R.id.text_view26, 26);
    sViewsWithIds.put(R.id.text_view27, 27);
    sViewsWithIds.put(R.id.edit_text28, 28);
    sViewsWithIds.put(R.id.edit_text29, 29);
    sViewsWithIds.put(R.id.text_view30, 30);
    sViewsWithIds.put(R.id.text_view31, 31);
    sViewsWithIds.put(R.id.btn_change_password, 32);
  }

  /**
   * Field initialisers run after super() returns, so the field holds -1 (every bit set) only from
   * then on. The constructor's invalidateAll then narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public HeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings runs before any instance field is initialised. It relies only on the static
    // sViewsWithIds, which the class initialiser has already filled.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
  }

  private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast is evaluated before the base constructor runs, so a slot 0 that is not a
    // RelativeLayout fails here with ClassCastException.
    super(bindingComponent, root, (RelativeLayout) bindings[0]);
    // These casts check each slot's widget type at construction time. A null slot, for an id
    // missing from the inflated tree, passes the cast.
    final TextView textView9 = (TextView) bindings[9];
    final EditText editText12 = (EditText) bindings[12];
    final TextView textView13 = (TextView) bindings[13];
    final TextView textView18 = (TextView) bindings[18];
    final TextView textView5 = (TextView) bindings[5];
    final TextView textView10 = (TextView) bindings[10];
    final TextView textView14 = (TextView) bindings[14];
    final TextView textView19 = (TextView) bindings[19];
    final TextView textView23 = (TextView) bindings[23];
    final TextView textView27 = (TextView) bindings[27];
    final TextView textView31 = (TextView) bindings[31];
    final EditText editText21 = (EditText) bindings[21];
    final EditText editText25 = (EditText) bindings[25];
    final EditText editText29 = (EditText) bindings[29];
    final TextView textView6 = (TextView) bindings[6];
    final EditText editText11 = (EditText) bindings[11];
    final TextView textView15 = (TextView) bindings[15];
    final EditText editText2 = (EditText) bindings[2];
    final EditText editText8 = (EditText) bindings[8];
    final EditText editText17 = (EditText) bindings[17];
    final EditText editText7 = (EditText) bindings[7];
    final EditText editText16 = (EditText) bindings[16];
    final EditText editText20 = (EditText) bindings[20];
    final TextView textView22 = (TextView) bindings[22];
    final TextView textView26 = (TextView) bindings[26];
    final TextView textView30 = (TextView) bindings[30];
    final EditText editText28 = (EditText) bindings[28];
    final EditText editText24 = (EditText) bindings[24];
    final Button button32 = (Button) bindings[32];
    final TableLayout tableLayout1 = (TableLayout) bindings[1];
    final TextView textView4 = (TextView) bindings[4];
    final EditText editText3 = (EditText) bindings[3];
    // this.root is bindings[0], the slot with no id entry. Clearing its plain tag leaves the keyed
    // R.id.dataBinding tag, set next, as the link to this binding.
    this.root.setTag(null);
    // registers this binding on its root view
    root.setTag(R.id.dataBinding, this);
    // Moves mDirtyFlags from -1 to 1 and requests a rebind, so the new binding reports pending
    // work until executeBindings runs.
    invalidateAll();
  }

  /**
   * Zeroes every flag at once, so hasPendingBindings() then returns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0L;
    }
  }

  /**
   * True while any flag bit is set, including right after invalidateAll().
   */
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
    // Runs outside the synchronized block, so scheduling in the base class never happens while
    // this object's monitor is held.
    requestRebind();
  }

  /**
   * No variable ids are declared for this layout, so every id is rejected.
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
