/*
 * Keeps final references to the twenty-three views of a form-like screen: text inputs, switches,
 * check boxes, buttons, text labels, a spinner, a RecyclerView and the layouts holding them. A
 * subclass passes every view to the constructor once. The constructor forwards the binding
 * component and root to ViewDataBinding and then stores each view in its field.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the layout ExternalPaymentLinkActivityBindingImpl binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class SettingsPanelBinding extends ViewDataBinding {
	
	public final LinearLayout leftMain;
	public final Button primaryButton;
	public final Button secondaryButton;
	public final CheckBox firstCheckBox;
	public final CheckBox secondCheckBox;
	public final Switch firstSwitch;
	public final EditText firstInput;
	public final EditText secondInput;
	public final EditText thirdInput;
	public final EditText fourthInput;
	public final Switch secondSwitch;
	public final TextView headerText;
	/**
	 * The constructor takes topLayout before rootLayout, the reverse of these declarations.
	 * Assignment is by name, so a super call must follow the parameter order, not this field
	 * order.
	 */
	public final RelativeLayout rootLayout;
	public final RelativeLayout topLayout;
	public final RelativeLayout middleLayout;
	public final RelativeLayout bottomLayout;
	public final RecyclerView itemList;
	public final Spinner modeSpinner;
	public final TextView label1;
	public final TextView label2;
	public final TextView label3;
	public final TextView label4;
	public final TextView label5;
	
	/**
	 * Four EditTexts, four RelativeLayouts, six TextViews and the pairs of Buttons, CheckBoxes and
	 * Switches share types, so a misplaced argument compiles and silently binds the wrong view. A
	 * null argument leaves its final field null.
	 */
	protected SettingsPanelBinding(final Object o, final View view, final LinearLayout leftMain, final Button primaryButton, final Button secondaryButton, final CheckBox firstCheckBox, final CheckBox secondCheckBox, final Switch firstSwitch, final EditText firstInput, final EditText secondInput, final EditText thirdInput, final EditText fourthInput, final Switch secondSwitch, final TextView headerText, final RelativeLayout topLayout, final RelativeLayout rootLayout, final RelativeLayout middleLayout, final RelativeLayout bottomLayout, final RecyclerView itemList, final Spinner modeSpinner, final TextView label1, final TextView label2, final TextView label3, final TextView label4, final TextView label5) {
		// No observable local fields are tracked, so no field change listeners exist.
		super(o, view, 0);
		this.leftMain = leftMain;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.firstCheckBox = firstCheckBox;
		this.secondCheckBox = secondCheckBox;
		this.firstSwitch = firstSwitch;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.thirdInput = thirdInput;
		this.fourthInput = fourthInput;
		this.secondSwitch = secondSwitch;
		this.headerText = headerText;
		this.rootLayout = rootLayout;
		this.topLayout = topLayout;
		this.middleLayout = middleLayout;
		this.bottomLayout = bottomLayout;
		this.itemList = itemList;
		this.modeSpinner = modeSpinner;
		this.label1 = label1;
		this.label2 = label2;
		this.label3 = label3;
		this.label4 = label4;
		this.label5 = label5;
	}
}
