package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the medication setting list as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class ButtonListBinding2 extends ViewDataBinding {
	
	public final Button actionButton;
	public final RecyclerView recyclerView;
	
	protected ButtonListBinding2(final Object o, final View view, final Button actionButton, final RecyclerView recyclerView) {
		super(o, view, 0);
		this.actionButton = actionButton;
		this.recyclerView = recyclerView;
	}
}
