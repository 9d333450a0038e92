/*
 * Holds eleven form views as public final fields: a content layout, four TextViews, two Spinners,
 * a RadioGroup, an EditText and two Buttons. A subclass supplies them once through the
 * constructor. Callers then read the fields directly to fill spinners, read the input and attach
 * click handlers, because this class keeps no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the blank receipt form as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class FormFieldsBinding extends ViewDataBinding {
	
	public final RelativeLayout contentLayout;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView statusText;
	public final TextView footerText;
	public final Spinner firstSpinner;
	public final Spinner secondSpinner;
	public final RadioGroup optionGroup;
	public final EditText inputField;
	public final Button submitButton;
	public final Button actionButton;
	
	/**
	 * The four TextViews, two Spinners and two Buttons share types, so misordered arguments among
	 * them compile and bind the wrong view.
	 */
	protected FormFieldsBinding(final Object o, final View view, final RelativeLayout contentLayout, final TextView titleText, final TextView subtitleText, final TextView statusText, final TextView footerText, final Spinner firstSpinner, final Spinner secondSpinner, final RadioGroup optionGroup, final EditText inputField, final Button submitButton, final Button actionButton) {
		// 0 means ViewDataBinding tracks no observable local fields for this binding.
		super(o, view, 0);
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.statusText = statusText;
		this.footerText = footerText;
		this.firstSpinner = firstSpinner;
		this.secondSpinner = secondSpinner;
		this.optionGroup = optionGroup;
		this.inputField = inputField;
		this.submitButton = submitButton;
		this.actionButton = actionButton;
	}
}
