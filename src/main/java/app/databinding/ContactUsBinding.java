package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout IconGridBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class ContactUsBinding extends ViewDataBinding {
	
	public final RelativeLayout headerLayout;
	public final AppCompatImageView appCompatImageView20;
	public final AppCompatImageView appCompatImageView23;
	public final AppCompatImageView appCompatImageView22;
	public final RelativeLayout contentLayout;
	public final AppCompatImageView appCompatImageView21;
	public final TextView textView17;
	public final TextView textView12;
	public final TextView textView9;
	
	protected ContactUsBinding(final Object o, final View view, final RelativeLayout headerLayout, final AppCompatImageView appCompatImageView20, final AppCompatImageView appCompatImageView23, final AppCompatImageView appCompatImageView22, final RelativeLayout contentLayout, final AppCompatImageView appCompatImageView21, final TextView textView17, final TextView textView12, final TextView textView9) {
		super(o, view, 0);
		this.headerLayout = headerLayout;
		this.appCompatImageView20 = appCompatImageView20;
		this.appCompatImageView23 = appCompatImageView23;
		this.appCompatImageView22 = appCompatImageView22;
		this.contentLayout = contentLayout;
		this.appCompatImageView21 = appCompatImageView21;
		this.textView17 = textView17;
		this.textView12 = textView12;
		this.textView9 = textView9;
	}
}
