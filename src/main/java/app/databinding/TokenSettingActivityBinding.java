/*
 * Holds the views of a settings screen as final public fields: three switches, seven check boxes,
 * six edit texts, two spinners, save and cancel buttons, four text views and six layouts. A
 * subclass finds each view and passes it to the single constructor, which stores them in parameter
 * order and tells ViewDataBinding that no observable fields are tracked. Many parameters share a
 * type, so the compiler cannot catch two swapped arguments such as editText3 and editText4; each
 * view would simply land in the other's field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TokenSettingActivityBinding extends ViewDataBinding {
    public final Switch switchEnabled;
    public final RelativeLayout container;
    public final LinearLayout layoutLinear;
    public final Switch switchAlternate;
    public final Button saveButton;
    public final CheckBox checkBoxOne;
    public final CheckBox checkBoxTwo;
    public final CheckBox checkBoxThree;
    public final CheckBox checkBoxFour;
    public final CheckBox checkBoxFive;
    public final CheckBox checkBoxSix;
    public final CheckBox checkBoxSeven;
    public final EditText editText1;
    public final EditText editText2;
    public final EditText editText3;
    public final EditText editText4;
    public final EditText editText5;
    public final EditText editText6;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final RelativeLayout layoutTop;
    public final Button cancelButton;
    public final Spinner spinnerOne;
    public final Spinner spinnerTwo;
    public final Switch switchLast;
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    public final LinearLayout layoutC;
    public final TextView textViewA;
    public final TextView textViewB;

    /**
     * Every parameter is stored exactly as given. A view the subclass could not find leaves its
     * field null for the life of the binding.
     */
    protected TokenSettingActivityBinding(Object _bindingComponent, View _root, Switch switchEnabled,
        RelativeLayout container, LinearLayout layoutLinear, Switch switchAlternate,
        Button saveButton, CheckBox checkBoxOne, CheckBox checkBoxTwo, CheckBox checkBoxThree,
        CheckBox checkBoxFour, CheckBox checkBoxFive, CheckBox checkBoxSix, CheckBox checkBoxSeven,
        EditText editText1, EditText editText2, EditText editText3, EditText editText4,
        EditText editText5, EditText editText6, TextView labelOne, TextView labelTwo,
        RelativeLayout layoutTop, Button cancelButton, Spinner spinnerOne, Spinner spinnerTwo,
        Switch switchLast, LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC,
        TextView textViewA, TextView textViewB) {
        // 0 is the number of observable fields ViewDataBinding should watch, so no listener slots
        // are created for data changes.
        super(_bindingComponent, _root, 0);
        this.switchEnabled = switchEnabled;
        this.container = container;
        this.layoutLinear = layoutLinear;
        this.switchAlternate = switchAlternate;
        this.saveButton = saveButton;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.checkBoxFour = checkBoxFour;
        this.checkBoxFive = checkBoxFive;
        this.checkBoxSix = checkBoxSix;
        this.checkBoxSeven = checkBoxSeven;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.layoutTop = layoutTop;
        this.cancelButton = cancelButton;
        this.spinnerOne = spinnerOne;
        this.spinnerTwo = spinnerTwo;
        this.switchLast = switchLast;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.textViewA = textViewA;
        this.textViewB = textViewB;
    }
}
