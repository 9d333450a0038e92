package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the invoice list screen as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class RadioListBinding extends ViewDataBinding {
	
	public final RelativeLayout rootLayout;
	public final TextView headerText;
	public final RadioGroup optionGroup;
	public final RecyclerView firstList;
	public final RecyclerView secondList;
	
	protected RadioListBinding(final Object o, final View view, final RelativeLayout rootLayout, final TextView headerText, final RadioGroup optionGroup, final RecyclerView firstList, final RecyclerView secondList) {
		super(o, view, 0);
		this.rootLayout = rootLayout;
		this.headerText = headerText;
		this.optionGroup = optionGroup;
		this.firstList = firstList;
		this.secondList = secondList;
	}
}
