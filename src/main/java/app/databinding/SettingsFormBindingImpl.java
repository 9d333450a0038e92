/*
 * Binds the settings-form layout into SettingsFormBinding. The tree is mapped into a 28-slot array
 * and twenty slots are cast and passed to the base constructor. Slots 0, 1 and 2 have their plain
 * tags cleared before the binding registers itself on root and marks itself dirty. The dirty-flag
 * methods below never change a view, and setVariable and onFieldChange reject every input.
 */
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
import apps.driefcasefordoctors.com.R;

public final class SettingsFormBindingImpl extends SettingsFormBinding {
  // view id -> index in the mapped bindings array
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 3 to 27, and slots 0, 1 and 2 have no entry. Two distinct ids go to different
    // slots: R.id.resetButton to 11 and R.id.reset_button to 26.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_divider, 3);
    sViewsWithIds.put(R.id.section_divider, 4);
    sViewsWithIds.put(R.id.label, 5);
    sViewsWithIds.put(R.id.button_bar, 6);
    sViewsWithIds.put(R.id.text_view7_4, 7);
    sViewsWithIds.put(R.id.country_input_2, 8);
    sViewsWithIds.put(R.id.name_input_3, 9);
    sViewsWithIds.put(R.id.view_7f09043c, 10);
    sViewsWithIds.put(R.id.resetButton, 11);
    sViewsWithIds.put(R.id.second_button_2, 12);
    sViewsWithIds.put(R.id.agree_box, 13);
    sViewsWithIds.put(R.id.scroll_view_2, 14);
    sViewsWithIds.put(R.id.remember_box, 15);
    sViewsWithIds.put(R.id.notify_box, 16);
    sViewsWithIds.put(R.id.news_box, 17);
    sViewsWithIds.put(R.id.terms_box, 18);
    sViewsWithIds.put(R.id.section2, 19);
    sViewsWithIds.put(R.id.card_view, 20);
    sViewsWithIds.put(R.id.footer, 21);
    sViewsWithIds.put(R.id.text_view22_4, 22);
    sViewsWithIds.put(R.id.text_view23_3, 23);
    sViewsWithIds.put(R.id.list_2, 24);
    sViewsWithIds.put(R.id.linear_layout25, 25);
    sViewsWithIds.put(R.id.reset_button, 26);
    sViewsWithIds.put(R.id.cancel_button_2, 27);
  }

  private long mDirtyFlags = -1L;

  public SettingsFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Length 28 covers indices 0 to 27.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
  }

  private SettingsFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot to field: 1 root, 3 divider, 11 saveButton, 27 cancelButton, 26 resetButton, 12
    // submitButton, 13 and 15 to 18 the CheckBoxes, 9 nameInput, 8 emailInput, 6 buttonBar, 14
    // scrollView, 2 section1, 19 section2, 21 section3, 24 list, 5 label. As a result, saveButton
    // holds the view with R.id.resetButton and resetButton holds the one with R.id.reset_button.
    super(bindingComponent, root, (RelativeLayout) bindings[1], (View) bindings[3], (Button) bindings[11], (Button) bindings[27], (Button) bindings[26], (Button) bindings[12], (CheckBox) bindings[13], (CheckBox) bindings[15], (CheckBox) bindings[16], (CheckBox) bindings[17], (CheckBox) bindings[18], (EditText) bindings[9], (EditText) bindings[8], (LinearLayout) bindings[6], (ScrollView) bindings[14], (RelativeLayout) bindings[2], (RelativeLayout) bindings[19], (RelativeLayout) bindings[21], (RecyclerView) bindings[24], (TextView) bindings[5]);
    // These casts still run, so a wrong widget type at these slots fails here even though the base
    // class never receives them.
    final CardView cardView20 = (CardView) bindings[20];
    final LinearLayout linearLayout25 = (LinearLayout) bindings[25];
    final LinearLayout linearLayout10 = (LinearLayout) bindings[10];
    final View view4 = (View) bindings[4];
    final TextView textView7 = (TextView) bindings[7];
    final TextView textView22 = (TextView) bindings[22];
    final TextView textView23 = (TextView) bindings[23];
    // root is slot 1, not slot 0. The layout at slot 0 is cast and cleared separately on the next
    // lines.
    this.root.setTag(null);
    final RelativeLayout rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    // section1 is slot 2, the last of the three slots without an id entry. After this line, all
    // three have null plain tags.
    this.section1.setTag(null);
    // registers this binding on its root view
    root.setTag(R.id.dataBinding, this);
    // Runs last, so requestRebind is called on a fully built binding with mDirtyFlags at 1.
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
