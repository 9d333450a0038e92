/*
 * Holds 28 views of a form layout as public final fields that a subclass fills through the
 * protected constructor: buttons, check boxes, text inputs, an image, text views, radio buttons,
 * spinners and TextInputLayouts. The constructor stores each argument in the field of the same
 * name, except that parameter phoneInption fills phoneInput. It passes 0 to ViewDataBinding, so no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.customviews.CustomSpinnerSelection;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegistrationFormBinding extends ViewDataBinding {
	
	public final Button submitButton;
	public final Button resetButton;
	public final CheckBox agreeCheck;
	public final CheckBox remindCheck;
	public final TextInputEditText firstNameInput;
	public final TextInputEditText lastNameInput;
	public final TextInputEditText emailInput;
	public final TextInputEditText phoneInput;
	public final TextInputEditText addressInput;
	public final TextInputEditText cityInput;
	public final TextInputEditText stateInput;
	public final TextInputEditText zipInput;
	public final TextInputEditText countryInput;
	public final TextInputEditText dobInput;
	public final TextInputEditText notesInput;
	public final TextInputEditText ageInput;
	public final TextInputEditText weightInput;
	public final ImageView photoView;
	public final TextView titleText;
	public final TextView subtitleText;
	public final RelativeLayout formLayout;
	public final RadioButton maleRadio;
	public final RadioButton femaleRadio;
	public final CustomSpinnerSelection genderSpinner;
	public final CustomSpinnerSelection typeSpinner;
	/**
	 * These two TextInputLayout fields are not linked here to any TextInputEditText field; they
	 * simply hold what the subclass passes.
	 */
	public final TextInputLayout firstLayout;
	public final TextInputLayout secondLayout;
	public final TextView termsOfUseText;
	
	/**
	 * Thirteen consecutive parameters share the TextInputEditText type. A subclass that passes
	 * them out of order still compiles and fills the wrong fields, so this parameter order, not
	 * the layout, decides which view each field gets.
	 */
	protected RegistrationFormBinding(final Object o, final View view, final Button submitButton, final Button resetButton, final CheckBox agreeCheck, final CheckBox remindCheck, final TextInputEditText firstNameInput, final TextInputEditText lastNameInput, final TextInputEditText emailInput,
	                                  final TextInputEditText phoneInption, final TextInputEditText addressInput, final TextInputEditText cityInput, final TextInputEditText stateInput, final TextInputEditText zipInput, final TextInputEditText countryInput, final TextInputEditText dobInput, final TextInputEditText notesInput, final TextInputEditText ageInput,
	                                  final TextInputEditText weightInput, final ImageView photoView, final TextView titleText, final TextView subtitleText, final RelativeLayout formLayout, final RadioButton maleRadio, final RadioButton femaleRadio, final CustomSpinnerSelection genderSpinner, final CustomSpinnerSelection typeSpinner, final TextInputLayout firstLayout, final TextInputLayout secondLayout, final TextView termsOfUseText) {
		// 0 local fields: the binding observes nothing, so change callbacks never fire for it.
		super(o, view, 0);
		this.submitButton = submitButton;
		this.resetButton = resetButton;
		this.agreeCheck = agreeCheck;
		this.remindCheck = remindCheck;
		this.firstNameInput = firstNameInput;
		this.lastNameInput = lastNameInput;
		this.emailInput = emailInput;
		// The parameter is named phoneInption. It is stored in phoneInput, the field callers read.
		this.phoneInput = phoneInption;
		this.addressInput = addressInput;
		this.cityInput = cityInput;
		this.stateInput = stateInput;
		this.zipInput = zipInput;
		this.countryInput = countryInput;
		this.dobInput = dobInput;
		this.notesInput = notesInput;
		this.ageInput = ageInput;
		this.weightInput = weightInput;
		this.photoView = photoView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.formLayout = formLayout;
		this.maleRadio = maleRadio;
		this.femaleRadio = femaleRadio;
		this.genderSpinner = genderSpinner;
		this.typeSpinner = typeSpinner;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.termsOfUseText = termsOfUseText;
	}
}
