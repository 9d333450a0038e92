/*
 * Declares the abstract binding type for an edit form with ten inputs and nine labels. Both
 * constructors pass a local field count of 0 to ViewDataBinding and store no views, so this type
 * exposes no view fields at all.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
  /**
   * EditFormBindingImpl calls this form, giving only the binding component and the root view.
   */
  public EditFormBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  // the views are accepted but not kept
  public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput,
      EditText fifthInput, EditText sixthInput, EditText seventhInput, EditText eighthInput,
      EditText ninthInput, EditText tenthInput, TextView headerText, LinearLayout contentLayout,
      RelativeLayout rootLayout, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView seventhLabel,
      TextView eighthLabel, TextView ninthLabel) {
    // Passes 0 to the base class rather than _localFieldCount, so any count a caller supplies has
    // no effect.
    super(_bindingComponent, _root, 0);
  }
}
