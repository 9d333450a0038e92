/*
 * Abstract holder that exposes the views of an options layout as public final fields filled once
 * by the constructor: a header layout and divider, two buttons, eight checkboxes, seven text
 * views, an options layout and two spinners.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckOptionsBinding extends ViewDataBinding
{
  public final RelativeLayout headerLayout;
  /**
   * Typed as a plain `View`, so any view class can fill this slot.
   */
  public final View divider;
  public final Button firstButton;
  public final Button secondButton;
  public final CheckBox firstCheckBox;
  public final CheckBox secondCheckBox;
  public final CheckBox thirdCheckBox;
  public final CheckBox fourthCheckBox;
  public final CheckBox fifthCheckBox;
  public final CheckBox sixthCheckBox;
  public final CheckBox seventhCheckBox;
  public final CheckBox eighthCheckBox;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final TextView fourthText;
  public final TextView fifthText;
  public final TextView sixthText;
  public final RelativeLayout optionsLayout;
  public final Spinner firstSpinner;
  public final Spinner secondSpinner;
  public final TextView seventhText;

  /**
   * Each argument goes to the field of the same name in declared order. `seventhText` comes last,
   * after the two spinners, so a subclass must pass it there and not right after `sixthText`.
   * Views of the same type in the wrong position still compile but land in the wrong field.
   */
  protected CheckOptionsBinding(Object bindingComponent, View root, RelativeLayout headerLayout, View divider, Button firstButton, Button secondButton, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox, CheckBox fifthCheckBox, CheckBox sixthCheckBox, CheckBox seventhCheckBox, CheckBox eighthCheckBox, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, RelativeLayout optionsLayout, Spinner firstSpinner, Spinner secondSpinner, TextView seventhText)
  {
    // Registers zero local observable fields with `ViewDataBinding` for this binding.
    super(bindingComponent, root, 0);
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.fifthCheckBox = fifthCheckBox;
    this.sixthCheckBox = sixthCheckBox;
    this.seventhCheckBox = seventhCheckBox;
    this.eighthCheckBox = eighthCheckBox;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.optionsLayout = optionsLayout;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.seventhText = seventhText;
  }
}
