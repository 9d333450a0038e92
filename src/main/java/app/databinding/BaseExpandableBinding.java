/*
 * Groups eight views of one inflated layout for callers. ExpandableListBinding casts each mapped
 * view and passes them to the protected constructor in this parameter order, and the constructor
 * stores each once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the layout ExpandableListBinding binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class BaseExpandableBinding extends ViewDataBinding {
	
	public final RecyclerView recyclerView;
	/**
	 * This field is typed as plain View, so a view of any type can be passed here without a cast
	 * error.
	 */
	public final View hiddenView;
	public final TextView contextPageAction;
	public final ExpandableListView expandableListView;
	public final RelativeLayout rootLayout;
	/**
	 * The three Button parameters sit side by side, so passing them in another order compiles but
	 * binds the wrong buttons.
	 */
	public final Button saveButton;
	public final Button shareButton;
	public final Button generateButton;
	
	protected BaseExpandableBinding(final Object o, final View view, final RecyclerView recyclerView, final View hiddenView, final TextView contextPageAction, final ExpandableListView expandableListView, final RelativeLayout rootLayout, final Button saveButton, final Button shareButton, final Button generateButton) {
		// The 0 tells ViewDataBinding that no observable fields are tracked.
		super(o, view, 0);
		this.recyclerView = recyclerView;
		this.hiddenView = hiddenView;
		this.contextPageAction = contextPageAction;
		this.expandableListView = expandableListView;
		this.rootLayout = rootLayout;
		this.saveButton = saveButton;
		this.shareButton = shareButton;
		this.generateButton = generateButton;
	}
}
