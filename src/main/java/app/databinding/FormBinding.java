/*
 * Abstract binding base that stores 41 view references from a form layout in public final fields,
 * so code can reach each view without a lookup. A subclass locates the views in its inflated
 * layout and passes them to the single constructor in a fixed positional order; the base tracks no
 * observable fields, so nothing here reacts to data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FormBinding extends ViewDataBinding {
    /**
     * Arguments are matched purely by position, and parameter names often differ from the fields
     * they fill, so adding or reordering a view means changing this list and every subclass call
     * in step; two arguments of the same type can be swapped without any compile error.
     */
    protected FormBinding(Object component, View view, AutoCompleteTextView AutoCompleteTextView, Button cancelButton, Button resetButton, Button confirmButton, TextView textView, CheckBox checkBox, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, EditText editText, EditText editText1, AutoCompleteTextView AutoCompleteTextView1, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8, ImageView imageView, TextView textView1, TextView textView2, TextView textView3, ImageView imageView1, LinearLayout linearLayout, Button submitButton, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, RecyclerView recyclerView, RelativeLayout relativeLayout, RelativeLayout relativeLayout1, Spinner spinner, Spinner spinner1, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        // Passing 0 as ViewDataBinding's local field count means no observable objects are
        // registered for this binding.
        super(component, view, 0);
        this.cityInput = AutoCompleteTextView;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.confirmButton = confirmButton;
        // The unsuffixed textView goes to titleText, while textView1 to textView3 fill labelOne to
        // labelThree.
        this.titleText = textView;
        this.checkBoxOne = checkBox;
        this.checkBoxTwo = checkBox1;
        this.checkBoxThree = checkBox2;
        this.checkBoxFour = checkBox3;
        this.checkBoxFive = checkBox4;
        this.firstEditText = editText;
        this.secondEditText = editText1;
        this.searchField = AutoCompleteTextView1;
        this.noteEdit = editText2;
        this.zipEdit = editText3;
        this.emailEdit = editText4;
        this.addressEdit = editText5;
        this.nameEdit = editText6;
        this.phoneEdit = editText7;
        this.remarkEdit = editText8;
        this.photoView = imageView;
        this.labelOne = textView1;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.iconView = imageView1;
        this.contentLayout = linearLayout;
        this.submitButton = submitButton;
        // checkBox5 to checkBox8 fill optionOne to optionFour, not further checkBox fields.
        this.optionOne = checkBox5;
        this.optionTwo = checkBox6;
        this.optionThree = checkBox7;
        this.optionFour = checkBox8;
        this.itemList = recyclerView;
        this.headerLayout = relativeLayout;
        this.footerLayout = relativeLayout1;
        this.categorySpinner = spinner;
        this.typeSpinner = spinner1;
        // textView4 to textView8 map in order to footerLabel, valueLabel, hintLabel, errorLabel
        // and remarkLabel.
        this.footerLabel = textView4;
        this.valueLabel = textView5;
        this.hintLabel = textView6;
        this.errorLabel = textView7;
        this.remarkLabel = textView8;
    }
    /**
     * These fields are declared after the constructor, which Java allows; being final, each must
     * be assigned exactly once there or the class fails to compile.
     */
    public final AutoCompleteTextView cityInput;
    public final Button cancelButton;
    public final Button resetButton;
    public final Button confirmButton;
    public final TextView titleText;
    public final CheckBox checkBoxOne;
    public final CheckBox checkBoxTwo;
    public final CheckBox checkBoxThree;
    public final CheckBox checkBoxFour;
    public final CheckBox checkBoxFive;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final AutoCompleteTextView searchField;
    public final EditText noteEdit;
    public final EditText zipEdit;
    public final EditText emailEdit;
    public final EditText addressEdit;
    public final EditText nameEdit;
    public final EditText phoneEdit;
    public final EditText remarkEdit;
    public final ImageView photoView;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    public final Button submitButton;
    public final CheckBox optionOne;
    public final CheckBox optionTwo;
    public final CheckBox optionThree;
    public final CheckBox optionFour;
    /**
     * The only list view in the form; neither this class nor the shown subclass sets its adapter
     * or layout manager.
     */
    public final RecyclerView itemList;
    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;
    public final Spinner categorySpinner;
    public final Spinner typeSpinner;
    public final TextView footerLabel;
    public final TextView valueLabel;
    public final TextView hintLabel;
    public final TextView errorLabel;
    public final TextView remarkLabel;
}
