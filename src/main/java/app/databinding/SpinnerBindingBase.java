/*
 * Keeps final references to a list screen's views: two Spinners, three TextViews, a RecyclerView,
 * a plain View and two RelativeLayouts. Each view arrives through the constructor, which first
 * passes the binding component and root up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the layout ConsentListActivityBindingImpl binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class SpinnerBindingBase extends ViewDataBinding {
	
	public final RelativeLayout headerLayout;
	/**
	 * Typed as plain View, so any widget class fits this slot.
	 */
	public final View topDivider;
	public final TextView firstSelectionLabel;
	public final TextView secondSelectionLabel;
	public final RelativeLayout contentLayout;
	public final RecyclerView recyclerView;
	public final Spinner firstSpinner;
	public final Spinner secondSpinner;
	public final TextView textView8;
	
	/**
	 * The Spinner pair, the RelativeLayout pair and the three TextViews each share a type, so
	 * argument order alone decides which view lands in which field.
	 */
	protected SpinnerBindingBase(final Object o, final View view, final RelativeLayout headerLayout, final View topDivider, final TextView firstSelectionLabel, final TextView secondSelectionLabel, final RelativeLayout contentLayout, final RecyclerView recyclerView, final Spinner firstSpinner, final Spinner secondSpinner, final TextView textView8) {
		super(o, view, 0);
		this.headerLayout = headerLayout;
		this.topDivider = topDivider;
		this.firstSelectionLabel = firstSelectionLabel;
		this.secondSelectionLabel = secondSelectionLabel;
		this.contentLayout = contentLayout;
		this.recyclerView = recyclerView;
		this.firstSpinner = firstSpinner;
		this.secondSpinner = secondSpinner;
		this.textView8 = textView8;
	}
}
