/*
 * Keeps eight views in public final fields, set once by the protected constructor from a
 * subclass's arguments in parameter order. The superclass gets 0 local fields, so nothing is
 * observed.
 */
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
	/**
	 * Declared as plain View, so a view of any type fits here.
	 */
	public final View actionbar;
	public final TextView orgNameTv;
	public final ImageView qrImageView;
	public final Spinner locationSpinner;
	public final RelativeLayout contentLayout;
	public final TextView counterIdTv;
	public final TextView facilityIdTv;
	
	/**
	 * mainLayout and contentLayout share RelativeLayout, and orgNameTv, counterIdTv and
	 * facilityIdTv share TextView, so swaps among them compile.
	 */
	protected QrCodeActivityBinding(final Object o, final View view, final RelativeLayout mainLayout, final View actionbar, final TextView orgNameTv, final ImageView qrImageView, final Spinner locationSpinner, final RelativeLayout contentLayout, final TextView counterIdTv, final TextView facilityIdTv) {
		super(o, view, 0);
		this.mainLayout = mainLayout;
		this.actionbar = actionbar;
		this.orgNameTv = orgNameTv;
		this.qrImageView = qrImageView;
		this.locationSpinner = locationSpinner;
		this.contentLayout = contentLayout;
		this.counterIdTv = counterIdTv;
		this.facilityIdTv = facilityIdTv;
	}
}
