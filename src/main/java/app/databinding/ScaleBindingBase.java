/*
 * Keeps final references to the views of a screen built around a ScaleImageView, along with two
 * Buttons, a TextView, an ImageView, a CheckBox, a Spinner and two RelativeLayouts. The
 * constructor receives every view, hands the binding component and root to ViewDataBinding, and
 * then stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.customviews.ScaleImageView;

/**
 * Holds the views of the layout ScaleImageBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class ScaleBindingBase extends ViewDataBinding {
	
	public final RelativeLayout headerLayout;
	public final Button button15;
	public final Button button16;
	public final ScaleImageView scaleImageView11;
	public final TextView textView10;
	public final ImageView imageView12;
	public final RelativeLayout contentLayout;
	public final CheckBox checkBox14;
	public final Spinner spinner9;
	
	/**
	 * The two Buttons and the two RelativeLayouts each share a type, so swapping either pair in a
	 * super call compiles yet binds the wrong view.
	 */
	protected ScaleBindingBase(final Object o, final View view, final RelativeLayout headerLayout, final Button button15, final Button button16, final ScaleImageView scaleImageView11, final TextView textView10, final ImageView imageView12, final RelativeLayout contentLayout, final CheckBox checkBox14, final Spinner spinner9) {
		// Zero observed local fields, so no change listeners are registered.
		super(o, view, 0);
		this.headerLayout = headerLayout;
		this.button15 = button15;
		this.button16 = button16;
		this.scaleImageView11 = scaleImageView11;
		this.textView10 = textView10;
		this.imageView12 = imageView12;
		this.contentLayout = contentLayout;
		this.checkBox14 = checkBox14;
		this.spinner9 = spinner9;
	}
}
