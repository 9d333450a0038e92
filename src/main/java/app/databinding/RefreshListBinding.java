package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the layout RefreshListBindingImpl binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class RefreshListBinding extends ViewDataBinding {
	
	public final RelativeLayout relativeLayout1;
	public final RelativeLayout relativeLayout0;
	public final RelativeLayout relativeLayout3;
	public final LinearLayout linearLayout7;
	public final RecyclerView recyclerView6;
	public final SwipeRefreshLayout swipeRefreshLayout5;
	public final RelativeLayout relativeLayout2;
	
	protected RefreshListBinding(final Object o, final View view, final RelativeLayout relativeLayout1, final RelativeLayout relativeLayout0, final RelativeLayout relativeLayout3, final LinearLayout linearLayout7, final RecyclerView recyclerView6, final SwipeRefreshLayout swipeRefreshLayout5, final RelativeLayout relativeLayout2) {
		super(o, view, 0);
		this.relativeLayout1 = relativeLayout1;
		this.relativeLayout0 = relativeLayout0;
		this.relativeLayout3 = relativeLayout3;
		this.linearLayout7 = linearLayout7;
		this.recyclerView6 = recyclerView6;
		this.swipeRefreshLayout5 = swipeRefreshLayout5;
		this.relativeLayout2 = relativeLayout2;
	}
}
