/*
 * Abstract binding that holds ten views of one layout as public final fields, which callers read
 * directly after a subclass fills them once through the protected constructor. It passes 0
 * observed local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout ListItemBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class PatientInvoiceHistoryBinding extends ViewDataBinding {
	
	public final CheckBox checkBox12;
	public final Button button13;
	public final ImageView imageView9;
	public final TextView textView8;
	public final TextView textView7;
	public final Button button14;
	public final Spinner spinner6;
	public final ImageView imageView11;
	public final TextView textView10;
	public final TextView textView3;
	
	/**
	 * Each argument goes to the field of the same name. The two Buttons, two ImageViews and four
	 * TextViews are interleaved, so a subclass must keep this exact order or views of the same
	 * type swap without any error.
	 */
	protected PatientInvoiceHistoryBinding(final Object o, final View view, final CheckBox checkBox12, final Button button13, final ImageView imageView9, final TextView textView8, final TextView textView7, final Button button14, final Spinner spinner6, final ImageView imageView11, final TextView textView10, final TextView textView3) {
		super(o, view, 0);
		this.checkBox12 = checkBox12;
		this.button13 = button13;
		this.imageView9 = imageView9;
		this.textView8 = textView8;
		this.textView7 = textView7;
		this.button14 = button14;
		this.spinner6 = spinner6;
		this.imageView11 = imageView11;
		this.textView10 = textView10;
		this.textView3 = textView3;
	}
}
