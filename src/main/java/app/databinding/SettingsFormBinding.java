/*
 * Declares the abstract binding for a form with four Buttons, five CheckBoxes, two EditTexts, a
 * ScrollView, three section RelativeLayouts, a RecyclerView, a label and a divider, all stored as
 * final fields. Every field is assigned in the same order as the constructor parameters. The local
 * field count passed to ViewDataBinding is 0, so nothing in this binding observes data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingsFormBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as plain View, so any widget class at that slot is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox agreeBox;

  @NonNull
  public final CheckBox rememberBox;

  @NonNull
  public final CheckBox notifyBox;

  @NonNull
  public final CheckBox newsBox;

  @NonNull
  public final CheckBox termsBox;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout section1;

  @NonNull
  public final RelativeLayout section2;

  @NonNull
  public final RelativeLayout section3;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView label;

  /**
   * Has twenty view parameters, with runs of the same type such as five CheckBoxes and three
   * RelativeLayouts in a row. Swapping two arguments of one type compiles without error and binds
   * the wrong view. The argument order in SettingsFormBindingImpl has to match this list exactly.
   */
  protected SettingsFormBinding(Object _bindingComponent, View _root, RelativeLayout root,
      View divider, Button saveButton, Button cancelButton, Button resetButton,
      Button submitButton, CheckBox agreeBox, CheckBox rememberBox, CheckBox notifyBox,
      CheckBox newsBox, CheckBox termsBox, EditText nameInput, EditText emailInput,
      LinearLayout buttonBar, ScrollView scrollView, RelativeLayout section1,
      RelativeLayout section2, RelativeLayout section3, RecyclerView list, TextView label) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.divider = divider;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.resetButton = resetButton;
    this.submitButton = submitButton;
    this.agreeBox = agreeBox;
    this.rememberBox = rememberBox;
    this.notifyBox = notifyBox;
    this.newsBox = newsBox;
    this.termsBox = termsBox;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.buttonBar = buttonBar;
    this.scrollView = scrollView;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.list = list;
    this.label = label;
  }
}
