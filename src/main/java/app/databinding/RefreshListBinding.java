/*
 * Keeps direct references to the views of a pull-to-refresh list screen: four RelativeLayouts, a
 * LinearLayout, a RecyclerView and the SwipeRefreshLayout. Each reference is passed into the
 * constructor once and never reassigned, so callers read the views without looking them up by id.
 */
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
	public final LinearLayout emptyView;
	public final RecyclerView pendingUploadsList;
	public final SwipeRefreshLayout swipeRefreshLayout;
	public final RelativeLayout relativeLayout2;
	
	/**
	 * Four parameters share the RelativeLayout type, so swapping two of them in a super call still
	 * compiles but binds the wrong view.
	 */
	protected RefreshListBinding(final Object o, final View view, final RelativeLayout relativeLayout1, final RelativeLayout relativeLayout0, final RelativeLayout relativeLayout3, final LinearLayout emptyView, final RecyclerView pendingUploadsList, final SwipeRefreshLayout swipeRefreshLayout, final RelativeLayout relativeLayout2) {
		// The 0 tells ViewDataBinding that no observable local fields are tracked, so no change
		// listeners are set up.
		super(o, view, 0);
		this.relativeLayout1 = relativeLayout1;
		this.relativeLayout0 = relativeLayout0;
		this.relativeLayout3 = relativeLayout3;
		this.emptyView = emptyView;
		this.pendingUploadsList = pendingUploadsList;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.relativeLayout2 = relativeLayout2;
	}
}
