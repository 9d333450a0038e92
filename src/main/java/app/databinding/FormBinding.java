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

/**
 * Abstract holder for the form's views. A subclass resolves each view and passes it in.
 */
public abstract class FormBinding extends ViewDataBinding {
    /**
     * Arguments are positional and map one to one onto the fields below. LargeFormBinding passes
     * its casts in exactly this order, so adding, removing or reordering a parameter needs the
     * same change there.
     */
    protected FormBinding(Object component, View view, AutoCompleteTextView AutoCompleteTextView, Button cancelButton, Button resetButton, Button confirmButton, TextView textView, CheckBox checkBox, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, EditText editText, EditText editText1, AutoCompleteTextView AutoCompleteTextView1, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8, ImageView imageView, TextView textView1, TextView textView2, TextView textView3, ImageView imageView1, LinearLayout linearLayout, Button submitButton, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, RecyclerView recyclerView, RelativeLayout relativeLayout, RelativeLayout relativeLayout1, Spinner spinner, Spinner spinner1, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        // No observed local fields.
        super(component, view, 0);
        // Field types follow the parameters, not the names. tvCancel, tvClear and tvConfirm hold
        // Buttons, and etSearch is an AutoCompleteTextView.
        this.etSearch = AutoCompleteTextView;
        this.tvCancel = cancelButton;
        this.tvClear = resetButton;
        this.tvConfirm = confirmButton;
        this.tvDismiss = textView;
        this.baoji = checkBox;
        this.chuxue = checkBox1;
        // etFrom, etMax and etMin hold CheckBoxes. etPriceTo is an AutoCompleteTextView.
        this.etFrom = checkBox2;
        this.etMax = checkBox3;
        this.etMin = checkBox4;
        this.etPrice = editText;
        this.etPriceFrom = editText1;
        this.etPriceTo = AutoCompleteTextView1;
        this.etState = editText2;
        this.etStockFrom = editText3;
        this.etStockTo = editText4;
        this.inputAddress = editText5;
        this.inputName = editText6;
        this.inputPhone = editText7;
        this.inputRemark = editText8;
        this.ivAvatar = imageView;
        this.labelOs = textView1;
        this.labelPrice = textView2;
        this.labelTitle = textView3;
        // llClose holds an ImageView and llSelect a Button.
        this.llClose = imageView1;
        this.llInput = linearLayout;
        this.llSelect = submitButton;
        this.newPart = checkBox5;
        this.newState = checkBox6;
        this.usedPart = checkBox7;
        this.usedState = checkBox8;
        this.rvSelected = recyclerView;
        this.titleLayout = relativeLayout;
        this.topLayout = relativeLayout1;
        this.spDictionary = spinner;
        this.spRole = spinner1;
        this.tvToast = textView4;
        this.tvTool = textView5;
        this.tvTotal = textView6;
        this.tvVatRule = textView7;
        this.tvVersion = textView8;
    }
    /**
     * These fields are final and set only in the constructor above. Declaring them after it is
     * valid Java.
     */
    public final AutoCompleteTextView etSearch;
    public final Button tvCancel;
    public final Button tvClear;
    public final Button tvConfirm;
    public final TextView tvDismiss;
    public final CheckBox baoji;
    public final CheckBox chuxue;
    public final CheckBox etFrom;
    public final CheckBox etMax;
    public final CheckBox etMin;
    public final EditText etPrice;
    public final EditText etPriceFrom;
    public final AutoCompleteTextView etPriceTo;
    public final EditText etState;
    public final EditText etStockFrom;
    public final EditText etStockTo;
    public final EditText inputAddress;
    public final EditText inputName;
    public final EditText inputPhone;
    public final EditText inputRemark;
    public final ImageView ivAvatar;
    public final TextView labelOs;
    public final TextView labelPrice;
    public final TextView labelTitle;
    public final ImageView llClose;
    public final LinearLayout llInput;
    public final Button llSelect;
    public final CheckBox newPart;
    public final CheckBox newState;
    public final CheckBox usedPart;
    public final CheckBox usedState;
    public final RecyclerView rvSelected;
    public final RelativeLayout titleLayout;
    public final RelativeLayout topLayout;
    public final Spinner spDictionary;
    public final Spinner spRole;
    public final TextView tvToast;
    public final TextView tvTool;
    public final TextView tvTotal;
    public final TextView tvVatRule;
    public final TextView tvVersion;
}
