/*
 * Abstract base that keeps eight views of one bound layout as public final fields, assigned once
 * from a subclass's constructor call and read directly by callers. It observes no data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout OptionsBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class OptionsBaseBinding extends ViewDataBinding {
	
	public final Button button8;
	public final ImageView imageView12;
	public final Button button9;
	public final Button button23;
	public final RadioGroup radioGroup15;
	public final RelativeLayout radioLayout;
	public final RelativeLayout relativeLayout10;
	public final TextView textView2;
	
	/**
	 * Arguments go by position to the fields of the same name, so the three Button parameters must
	 * come in the order button8, button9, button23. The 0 passed to super means no local fields
	 * are observed.
	 */
	protected OptionsBaseBinding(final Object o, final View view, final Button button8, final ImageView imageView12, final Button button9, final Button button23, final RadioGroup radioGroup15, final RelativeLayout radioLayout, final RelativeLayout relativeLayout10, final TextView textView2) {
		super(o, view, 0);
		this.button8 = button8;
		this.imageView12 = imageView12;
		this.button9 = button9;
		this.button23 = button23;
		this.radioGroup15 = radioGroup15;
		this.radioLayout = radioLayout;
		this.relativeLayout10 = relativeLayout10;
		this.textView2 = textView2;
	}
}
