package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the consent detail screen as public final fields, set once by a subclass in this
 * constructor's parameter order.
 */
public abstract class ConsentDetailActivityBinding extends ViewDataBinding {
	
	public final RelativeLayout actionbar;
	public final RecyclerView itemList;
	
	protected ConsentDetailActivityBinding(final Object o, final View view, final RelativeLayout actionbar, final RecyclerView itemList) {
		super(o, view, 0);
		this.actionbar = actionbar;
		this.itemList = itemList;
	}
}
