/*
 * Gives typed access to the eight views of the question list layout: a subclass finds them and
 * passes them to the protected constructor, which only stores each one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the doctor patient question list screen as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class ActivityDoctorQuestionListBinding extends ViewDataBinding {
	
	public final TextView subtitleText;
	public final RecyclerView itemList;
	public final View leftIcon;
	public final View rightIcon;
	public final Spinner categorySpinner;
	public final TextView titleText;
	public final TextView footerText;
	public final LinearLayout contentLayout;
	
	/**
	 * The three TextViews and the two plain Views can each be swapped in the subclass's call
	 * without a compile error, so its argument order must match these parameters exactly.
	 */
	protected ActivityDoctorQuestionListBinding(final Object o, final View view, final TextView subtitleText, final RecyclerView itemList, final View leftIcon, final View rightIcon, final Spinner categorySpinner, final TextView titleText, final TextView footerText, final LinearLayout contentLayout) {
		// The 0 is the count of observable local fields; this binding watches none.
		super(o, view, 0);
		this.subtitleText = subtitleText;
		this.itemList = itemList;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.categorySpinner = categorySpinner;
		this.titleText = titleText;
		this.footerText = footerText;
		this.contentLayout = contentLayout;
	}
}
