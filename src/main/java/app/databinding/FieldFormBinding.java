package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a field form layout. Each view is assigned once here and is final.
 */
public abstract class FieldFormBinding extends ViewDataBinding
{
  public final TextView firstLabel;
  public final TextView secondLabel;
  public final Button firstButton;
  public final Button secondButton;
  public final Button thirdButton;
  public final CheckBox firstCheckBox;
  public final CheckBox secondCheckBox;
  public final CheckBox thirdCheckBox;
  public final EditText firstInput;
  public final EditText secondInput;
  public final EditText thirdInput;
  public final EditText fourthInput;
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final TextView thirdLabel;
  public final Button fourthButton;
  public final TextView fourthLabel;
  public final TextView fifthLabel;
  public final TextView sixthLabel;

  /**
   * Six TextViews, four Buttons, four EditTexts and three CheckBoxes are matched by position.
   * Same-typed arguments can be swapped without a compile error.
   */
  protected FieldFormBinding(Object bindingComponent, View root, TextView firstLabel, TextView secondLabel, Button firstButton, Button secondButton, Button thirdButton, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput, ImageView firstImage, ImageView secondImage, TextView thirdLabel, Button fourthButton, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel)
  {
    // Zero observable local fields are tracked.
    super(bindingComponent, root, 0);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdLabel = thirdLabel;
    this.fourthButton = fourthButton;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }
}
