package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout SpinnerBindingImpl binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class QrCodeActivityBinding extends ViewDataBinding {
	
	public final RelativeLayout mainLayout;
	public final View view3;
	public final TextView textView8;
	public final ImageView qrImageView;
	public final Spinner locationSpinner;
	public final RelativeLayout contentLayout;
	public final TextView textView12;
	public final TextView textView11;
	
	protected QrCodeActivityBinding(final Object o, final View view, final RelativeLayout mainLayout, final View view3, final TextView textView8, final ImageView qrImageView, final Spinner locationSpinner, final RelativeLayout contentLayout, final TextView textView12, final TextView textView11) {
		super(o, view, 0);
		this.mainLayout = mainLayout;
		this.view3 = view3;
		this.textView8 = textView8;
		this.qrImageView = qrImageView;
		this.locationSpinner = locationSpinner;
		this.contentLayout = contentLayout;
		this.textView12 = textView12;
		this.textView11 = textView11;
	}
}
