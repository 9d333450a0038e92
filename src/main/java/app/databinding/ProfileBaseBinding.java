/*
 * Keeps eight views in public final fields that a subclass sets once through the protected
 * constructor. The constructor forwards the binding component and root to ViewDataBinding with 0
 * local fields, so no data is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout ProfileBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {
	
	public final RelativeLayout headerLayout;
	public final View view2;
	public final Button button11;
	public final Button button10;
	public final LinearLayout layoutContent;
	public final RelativeLayout layoutRoot;
	public final TextView textView8;
	public final EditText etVerificationCode;
	/**
	 * Not final and not set by the constructor, so it holds null until other code assigns it.
	 */
	public ViewGroup tvMessage;
	
	/**
	 * button11 and button10 are adjacent Button parameters, so passing them in reverse still
	 * compiles.
	 */
	protected ProfileBaseBinding(final Object o, final View view, final RelativeLayout headerLayout, final View view2, final Button button11, final Button button10, final LinearLayout layoutContent, final RelativeLayout layoutRoot, final TextView textView8, final EditText etVerificationCode) {
		super(o, view, 0);
		this.headerLayout = headerLayout;
		this.view2 = view2;
		this.button11 = button11;
		this.button10 = button10;
		this.layoutContent = layoutContent;
		this.layoutRoot = layoutRoot;
		this.textView8 = textView8;
		this.etVerificationCode = etVerificationCode;
	}
}
