/*
 * Exposes nine views as public final fields: a search EditText, an empty-state FrameLayout, an
 * ImageView, a content layout, a SwipeListView, three TextViews and a ProgressBar. The subclass
 * maps the layout and passes each view in once. Callers use the fields directly, because this
 * class holds no listeners or data.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.customviews.SwipeListView;

/**
 * Holds the views of the layout ListLayoutBindingImpl binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class FragmentPatientListBinding extends ViewDataBinding {
	
	public final EditText searchInput;
	public final FrameLayout emptyView;
	public final ImageView clearSearch;
	public final RelativeLayout contentLayout;
	public final SwipeListView patientListView;
	public final TextView searchButton;
	public final TextView addPatientButton;
	public final TextView textView9;
	public final ProgressBar syncProgress;
	
	/**
	 * searchButton, addPatientButton and textView9 are all TextViews, so passing them in another
	 * order compiles but attaches handlers to the wrong view.
	 */
	protected FragmentPatientListBinding(final Object o, final View view, final EditText searchInput, final FrameLayout emptyView, final ImageView clearSearch, final RelativeLayout contentLayout, final SwipeListView patientListView, final TextView searchButton, final TextView addPatientButton, final TextView textView9, final ProgressBar syncProgress) {
		// A local field count of 0 registers no observable fields with ViewDataBinding.
		super(o, view, 0);
		this.searchInput = searchInput;
		this.emptyView = emptyView;
		this.clearSearch = clearSearch;
		this.contentLayout = contentLayout;
		this.patientListView = patientListView;
		this.searchButton = searchButton;
		this.addPatientButton = addPatientButton;
		this.textView9 = textView9;
		this.syncProgress = syncProgress;
	}
}
