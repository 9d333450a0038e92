/*
 * Declares the typed view fields that screen code reads, and a constructor that assigns each one
 * exactly once from its arguments. It holds no variables or binding expressions and passes 0
 * observable fields up to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the book appointment screen as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class BookAppointmentBinding extends ViewDataBinding {
	
	/**
	 * Field names do not follow the layout ids: subtitleText comes from second_text_view_4, and
	 * statusText, hintText and noteText come from the seventh, fifth and sixth text views.
	 */
	public final TextView subtitleText;
	/**
	 * tertiaryButton is done_button, primaryButton is first_button_3 and secondaryButton is
	 * second_button_3.
	 */
	public final Button tertiaryButton;
	public final Button primaryButton;
	public final TextView statusText;
	public final TextView hintText;
	public final TextView noteText;
	public final EditText secondEditText;
	public final TextView valueText;
	public final CheckBox optionCheckBox;
	public final LinearLayout contentLayout;
	public final LinearLayout detailLayout;
	/**
	 * searchEditText is third_edit_text, firstEditText is first_edit_text and secondEditText is
	 * second_input.
	 */
	public final EditText searchEditText;
	public final EditText firstEditText;
	public final Button secondaryButton;
	public final CheckBox agreeCheckBox;
	public final ProgressBar progressBar;
	public final TextView labelText;
	public final LinearLayout actionLayout;
	public final TextView tvFormName;
	
	/**
	 * Parameter order is the contract with the subclass: swapping two views of the same type still
	 * compiles but binds the wrong view to the field.
	 */
	protected BookAppointmentBinding(final Object o, final View view, final TextView subtitleText, final Button tertiaryButton, final Button primaryButton, final TextView statusText, final TextView hintText, final TextView noteText, final EditText secondEditText, final TextView valueText, final CheckBox optionCheckBox, final LinearLayout contentLayout, final LinearLayout detailLayout, final EditText searchEditText, final EditText firstEditText, final Button secondaryButton, final CheckBox agreeCheckBox, final ProgressBar progressBar, final TextView labelText, final LinearLayout actionLayout, final TextView tvFormName) {
		// 0 tells ViewDataBinding there are no observable fields to track.
		super(o, view, 0);
		this.subtitleText = subtitleText;
		this.tertiaryButton = tertiaryButton;
		this.primaryButton = primaryButton;
		this.statusText = statusText;
		this.hintText = hintText;
		this.noteText = noteText;
		this.secondEditText = secondEditText;
		this.valueText = valueText;
		this.optionCheckBox = optionCheckBox;
		this.contentLayout = contentLayout;
		this.detailLayout = detailLayout;
		this.searchEditText = searchEditText;
		this.firstEditText = firstEditText;
		this.secondaryButton = secondaryButton;
		this.agreeCheckBox = agreeCheckBox;
		this.progressBar = progressBar;
		this.labelText = labelText;
		this.actionLayout = actionLayout;
		this.tvFormName = tvFormName;
	}
}
