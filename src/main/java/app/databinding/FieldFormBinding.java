/*
 * Abstract holder that exposes nineteen form views as public final fields set once by the
 * constructor: labels, buttons, checkboxes, text inputs and images.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FieldFormBinding extends ViewDataBinding
{
  public final TextView detailOne;
  public final TextView detailTwo;
  public final Button firstButton;
  public final Button secondButton;
  public final Button thirdButton;
  public final CheckBox checkBoxOne;
  public final CheckBox checkBoxTwo;
  public final CheckBox checkBoxThree;
  public final EditText fieldOne;
  public final EditText fieldTwo;
  public final EditText fieldThree;
  public final EditText fieldFour;
  public final ImageView iconOne;
  public final ImageView iconTwo;
  public final TextView detailThree;
  public final Button actionButton;
  public final TextView captionText;
  public final TextView subtitleText;
  public final TextView titleText;

  /**
   * Parameter names differ from field names, so the mapping is by position. `firstLabel` fills
   * `detailOne`, `thirdLabel` fills `detailThree`, `fourthButton` fills `actionButton`, and
   * `fourthLabel`, `fifthLabel` and `sixthLabel` fill `captionText`, `subtitleText` and
   * `titleText`. A subclass must pass its views in this parameter order.
   */
  protected FieldFormBinding(Object bindingComponent, View root, TextView firstLabel, TextView secondLabel, Button firstButton, Button secondButton, Button thirdButton, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput, ImageView firstImage, ImageView secondImage, TextView thirdLabel, Button fourthButton, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel)
  {
    // Registers no local observable fields with `ViewDataBinding`.
    super(bindingComponent, root, 0);
    this.detailOne = firstLabel;
    this.detailTwo = secondLabel;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.checkBoxOne = firstCheckBox;
    this.checkBoxTwo = secondCheckBox;
    this.checkBoxThree = thirdCheckBox;
    this.fieldOne = firstInput;
    this.fieldTwo = secondInput;
    this.fieldThree = thirdInput;
    this.fieldFour = fourthInput;
    this.iconOne = firstImage;
    this.iconTwo = secondImage;
    this.detailThree = thirdLabel;
    // Example: the sixteenth view argument, a `Button`, lands in `actionButton` and not in one of
    // the numbered button fields.
    this.actionButton = fourthButton;
    this.captionText = fourthLabel;
    this.subtitleText = fifthLabel;
    this.titleText = sixthLabel;
  }
}
