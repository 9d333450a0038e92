package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout InfoRowBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class InfoRowBaseBinding extends ViewDataBinding {
	
	public final LinearLayout llDetails;
	public final RelativeLayout rlRoot;
	public final TextView textView4;
	public final TextView textView7;
	public final TextView textView5;
	public final TextView textView11;
	public final TextView textView9;
	
	protected InfoRowBaseBinding(final Object o, final View view, final LinearLayout llDetails, final RelativeLayout rlRoot, final TextView textView4, final TextView textView7, final TextView textView5, final TextView textView11, final TextView textView9) {
		super(o, view, 0);
		this.llDetails = llDetails;
		this.rlRoot = rlRoot;
		this.textView4 = textView4;
		this.textView7 = textView7;
		this.textView5 = textView5;
		this.textView11 = textView11;
		this.textView9 = textView9;
	}
}
