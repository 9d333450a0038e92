package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout FramedDetailBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class FrameBindingBase extends ViewDataBinding {
	
	public final RelativeLayout headerLayout;
	public final LinearLayout detailsLayout;
	public final TextView detailsText;
	public final TextView textView13;
	public final TextView textView12;
	public final TextView textView7;
	public final TextView textView9;
	public final TextView textView6;
	public final TextView textView8;
	public final TextView textView11;
	
	protected FrameBindingBase(final Object o, final View view, final RelativeLayout headerLayout, final LinearLayout detailsLayout, final TextView detailsText, final TextView textView13, final TextView textView12, final TextView textView7, final TextView textView9, final TextView textView6, final TextView textView8, final TextView textView11) {
		super(o, view, 0);
		this.headerLayout = headerLayout;
		this.detailsLayout = detailsLayout;
		this.detailsText = detailsText;
		this.textView13 = textView13;
		this.textView12 = textView12;
		this.textView7 = textView7;
		this.textView9 = textView9;
		this.textView6 = textView6;
		this.textView8 = textView8;
		this.textView11 = textView11;
	}
}
