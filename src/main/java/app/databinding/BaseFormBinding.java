/*
 * Holds the views of a form screen as public final fields. These are three buttons, two text
 * inputs, four option rows with four option texts and two option values, three custom spinners
 * with three spinner texts and one spinner row, seven detail labels and seven detail values, a
 * footer text and a scroll view. A subclass resolves every view from its bindings array and hands
 * all of them to the single constructor, which only stores them. The 0 given to ViewDataBinding
 * means no local fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;

public abstract class BaseFormBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so each field refers to the same view for the
   * binding's whole life.
   */
  public final TextView footerText;

  public final Button thirdButton;

  public final Button firstButton;

  public final Button secondButton;

  /**
   * Option texts exist for all four rows, but values exist only for the first and second.
   */
  public final TextView firstOptionText;

  public final TextView thirdOptionText;

  public final EditText firstInput;

  public final EditText secondInput;

  public final TextView secondOptionText;

  public final TextView fourthOptionText;

  /**
   * Detail labels are declared here and their values further down, both from first to seventh.
   */
  public final TextView sixthDetailLabel;

  public final TextView secondDetailLabel;

  public final TextView seventhDetailLabel;

  public final TextView firstDetailLabel;

  public final TextView fifthDetailLabel;

  public final TextView thirdDetailLabel;

  public final TextView fourthDetailLabel;

  public final TextView firstSpinnerText;

  public final TextView firstOptionValue;

  public final TextView thirdSpinnerText;

  public final TextView secondSpinnerText;

  public final TextView secondOptionValue;

  /**
   * RelativeLayout containers for option and spinner rows. The subclass decides which view fills
   * each one.
   */
  public final RelativeLayout firstOptionRow;

  public final RelativeLayout thirdOptionRow;

  public final RelativeLayout firstSpinnerRow;

  public final RelativeLayout secondOptionRow;

  public final RelativeLayout fourthOptionRow;

  public final ScrollView scrollView;

  /**
   * A custom spinner view type. This class stores the reference and adds no behavior of its own.
   */
  public final CustomSpinnerSelection firstSpinner;

  public final CustomSpinnerSelection secondSpinner;

  public final CustomSpinnerSelection thirdSpinner;

  public final TextView sixthDetailValue;

  public final TextView secondDetailValue;

  public final TextView seventhDetailValue;

  public final TextView firstDetailValue;

  public final TextView fifthDetailValue;

  public final TextView thirdDetailValue;

  public final TextView fourthDetailValue;

  /**
   * Every view arrives positionally, so a subclass has to pass them in exactly this order. Many
   * parameters share the TextView type, so a swapped pair still compiles but stores the wrong view
   * in a field.
   */
  protected BaseFormBinding(Object _bindingComponent, View _root,
      TextView footerText, Button thirdButton, Button firstButton, Button secondButton,
      TextView firstOptionText, TextView thirdOptionText, EditText firstInput, EditText secondInput,
      TextView secondOptionText, TextView fourthOptionText, TextView sixthDetailLabel,
      TextView secondDetailLabel, TextView seventhDetailLabel, TextView firstDetailLabel,
      TextView fifthDetailLabel, TextView thirdDetailLabel, TextView fourthDetailLabel,
      TextView firstSpinnerText, TextView firstOptionValue, TextView thirdSpinnerText,
      TextView secondSpinnerText, TextView secondOptionValue, RelativeLayout firstOptionRow,
      RelativeLayout thirdOptionRow, RelativeLayout firstSpinnerRow, RelativeLayout secondOptionRow,
      RelativeLayout fourthOptionRow, ScrollView scrollView, CustomSpinnerSelection firstSpinner,
      CustomSpinnerSelection secondSpinner, CustomSpinnerSelection thirdSpinner,
      TextView sixthDetailValue, TextView secondDetailValue, TextView seventhDetailValue,
      TextView firstDetailValue, TextView fifthDetailValue, TextView thirdDetailValue,
      TextView fourthDetailValue) {
    // 0 local fields means nothing observable is registered, so no field change can trigger a
    // rebind of this binding.
    super(_bindingComponent, _root, 0);
    // Plain assignments. No argument is checked, so a null view passed in stays null in its field.
    this.footerText = footerText;
    this.thirdButton = thirdButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstOptionText = firstOptionText;
    this.thirdOptionText = thirdOptionText;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.secondOptionText = secondOptionText;
    this.fourthOptionText = fourthOptionText;
    this.sixthDetailLabel = sixthDetailLabel;
    this.secondDetailLabel = secondDetailLabel;
    this.seventhDetailLabel = seventhDetailLabel;
    this.firstDetailLabel = firstDetailLabel;
    this.fifthDetailLabel = fifthDetailLabel;
    this.thirdDetailLabel = thirdDetailLabel;
    this.fourthDetailLabel = fourthDetailLabel;
    this.firstSpinnerText = firstSpinnerText;
    this.firstOptionValue = firstOptionValue;
    this.thirdSpinnerText = thirdSpinnerText;
    this.secondSpinnerText = secondSpinnerText;
    this.secondOptionValue = secondOptionValue;
    this.firstOptionRow = firstOptionRow;
    this.thirdOptionRow = thirdOptionRow;
    this.firstSpinnerRow = firstSpinnerRow;
    this.secondOptionRow = secondOptionRow;
    this.fourthOptionRow = fourthOptionRow;
    this.scrollView = scrollView;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.thirdSpinner = thirdSpinner;
    this.sixthDetailValue = sixthDetailValue;
    this.secondDetailValue = secondDetailValue;
    this.seventhDetailValue = seventhDetailValue;
    this.firstDetailValue = firstDetailValue;
    this.fifthDetailValue = fifthDetailValue;
    this.thirdDetailValue = thirdDetailValue;
    this.fourthDetailValue = fourthDetailValue;
  }

}
