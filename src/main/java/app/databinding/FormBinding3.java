package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes 42 views of a form as public final, non-null fields. The 0 passed to super means no
 * observable fields.
 */
public abstract class FormBinding3 extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final Button buttonFour;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final EditText dateInput;

  @NonNull
  public final EditText timeInput;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText countryInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final RadioButton radioNo;

  /**
   * Section fields are declared out of order (four, two, one, three), while the constructor takes
   * them one to four.
   */
  @NonNull
  public final RelativeLayout sectionFour;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final RelativeLayout sectionTwo;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText stateInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextView footerSubtitle;

  @NonNull
  public final RelativeLayout sectionOne;

  @NonNull
  public final TextView footerNote;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final RelativeLayout sectionThree;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView helperText;

  /**
   * Parameters are grouped by kind, not by field order: the thirteen EditTexts from zipInput to
   * phoneInput come together, then footerLayout, the radio buttons, sections one to four, and both
   * spinners near the end. Many parameters share a type, so a swapped argument still compiles.
   * Subclasses must keep this exact order.
   */
  protected FormBinding3(Object _bindingComponent, View _root, LinearLayout rootLayout,
      TextView titleText, RelativeLayout headerLayout, RadioGroup optionGroup, Button buttonOne,
      Button buttonTwo, Button buttonThree, Button buttonFour, CheckBox agreeCheckBox,
      ImageView photoImage, TextView hintText, TextView labelOne, EditText zipInput,
      EditText codeInput, EditText nameInput, EditText emailInput, EditText noteInput,
      EditText dateInput, EditText timeInput, EditText amountInput, EditText countryInput,
      EditText cityInput, EditText stateInput, EditText addressInput, EditText phoneInput,
      LinearLayout footerLayout, ImageView closeImage, TextView labelTwo, TextView footerTitle,
      TextView errorText, ImageView footerImage, RadioButton radioYes, RadioButton radioNo,
      RelativeLayout sectionOne, RelativeLayout sectionTwo, RelativeLayout sectionThree,
      RelativeLayout sectionFour, Spinner countrySpinner, Spinner stateSpinner,
      TextView footerSubtitle, TextView footerNote, TextView helperText) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.optionGroup = optionGroup;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.agreeCheckBox = agreeCheckBox;
    this.photoImage = photoImage;
    this.hintText = hintText;
    this.labelOne = labelOne;
    this.zipInput = zipInput;
    this.codeInput = codeInput;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.noteInput = noteInput;
    this.dateInput = dateInput;
    this.timeInput = timeInput;
    this.amountInput = amountInput;
    this.countryInput = countryInput;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.addressInput = addressInput;
    this.phoneInput = phoneInput;
    this.footerLayout = footerLayout;
    this.closeImage = closeImage;
    this.labelTwo = labelTwo;
    this.footerTitle = footerTitle;
    this.errorText = errorText;
    this.footerImage = footerImage;
    this.radioYes = radioYes;
    this.radioNo = radioNo;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.countrySpinner = countrySpinner;
    this.stateSpinner = stateSpinner;
    this.footerSubtitle = footerSubtitle;
    this.footerNote = footerNote;
    this.helperText = helperText;
  }
}
