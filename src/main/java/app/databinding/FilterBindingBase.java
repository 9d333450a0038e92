/*
 * Exposes the nine views of an invoice settings form as public final fields: a ListView, three
 * CheckBoxes, two Buttons, two EditTexts and a TextView. Callers read and wire these views
 * themselves, since the class holds no listeners or state beyond the references set in its
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout BillInvoiceNumberLayoutBindingImpl binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class FilterBindingBase extends ViewDataBinding {
	
	public final ListView listCardSurcharges;
	public final CheckBox checkGst;
	public final CheckBox checkAutoInvoiceNumber;
	public final CheckBox checkCustomInvoiceNumber;
	public final Button btnUseAutoNumber;
	public final EditText etGstNumber;
	public final Button btnSave;
	public final TextView tvBack;
	public final EditText etInvoiceNumber;
	
	/**
	 * Several parameters share a type, such as the three CheckBoxes and the two EditTexts, so
	 * same-typed arguments in the wrong order compile and silently bind the wrong view.
	 */
	protected FilterBindingBase(final Object o, final View view, final ListView listCardSurcharges, final CheckBox checkGst, final CheckBox checkAutoInvoiceNumber, final CheckBox checkCustomInvoiceNumber, final Button btnUseAutoNumber, final EditText etGstNumber, final Button btnSave, final TextView tvBack, final EditText etInvoiceNumber) {
		// Passing 0 registers no observable local fields with ViewDataBinding.
		super(o, view, 0);
		this.listCardSurcharges = listCardSurcharges;
		this.checkGst = checkGst;
		this.checkAutoInvoiceNumber = checkAutoInvoiceNumber;
		this.checkCustomInvoiceNumber = checkCustomInvoiceNumber;
		this.btnUseAutoNumber = btnUseAutoNumber;
		this.etGstNumber = etGstNumber;
		this.btnSave = btnSave;
		this.tvBack = tvBack;
		this.etInvoiceNumber = etInvoiceNumber;
	}
}
