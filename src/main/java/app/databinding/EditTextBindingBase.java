/*
 * Stores eight view references that a generated binding hands over after mapping its layout, and
 * callers read the public fields directly. The class declares nothing beyond the constructor, so
 * it holds no binding logic of its own, and a null passed for a view stays null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout EditTextBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class EditTextBindingBase extends ViewDataBinding {
	
	public final RelativeLayout topLayout;
	public final View view2;
	public final EditText editText8;
	public final LinearLayout linearLayout6;
	public final EditText editText7;
	public final RelativeLayout rootLayout;
	public final TextView textView10;
	public final Button button9;
	
	/**
	 * Two EditTexts and two RelativeLayouts share types in this list, so swapped arguments still
	 * compile and bind the wrong view.
	 */
	protected EditTextBindingBase(final Object o, final View view, final RelativeLayout topLayout, final View view2, final EditText editText8, final LinearLayout linearLayout6, final EditText editText7, final RelativeLayout rootLayout, final TextView textView10, final Button button9) {
		// The 0 tells ViewDataBinding that no observable local fields are tracked.
		super(o, view, 0);
		this.topLayout = topLayout;
		this.view2 = view2;
		this.editText8 = editText8;
		this.linearLayout6 = linearLayout6;
		this.editText7 = editText7;
		this.rootLayout = rootLayout;
		this.textView10 = textView10;
		this.button9 = button9;
	}
}
