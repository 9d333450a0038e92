package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import apps.driefcasefordoctors.com.customviews.SwipeListView;

/**
 * Holds the views of the layout ListLayoutBindingImpl binds as public final fields, set once by that subclass in this
 * constructor's parameter order.
 */
public abstract class FragmentPatientListBinding extends ViewDataBinding {
	
	public final EditText editText8;
	public final FrameLayout frameLayout14;
	public final ImageView imageView11;
	public final RelativeLayout contentLayout;
	public final SwipeListView swipeListView12;
	public final TextView textView13;
	public final TextView textView10;
	public final TextView textView9;
	
	protected FragmentPatientListBinding(final Object o, final View view, final EditText editText8, final FrameLayout frameLayout14, final ImageView imageView11, final RelativeLayout contentLayout, final SwipeListView swipeListView12, final TextView textView13, final TextView textView10, final TextView textView9) {
		super(o, view, 0);
		this.editText8 = editText8;
		this.frameLayout14 = frameLayout14;
		this.imageView11 = imageView11;
		this.contentLayout = contentLayout;
		this.swipeListView12 = swipeListView12;
		this.textView13 = textView13;
		this.textView10 = textView10;
		this.textView9 = textView9;
	}
}
