package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the product detail screen as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
	
	public final EditText rateInput;
	public final EditText cgstAmountInput;
	public final EditText cgstInput;
	public final EditText sgstAmountInput;
	public final EditText sgstInput;
	public final EditText igstAmountInput;
	public final EditText igstInput;
	public final EditText netPriceInput;
	public final EditText productNameInput;
	public final EditText batchNoInput;
	public final EditText supplyQntyInput;
	public final EditText mrpInput;
	public final EditText discountInput;
	public final Spinner manufacturerSpinner;
	public final Spinner unitSpinner;
	public final Spinner amountUnitSpinner;
	public final Button backButton;
	public final TextView productLabel;
	public final TextView batchLabel;
	public final TextView quantityLabel;
	public final TextView mrpLabel;
	public final TextView discountLabel;
	public final Spinner productSpinner;
	public final Button saveButton;
	public final Button clearButton;
	
	protected ProductDetailBinding(final Object o, final View view, final EditText rateInput, final EditText cgstAmountInput, final EditText cgstInput, final EditText sgstAmountInput, final EditText sgstInput, final EditText igstAmountInput, final EditText igstInput, final EditText netPriceInput, final EditText productNameInput, final EditText batchNoInput, final EditText supplyQntyInput, final EditText mrpInput, final EditText discountInput, final Spinner manufacturerSpinner, final Spinner unitSpinner, final Spinner amountUnitSpinner, final Button backButton, final TextView productLabel, final TextView batchLabel, final TextView quantityLabel, final TextView mrpLabel, final TextView discountLabel, final Spinner productSpinner, final Button saveButton, final Button clearButton) {
		super(o, view, 0);
		this.rateInput = rateInput;
		this.cgstAmountInput = cgstAmountInput;
		this.cgstInput = cgstInput;
		this.sgstAmountInput = sgstAmountInput;
		this.sgstInput = sgstInput;
		this.igstAmountInput = igstAmountInput;
		this.igstInput = igstInput;
		this.netPriceInput = netPriceInput;
		this.productNameInput = productNameInput;
		this.batchNoInput = batchNoInput;
		this.supplyQntyInput = supplyQntyInput;
		this.mrpInput = mrpInput;
		this.discountInput = discountInput;
		this.manufacturerSpinner = manufacturerSpinner;
		this.unitSpinner = unitSpinner;
		this.amountUnitSpinner = amountUnitSpinner;
		this.backButton = backButton;
		this.productLabel = productLabel;
		this.batchLabel = batchLabel;
		this.quantityLabel = quantityLabel;
		this.mrpLabel = mrpLabel;
		this.discountLabel = discountLabel;
		this.productSpinner = productSpinner;
		this.saveButton = saveButton;
		this.clearButton = clearButton;
	}
}
