/*
 * Abstract holder that exposes a radio-choice form as public final fields set once by the
 * constructor: two buttons, a text input, two `RadioGroup`s, four `RadioButton`s and three text
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioFormBinding extends ViewDataBinding
{
  public final Button firstButton;
  public final EditText inputField;
  public final RadioGroup firstGroup;
  public final RadioGroup secondGroup;
  public final RadioButton firstOption;
  public final RadioButton secondOption;
  public final RadioButton thirdOption;
  public final RadioButton fourthOption;
  public final Button secondButton;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;

  /**
   * Views are assigned by position to same-named fields. Many share a type, so a subclass that
   * passes the four `RadioButton`s or three `TextView`s out of order still compiles but wires them
   * wrongly; the slot order in `RadioOptionsBinding` shows how closely this must be followed.
   */
  protected RadioFormBinding(Object bindingComponent, View root, Button firstButton, EditText inputField, RadioGroup firstGroup, RadioGroup secondGroup, RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption, RadioButton fourthOption, Button secondButton, TextView firstText, TextView secondText, TextView thirdText)
  {
    // No local observable fields are tracked.
    super(bindingComponent, root, 0);
    this.firstButton = firstButton;
    this.inputField = inputField;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.secondButton = secondButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
